/*
 * Home list row carrying the video news list for the stories strip; getTypeItem reports
 * TYPE_HOME_VIDEO_STORIES, and getOrdNum returns the constructor's number.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home strip of video stories, one per video news item.
 */
public class VideoStoriesHomeItem extends Item {

    /**
     * Stored as passed, with no filtering.
     */
    private ArrayList<HomeNews> videoStories;
    private int ordNum;

    public VideoStoriesHomeItem(ArrayList<HomeNews> videoStories, int ordNum) {
        this.videoStories = videoStories;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getVideoStories() {
        return videoStories;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_VIDEO_STORIES;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
