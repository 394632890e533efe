/*
 * Holds one liked news item as two text attributes read from a "liked_news" entry; the setters let
 * callers build or change entries after parsing.
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A news item the user liked, with the reaction (like id) given.
 */
@Root(name = "liked_news", strict = false)
public class NewsIds {

    @Attribute(name = "news_id", required = false)
    private String newsId;

    @Attribute(name = "like_id", required = false)
    private String likeId;

    public NewsIds() {
        newsId = "";
        likeId = "";
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * Changing a parsed entry changes the object held in the LikedNews list of its reply.
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }
}
