/*
 * Retrofit interface that sends form-encoded params to two news endpoints, with ts passed as a URL
 * query parameter.
 */
package com.qualania.network.onrequest.news;

import com.qualania.network.onrequest.applicationshare.Application;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * News paging (action "5") and the read counter (action "3"). See stubs/API.md.
 */
public interface NewsXmlService {

    /**
     * Parses into NewsXml, whose more_pages says whether another page can be requested.
     */
    @FormUrlEncoded
    @POST("api/news/more")
    Call<NewsXml> fetchMoreNews(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    /**
     * Parses into the shared Application reply type.
     */
    @FormUrlEncoded
    @POST("api/news/read")
    Call<Application> readNews(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
