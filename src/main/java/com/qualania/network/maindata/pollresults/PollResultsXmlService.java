package com.qualania.network.maindata.pollresults;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * POST polls?ts=…, form fields key, app_id, user_id, action, polls_id, answer_id, type (vote) or the survey's.
 */
public interface PollResultsXmlService {

    @FormUrlEncoded
    @POST("polls")
    Call<PollResultsXml> sendResults(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
