package com.qualania.network.sponsorapi;

import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Sponsor integration: the sponsor's URL for the signed-in user. Returned by
 * RetrofitUtil.getSponsorApiXmlService(). See stubs/API.md.
 */
public interface SponsorApiService {

    @FormUrlEncoded
    @POST("api/sponsor/integration")
    Call<SponsorApiXml> userIntegration(@FieldMap LinkedHashMap<String, String> params, @Query("ts") String timestamp);
}
