/*
 * Retrofit calls that each fetch one page of comments and differ only in their path, one per item
 * type. Every method posts its params as URL-encoded form fields, puts ts in the query string, and
 * parses the reply into DownloadCommentsXml.
 */
package com.qualania.network.onrequest.downloadcomments;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged comment downloads (datetime: "" for the first page, else the cursor), one endpoint per
 * kind of item. See stubs/API.md.
 */
public interface DownloadCommentsService {

    /**
     * Retrofit sends the map entries as form fields and rejects a null key or value in a FieldMap,
     * so callers pass "" rather than null for the first page.
     */
    @FormUrlEncoded
    @POST("api/gallery_picture/comments")
    Call<DownloadCommentsXml> downloadUserImageComments(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/video/comments")
    Call<DownloadCommentsXml> downloadVideoComments(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/news/comments")
    Call<DownloadCommentsXml> downloadNewsComments(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/podcast/comments")
    Call<DownloadCommentsXml> downloadPodcastComments(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
