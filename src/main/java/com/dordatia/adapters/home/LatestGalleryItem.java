package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeGalleryData;
import com.dordatia.adapters.general.Item;

/**
 * Home row for the latest club gallery; the gallery is handed to the gallery screen when opened.
 */
public class LatestGalleryItem extends Item {

    private String header;
    private HomeGalleryData homeGalleryData;
    private int ordNum;

    public LatestGalleryItem(String header, HomeGalleryData homeGalleryData, int ordNum) {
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
        return TYPE_HOME_LATEST_GALLERY;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
