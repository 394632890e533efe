/*
 * Retrofit definition of the news share call. The map goes URL-encoded in the POST body, ts goes
 * into the query string, and the reply parses into Application.
 */
package com.qualania.network.onrequest.applicationshare;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Records a news share (action "2"). See stubs/API.md.
 */
public interface SharedAppService {

    @FormUrlEncoded
    @POST("api/news/share")
    Call<Application> shareNews(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
