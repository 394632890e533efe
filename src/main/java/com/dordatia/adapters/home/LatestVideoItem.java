package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

/**
 * Home card for one video news item of the home page's latest news.
 */
public class LatestVideoItem extends Item {

    private HomeNews latestVideo;
    private int ordNum;

    public LatestVideoItem(HomeNews latestVideo, int ordNum) {
        this.latestVideo = latestVideo;
        this.ordNum = ordNum;
    }

    public HomeNews getLatestVideo() {
        return latestVideo;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_VIDEO;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
