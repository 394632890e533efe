/*
 * Maps one picture element with Simple XML, where every value is an optional string attribute. The
 * constructor sets each to "" so a missing attribute reads as empty. The nested VIEW_TYPE enum
 * labels the rows of picture lists.
 */
package com.qualania.network.onrequest.usergallerypictures;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One picture a user uploaded. width and height are float strings, or "" when unknown.
 */
@Root(name = "picture", strict = false)
public class Picture {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "url", required = false)
    private String url;

    @Attribute(name = "ts", required = false)
    private String ts;

    /**
     * Check for "" before calling Float.parseFloat, since it throws NumberFormatException on an
     * empty string; "" also results when the reply omits the attribute.
     */
    @Attribute(name = "width", required = false)
    private String width;

    @Attribute(name = "height", required = false)
    private String height;

    /**
     * The counts arrive as strings and are "" when omitted, so guard them before parsing as
     * numbers.
     */
    @Attribute(name = "count_comments", required = false)
    private String countComments;

    @Attribute(name = "count_likes", required = false)
    private String countLikes;

    /**
     * Kept as the raw string from the reply; compare it to a value rather than parsing it, since
     * it is "" when absent.
     */
    @Attribute(name = "user_liked", required = false)
    private String userLiked;

    @Attribute(name = "description", required = false)
    private String description;

    @Attribute(name = "approved", required = false)
    private String approved;

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl;

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs;

    @Attribute(name = "user_nick", required = false)
    private String userNick;

    @Attribute(name = "datetime", required = false)
    private String dateTime;

    /**
     * Every field starts as "", and Simple XML overwrites only the attributes present, so no
     * getter returns null.
     */
    public Picture() {
        id = "";
        url = "";
        ts = "";
        width = "";
        height = "";
        countComments = "";
        countLikes = "";
        userLiked = "";
        description = "";
        approved = "";
        avatarUrl = "";
        avatarTs = "";
        userNick = "";
        dateTime = "";
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTs() {
        return ts;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getCountComments() {
        return countComments;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public String getDescription() {
        return description;
    }

    public String getApproved() {
        return approved;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * Row kind of picture lists; NEXT is the "loading more" row.
     */
    public enum VIEW_TYPE {
        /**
         * A data row holding one Picture.
         */
        PICTURE,
        /**
         * A placeholder row that carries no Picture fields of its own.
         */
        NEXT
    }
}
