package com.qualania.network.schedule;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * A competition's schedule file, a static file under the base URL
 * ("app_data/schedule/schedule_<id>.xml?ts=..."). Returned by RetrofitUtil.getScheduleService().
 */
public interface ScheduleService {

    @GET
    Call<Schedule> getSchedule(@Url String url);
}
