package com.qualania.network.onrequest.usercountlikes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Like endpoints, one per kind of item (the caller picks it by the key video_id,
 * gallery_picture_id or news_id). See stubs/API.md.
 */
public interface UserLikeService {

    @FormUrlEncoded
    @POST("api/video/like")
    Call<UserCountLikesXml> likeVideo(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/gallery_picture/like")
    Call<UserCountLikesXml> likeImage(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/news/like")
    Call<UserCountLikesXml> likeNews(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
