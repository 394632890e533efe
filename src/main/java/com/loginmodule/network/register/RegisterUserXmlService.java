package com.loginmodule.network.register;

import com.loginmodule.network.pojo.LoginUserXml;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Nickname check (p "check_nickname") and registration with the registration field map (keys
 * such as reg_email, reg_password, reg_nick); the signed-in user's email (action "1" give or
 * change, "2" resend the confirmation, "3" state) and nickname. Returned by RetrofitUtil.getRegisterUserXmlService().
 * See stubs/API.md.
 */
public interface RegisterUserXmlService {

    @FormUrlEncoded
    @POST("api/check_nickname")
    Call<CheckNicknameXml> checkNickname(@FieldMap LinkedHashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/register")
    Call<LoginUserXml> registerUser(@FieldMap LinkedHashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/user/email")
    Call<LoginUserXml> userEmail(@FieldMap LinkedHashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/user/nickname")
    Call<CheckNicknameXml> saveNickname(@FieldMap LinkedHashMap<String, String> params, @Query("ts") String timestamp);
}
