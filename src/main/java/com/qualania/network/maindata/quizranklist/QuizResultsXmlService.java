package com.qualania.network.maindata.quizranklist;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * POST quiz_results?ts=…, form fields key, app_id, user_id, action ("1" results, "0" ranking), quiz_id, coins, score.
 */
public interface QuizResultsXmlService {

    @FormUrlEncoded
    @POST("quiz_results")
    Call<QuizResultsXml> sendQuizResults(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
