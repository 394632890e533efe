/*
 * Home list row wrapping one HomeLineUpDetail; getTypeItem reports TYPE_HOME_LINEUP, and getOrdNum
 * returns the number fixed at construction.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeLineUpDetail;
import com.dordatia.adapters.general.Item;

/**
 * Home row showing the line-up picture of the home page.
 */
public class LineUpItem extends Item {

    /**
     * Stored by reference as given, and null is not checked, so getHomeLineUpDetail returns null
     * if the caller passed null.
     */
    private HomeLineUpDetail homeLineUpDetail;
    private int ordNum;

    public LineUpItem(HomeLineUpDetail homeLineUpDetail, int ordNum) {
        this.homeLineUpDetail = homeLineUpDetail;
        this.ordNum = ordNum;
    }

    public HomeLineUpDetail getHomeLineUpDetail() {
        return homeLineUpDetail;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LINEUP;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
