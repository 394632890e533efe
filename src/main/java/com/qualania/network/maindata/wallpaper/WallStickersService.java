package com.qualania.network.maindata.wallpaper;

import com.qualania.network.maindata.whatsappstickers.StickerPacksXml;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The wallpapers and the WhatsApp sticker packs, data files of the content server. See
 * stubs/API.md.
 */
public interface WallStickersService {

    @GET("app_data/wallpapers.xml")
    Call<WallpapersXml> getWallpapers();

    @GET("app_data/stickers.xml")
    Call<StickerPacksXml> getStickerPacks();
}
