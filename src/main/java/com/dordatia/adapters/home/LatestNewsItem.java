package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

/**
 * Home card for one news item of the home page's latest news.
 */
public class LatestNewsItem extends Item {

    private HomeNews homeNews;
    private int ordNum;

    public LatestNewsItem(HomeNews homeNews, int ordNum) {
        this.homeNews = homeNews;
        this.ordNum = ordNum;
    }

    public HomeNews getHomeNews() {
        return homeNews;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_LATEST_NEWS;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
