/*
 * Home list row wrapping one HomeYoutubeDetail; getTypeItem reports TYPE_HOME_STREAM, and
 * getOrdNum returns the number fixed at construction.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeYoutubeDetail;
import com.dordatia.adapters.general.Item;

/**
 * Home row for the YouTube live stream of the home page.
 */
public class YoutubeLiveItem extends Item {

    /**
     * Returned as is by getHomeYoutubeDetail; null is not checked.
     */
    private HomeYoutubeDetail homeYoutubeDetail;
    private int ordNum;

    public YoutubeLiveItem(HomeYoutubeDetail homeYoutubeDetail, int ordNum) {
        this.homeYoutubeDetail = homeYoutubeDetail;
        this.ordNum = ordNum;
    }

    public HomeYoutubeDetail getHomeYoutubeDetail() {
        return homeYoutubeDetail;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_STREAM;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
