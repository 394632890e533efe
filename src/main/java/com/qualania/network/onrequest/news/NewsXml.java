/*
 * Maps a news_page reply with Simple XML. Status and term sit on the root, and a home_page element
 * carries the more_pages flag and the inline news entries, each parsed into HomeNews.
 */
package com.qualania.network.onrequest.news;

import com.qualania.network.maindata.news.HomeNews;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The next page of news: "news" entries (as in the main data) under "home_page". more_pages is
 * "1" when a further page exists, else "0".
 */
@Root(name = "news_page", strict = false)
public class NewsXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Element(name = "home_page", required = false)
    private HomePage homePage;

    /**
     * The defaults hold for omitted parts, so getHomePage() is non-null even when the reply has no
     * home_page element.
     */
    public NewsXml() {
        status = "";
        term = "";
        homePage = new HomePage();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public HomePage getHomePage() {
        return homePage;
    }

    @Root(name = "home_page", strict = false)
    public static class HomePage {

        @Attribute(name = "more_pages", required = false)
        private String more_pages;

        /**
         * With inline set, the news entries sit directly under home_page, with no wrapper element.
         */
        @ElementList(inline = true, entry = "news", required = false)
        private ArrayList<HomeNews> homeNews;

        /**
         * With more_pages "0" and an empty list as defaults, a home_page with no content reads as
         * a last, empty page.
         */
        public HomePage() {
            more_pages = "0";
            homeNews = new ArrayList<>();
        }

        public String getMore_pages() {
            return more_pages;
        }

        public ArrayList<HomeNews> getHomeNews() {
            return homeNews;
        }
    }
}
