package com.qualania.network.profile;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The profile: header, rankings, media and activity of a user (other_user: the viewed user, "0"
 * for the own profile), the avatars, reports and blocked users. Returned by
 * RetrofitUtil.getUserInfoService(). See stubs/API.md.
 */
public interface UserInfoService {

    @FormUrlEncoded
    @POST("api/user/rankings")
    Call<UserRankings> getRankings(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/user/avatar")
    Call<UserAvatars> changeAvatar(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/report")
    Call<UserReportXml> sendReport(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/user/block")
    Call<UserReportXml> blockUser(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
