/*
 * Hands out typed service proxies, a new one on every call, each made by whatever Retrofit
 * instance RetrofitClient returns at that moment. RetrofitClient rebuilds that client when the
 * base URL property changes, so a service fetched after the change targets the new server, while
 * one fetched earlier keeps the old base URL.
 */
package com.qualania.network;

import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesService;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoService;
import com.qualania.network.profile.UserInfoService;
import com.qualania.network.schedule.ScheduleService;
import com.qualania.network.sponsorapi.SponsorApiService;

/**
 * Services of the shared client (RetrofitClient); the feed files come back raw from the same
 * server.
 */
public class RetrofitUtil {

    /**
     * The getters differ only in the interface they pass to create. None caches its result, so a
     * caller that wants to reuse one proxy has to keep it.
     */
    public static SponsorApiService getSponsorApiXmlService() {
        return RetrofitClient.getXmlClient().create(SponsorApiService.class);
    }

    public static LiveInitialFileService getLiveInitialService() {
        return RetrofitClient.getXmlClient().create(LiveInitialFileService.class);
    }

    public static UserGalleryPicturesService getUserGalleryPictures() {
        return RetrofitClient.getXmlClient().create(UserGalleryPicturesService.class);
    }

    public static UserGalleryVideoService getUserGalleryVideos() {
        return RetrofitClient.getXmlClient().create(UserGalleryVideoService.class);
    }

    public static UserInfoService getUserInfoService() {
        return RetrofitClient.getXmlClient().create(UserInfoService.class);
    }

    public static ScheduleService getScheduleService() {
        return RetrofitClient.getXmlClient().create(ScheduleService.class);
    }
}
