/*
 * Wraps a list of HighLightNews and an order number as one home-list entry of type
 * TYPE_HOME_HIGHLIGHTED_NEWS; the order number is set only by the constructor.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HighLightNews;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

public class HighLightedItem extends Item {

    /**
     * Package-private, so classes in this package can also read or replace the list directly,
     * without the getter and setter.
     */
    ArrayList<HighLightNews> highLightNews;
    private int ordNum;

    public HighLightedItem(ArrayList<HighLightNews> highLightNews, int ordNum) {
        this.highLightNews = highLightNews;
        this.ordNum = ordNum;
    }

    public ArrayList<HighLightNews> getHighLightNews() {
        return highLightNews;
    }

    public void setHighLightNews(ArrayList<HighLightNews> highLightNews) {
        this.highLightNews = highLightNews;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_HIGHLIGHTED_NEWS;
    }
}
