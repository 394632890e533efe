package com.qualania.network.onrequest.usergalleryvideo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All videos a user uploaded (other_user: the viewed user, "0" for the own profile). Returned by
 * RetrofitUtil.getUserGalleryVideos(). See stubs/API.md.
 */
public interface UserGalleryVideoService {

    @FormUrlEncoded
    @POST("api/user/videos")
    Call<UserGalleryVideoXml> getVideoList(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
