package com.loginmodule.network.pojo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Email login (action "1", email, password). Returned by RetrofitUtil.getLoginUserXmlService().
 * See stubs/API.md.
 */
public interface LoginUserXmlService {

    @FormUrlEncoded
    @POST("api/login")
    Call<LoginUserXml> loginUser(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
