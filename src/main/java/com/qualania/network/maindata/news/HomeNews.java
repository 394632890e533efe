/*
 * Binds one news item: fifteen attributes, covering identity, type, title, date and time,
 * counters, the liked flag, several URLs, description, highlight and a user level, plus a nested
 * list of pictures. Counters are kept as strings; only userLevel is parsed as an int. Only the
 * type, title, comments, likes, views and userLiked have setters, so the other bound fields keep
 * the values parsed from the XML.
 */
package com.qualania.network.maindata.news;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One "news" element; its "pictures" element holds "picture" elements. bigNews and bigVideoNews
 * are local state, not read from XML.
 */
@Root(name = "news", strict = false)
public class HomeNews {

    @Attribute(name = "news_id", required = false)
    private String newsID = "";

    @Attribute(name = "news_type", required = false)
    private String newsType = "";

    @Attribute(name = "news_title", required = false)
    private String newsTitle = "";

    @Attribute(name = "news_date", required = false)
    private String newsDate = "";

    @Attribute(name = "news_time", required = false)
    private String newsTime = "";

    @Attribute(name = "news_comments", required = false)
    private String newsComments = "";

    /**
     * Counters arrive as text, so parse them before changing them. For example, "12" likes plus
     * one is written back as setNewsLikes("13").
     */
    @Attribute(name = "news_likes", required = false)
    private String newsLikes = "";

    @Attribute(name = "news_views", required = false)
    private String newsViews = "";

    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    @Attribute(name = "news_youtube_url", required = false)
    private String newsYoutubeURL = "";

    @Attribute(name = "news_article_url", required = false)
    private String newsArticleURL = "";

    @Attribute(name = "news_body_url", required = false)
    private String newsBodyURL = "";

    @Attribute(name = "news_description", required = false)
    private String newsDescription = "";

    @Attribute(name = "news_highlight", required = false)
    private String newsHighlight = "";

    @Attribute(name = "user_level", required = false)
    private int userLevel;

    /**
     * Starts as an empty HomePictures, so getHomePictures().getPictures() can be iterated without
     * null checks even when the item has no "pictures" element.
     */
    @Element(name = "pictures", required = false)
    private HomePictures homePictures = new HomePictures();

    /**
     * This field and bigVideoNews both start at 0, and parsing never touches them; each changes
     * only through its own setter.
     */
    private int bigNews;

    private int bigVideoNews;

    public String getNewsID() {
        return newsID;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getNewsComments() {
        return newsComments;
    }

    public void setNewsComments(String newsComments) {
        this.newsComments = newsComments;
    }

    public String getNewsLikes() {
        return newsLikes;
    }

    public void setNewsLikes(String newsLikes) {
        this.newsLikes = newsLikes;
    }

    public String getNewsViews() {
        return newsViews;
    }

    public void setNewsViews(String newsViews) {
        this.newsViews = newsViews;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }

    public String getNewsYoutubeURL() {
        return newsYoutubeURL;
    }

    public String getNewsArticleURL() {
        return newsArticleURL;
    }

    public String getNewsBodyURL() {
        return newsBodyURL;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsHighlight() {
        return newsHighlight;
    }

    /**
     * Returns 0 when the user_level attribute is absent.
     */
    public int getUserLevel() {
        return userLevel;
    }

    /**
     * Returns the held wrapper, not a copy, so changes to its list show up in this item.
     */
    public HomePictures getHomePictures() {
        return homePictures;
    }

    public int getBigNews() {
        return bigNews;
    }

    public int getBigVideoNews() {
        return bigVideoNews;
    }

    public void setBigNews(int bigNews) {
        this.bigNews = bigNews;
    }

    public void setBigVideoNews(int bigVideoNews) {
        this.bigVideoNews = bigVideoNews;
    }

    /**
     * Wrapper for the "pictures" element. Its "picture" children are gathered inline in document
     * order, and the list is empty when there are none.
     */
    public static class HomePictures {

        @ElementList(inline = true, name = "picture", required = false)
        private ArrayList<Picture> pictures = new ArrayList<>();

        public ArrayList<Picture> getPictures() {
            return pictures;
        }
    }
}
