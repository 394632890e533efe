/*
 * Carries one sponsor banner and its order number for the home list. getTypeItem always reports
 * TYPE_BANNER_HOME_VIDEO, and getOrdNum returns the number given at construction.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.sponsors.Banner;
import com.dordatia.adapters.general.Item;

/**
 * Home row for one sponsor video banner.
 */
public class BannerVideoItem extends Item {

    private Banner banner;
    private int ordNum;

    public BannerVideoItem(Banner banner, int ordNum) {
        this.banner = banner;
        this.ordNum = ordNum;
    }

    public Banner getBanner() {
        return banner;
    }

    @Override
    public int getTypeItem() {
        return TYPE_BANNER_HOME_VIDEO;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
