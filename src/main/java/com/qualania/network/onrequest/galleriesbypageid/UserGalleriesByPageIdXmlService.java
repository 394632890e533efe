package com.qualania.network.onrequest.galleriesbypageid;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged album list of a gallery type (datetime: "" for the first page, else the cursor). See
 * stubs/API.md.
 */
public interface UserGalleriesByPageIdXmlService {

    @FormUrlEncoded
    @POST("api/galleries")
    Call<UserGalleryByPageIdXml> downloadUserGalleriesByPageId(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
