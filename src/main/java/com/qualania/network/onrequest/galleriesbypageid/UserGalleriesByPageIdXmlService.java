package com.qualania.network.onrequest.galleriesbypageid;

import com.qualania.network.maindata.homepage.HomeGalleryData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paged album list of a gallery type (datetime: "" for the first page, else the cursor), and the
 * media of one album (gallery_id). See stubs/API.md.
 */
public interface UserGalleriesByPageIdXmlService {

    @FormUrlEncoded
    @POST("api/galleries")
    Call<UserGalleryByPageIdXml> downloadUserGalleriesByPageId(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);

    @FormUrlEncoded
    @POST("api/gallery/pictures")
    Call<HomeGalleryData> downloadGalleryPictures(@FieldMap HashMap<String, String> params, @Query("ts") String timestamp);
}
