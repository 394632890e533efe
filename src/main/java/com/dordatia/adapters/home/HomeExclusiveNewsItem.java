package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

/**
 * Home list entry wrapping a single HomeNews with view type 62. ordNum is set only in the
 * constructor.
 */
public class HomeExclusiveNewsItem extends Item {

    private HomeNews agregatedNews;
    private int ordNum;

    public HomeExclusiveNewsItem(HomeNews agregatedNews, int ordNum) {
        this.agregatedNews = agregatedNews;
        this.ordNum = ordNum;
    }

    public HomeNews getAgregatedNews() {
        return agregatedNews;
    }

    public void setAgregatedNews(HomeNews agregatedNews) {
        this.agregatedNews = agregatedNews;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_EXCLUSIVE_NEWS;
    }
}
