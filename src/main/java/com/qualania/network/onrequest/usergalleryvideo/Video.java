/*
 * Maps one video element with Simple XML; its five values are optional string attributes that
 * default to "". The same class also fills the videos list of the profile reply in UserRankings.
 */
package com.qualania.network.onrequest.usergalleryvideo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One video a user uploaded.
 */
@Root(name = "video", strict = false)
public class Video {

    @Attribute(name = "user_id", required = false)
    private String user_id;

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "url", required = false)
    private String url;

    @Attribute(name = "user_nick", required = false)
    private String userNick;

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl;

    /**
     * Any attribute missing from the reply stays "", so the getters return empty strings, not
     * null.
     */
    public Video() {
        user_id = "";
        id = "";
        url = "";
        userNick = "";
        avatarUrl = "";
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
