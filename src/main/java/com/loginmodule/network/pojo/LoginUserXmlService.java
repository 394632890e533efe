package com.loginmodule.network.pojo;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Email login (action "1", email, password) or social login (facebook_id / google_id), password
 * recovery (p "password_recovery", email) and the push token (p "push_token"). Returned by
 * RetrofitUtil.getLoginUserXmlService(). See stubs/API.md.
 */
public interface LoginUserXmlService {

    @FormUrlEncoded
    @POST("api/login")
    Call<LoginUserXml> loginUser(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/password_recovery")
    Call<PasswordRecoveryXml> recoverPassword(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/push_token")
    Call<ResponseBody> sendToken(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
