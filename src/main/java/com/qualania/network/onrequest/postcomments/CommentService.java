/*
 * Retrofit interface with four form-encoded POST endpoints, one per item kind, all parsing into
 * PostCommentXml so one reply handler serves every kind. The params go in the form body and ts in
 * the URL query.
 */
package com.qualania.network.onrequest.postcomments;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Comment posting, one endpoint per kind of item (keys gallery_picture_id, video_id, news_id, or
 * "p" for a podcast). See stubs/API.md.
 */
public interface CommentService {

    @FormUrlEncoded
    @POST("api/gallery_picture/comment")
    Call<PostCommentXml> addImageComment(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/video/comment")
    Call<PostCommentXml> addVideoComment(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/news/comment")
    Call<PostCommentXml> addNewsComment(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    /**
     * Shares PostCommentXml with the other three; its picture and video id fields stay "" unless
     * the reply carries them.
     */
    @FormUrlEncoded
    @POST("api/podcast/comment")
    Call<PostCommentXml> addPodcastComment(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
