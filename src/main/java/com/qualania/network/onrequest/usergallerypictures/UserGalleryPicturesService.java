package com.qualania.network.onrequest.usergallerypictures;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All pictures a user uploaded (other_user: the viewed user, "0" for the own profile). Returned by
 * RetrofitUtil.getUserGalleryPictures(). See stubs/API.md.
 */
public interface UserGalleryPicturesService {

    @FormUrlEncoded
    @POST("api/user/pictures")
    Call<UserGalleryPicturesXml> downloadUserPictures(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
