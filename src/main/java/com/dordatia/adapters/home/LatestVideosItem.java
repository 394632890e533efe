/*
 * Home list row that holds a list of video news; getTypeItem reports TYPE_HOME_LATEST_VIDEOS, and
 * getOrdNum returns the ordNum given to the constructor, unchanged.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home row listing the latest video news.
 */
public class LatestVideosItem extends Item {

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getVideoNews.
     */
    private ArrayList<HomeNews> videoNews;
    private int ordNum;

    public LatestVideosItem(ArrayList<HomeNews> videoNews, int ordNum) {
        this.videoNews = videoNews;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getVideoNews() {
        return videoNews;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_VIDEOS;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
