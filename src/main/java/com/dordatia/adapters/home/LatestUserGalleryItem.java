/*
 * Pairs a header, a HomeGalleryData and an order number as a TYPE_HOME_LATEST_USER_GALLERY home
 * entry. The getters return the constructor's values unchanged, and the gallery data is kept by
 * reference rather than copied.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dordatia.adapters.general.Item;

/**
 * Home strip of the photos users uploaded to a users' gallery.
 */
public class LatestUserGalleryItem extends Item {

    private String header;
    private HomeGalleryData homeGalleryData;
    private int ordNum;

    public LatestUserGalleryItem(String header, HomeGalleryData homeGalleryData, int ordNum) {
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
        return TYPE_HOME_LATEST_USER_GALLERY;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
