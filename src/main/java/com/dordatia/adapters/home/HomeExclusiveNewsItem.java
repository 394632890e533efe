/*
 * Wraps one HomeNews record and its order number as a home-list entry of type
 * TYPE_HOME_EXCLUSIVE_NEWS, which list code can use to sort the entry and pick its view.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dordatia.adapters.general.Item;

public class HomeExclusiveNewsItem extends Item {

    private HomeNews aggregatedNews;
    private int ordNum;

    public HomeExclusiveNewsItem(HomeNews aggregatedNews, int ordNum) {
        this.aggregatedNews = aggregatedNews;
        // No setter exists for the order number, so it stays as given here.
        this.ordNum = ordNum;
    }

    public HomeNews getAggregatedNews() {
        return aggregatedNews;
    }

    public void setAggregatedNews(HomeNews aggregatedNews) {
        this.aggregatedNews = aggregatedNews;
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
