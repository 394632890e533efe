package com.qualania.network.onrequest.eventlineup;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Line-up photo upload (action "0", multipart to the media upload URL of the main data header)
 * and line-up share. See stubs/API.md.
 */
public interface LineUpService {

    @Multipart
    @POST
    Call<LineUpXml> sendLineup(@Url String url, @Part MultipartBody.Part image,
                               @PartMap Map<String, RequestBody> partMap, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/lineup/share")
    Call<LineUpXml> shareEventUpload(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
