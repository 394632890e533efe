package com.qualania.network.onrequest.games;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Game results: a quiz result (quiz_id present) or another game's result. See stubs/API.md.
 */
public interface GamesResultsXmlService {

    @FormUrlEncoded
    @POST("api/quiz/results")
    Call<GamesResultsXml> sendQuizResults(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/games/results")
    Call<GamesResultsXml> sendGamesResults(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
