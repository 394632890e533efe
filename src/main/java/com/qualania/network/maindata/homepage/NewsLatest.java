/*
 * Binds a "news_latest" element: an int ordnum attribute, which stays 0 when absent, and its
 * HomeNews children in document order.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "news_latest", strict = false)
public class NewsLatest {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "news", required = false)
    private ArrayList<HomeNews> homeNews = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    /**
     * Returns the held list itself, which is empty rather than null when there are no news
     * entries.
     */
    public ArrayList<HomeNews> getHomeNews() {
        return homeNews;
    }
}
