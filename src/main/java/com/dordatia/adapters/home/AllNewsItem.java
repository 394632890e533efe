/*
 * Home-list row holding a whole list of HomeNews, tagged TYPE_ALL_NEWS.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

public class AllNewsItem extends Item {

    private int ordNum;
    private ArrayList<HomeNews> homeNewsArrayList;

    public AllNewsItem(ArrayList<HomeNews> homeNewsArrayList, int ordNum) {
        this.homeNewsArrayList = homeNewsArrayList;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getHomeNewsArrayList() {
        return homeNewsArrayList;
    }

    /**
     * Replaces the list reference without copying; any holder of the old list keeps it.
     */
    public void setHomeNewsArrayList(ArrayList<HomeNews> homeNewsArrayList) {
        this.homeNewsArrayList = homeNewsArrayList;
    }

    @Override
    public int getTypeItem() {
        return TYPE_ALL_NEWS;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    /**
     * ordNum is the only other field that can change after construction.
     */
    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

}
