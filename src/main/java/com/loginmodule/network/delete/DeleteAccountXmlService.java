/*
 * Declares the account-deletion call: the form fields go in the POST body, the caller's timestamp
 * goes in the "ts" query parameter, and the reply is parsed into DeleteAccountXml.
 */
package com.loginmodule.network.delete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account deletion (p "account_deletion"). Returned by RetrofitUtil.getDeleteAccountXmlService().
 * See stubs/API.md.
 */
public interface DeleteAccountXmlService {

    @FormUrlEncoded
    @POST("api/account_deletion")
    Call<DeleteAccountXml> sendDeleteAccount(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
