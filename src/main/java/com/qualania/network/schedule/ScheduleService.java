package com.qualania.network.schedule;

import com.qualania.network.onrequest.games.GamesResultsXml;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A competition's schedule file, a static file under the base URL
 * ("app_data/schedule/schedule_<id>.xml?ts=..."), and the user's bets on its matches. Returned by
 * RetrofitUtil.getScheduleService(). See stubs/API.md.
 */
public interface ScheduleService {

    @GET
    Call<Schedule> getSchedule(@Url String url);

    @FormUrlEncoded
    @POST("api/bets")
    Call<Schedule> getBets(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/bets/place")
    Call<GamesResultsXml> placeBet(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
