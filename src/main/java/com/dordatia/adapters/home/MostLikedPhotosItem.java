/*
 * Home list row carrying a header text and one HomeGalleryData; getTypeItem reports
 * TYPE_HOME_MOST_VIEWED_GALLERIES, and getOrdNum returns the constructor's number.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dordatia.adapters.general.Item;

/**
 * Home row for one of the most viewed galleries.
 */
public class MostLikedPhotosItem extends Item {

    /**
     * Header text kept apart from the gallery data and returned unchanged by getHeader.
     */
    private String header;
    private HomeGalleryData homeGalleryData;
    private int ordNum;

    public MostLikedPhotosItem(String header, HomeGalleryData homeGalleryData, int ordNum) {
        this.header = header;
        this.homeGalleryData = homeGalleryData;
        this.ordNum = ordNum;
    }

    public String getHeader() {
        return header;
    }

    public HomeGalleryData getHomeGalleryData() {
        return homeGalleryData;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_MOST_VIEWED_GALLERIES;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
