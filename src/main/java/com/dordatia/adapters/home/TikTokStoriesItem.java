/*
 * Home list row carrying a header text and a list of Video; getTypeItem reports TYPE_TIK_TOK_HOME,
 * and getOrdNum returns the constructor's number.
 */
package com.dordatia.adapters.home;

import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home strip of short videos users uploaded.
 */
public class TikTokStoriesItem extends Item {

    private String header;
    /**
     * Stored by reference as passed, so getVideos returns the caller's own list.
     */
    private ArrayList<Video> videos;
    private int ordNum;

    public TikTokStoriesItem(String header, ArrayList<Video> videos, int ordNum) {
        this.header = header;
        this.videos = videos;
        this.ordNum = ordNum;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    @Override
    public int getTypeItem() {
        return TYPE_TIK_TOK_HOME;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
