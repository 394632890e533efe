/*
 * Maps the likes reply with Simple XML. Every value is an optional root attribute except
 * user_info, which is a nested element parsed into UserInfo.
 */
package com.qualania.network.onrequest.usercountlikes;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of a like: the liked item's id (under the key it was sent with), the user's like state
 * ("1" liked, "0" not), the item's new like count and the reward.
 */
@Root(name = "likes", strict = false)
public class UserCountLikesXml {

    @Attribute(name = "status", required = false)
    private String status;

    /**
     * Each id attribute is optional and reads as "" when absent, so a handler can find the item's
     * id by checking which one is non-empty.
     */
    @Attribute(name = "video_id", required = false)
    private String video_id;

    @Attribute(name = "gallery_picture_id", required = false)
    private String gallery_picture_id;

    @Attribute(name = "news_id", required = false)
    private String news_id;

    /**
     * Compare this with "1" rather than parsing it; "" means the reply gave no like state.
     */
    @Attribute(name = "liked", required = false)
    private String liked;

    /**
     * The count is a string and is "" when omitted, so check it before Integer.parseInt, which
     * throws NumberFormatException on an empty string.
     */
    @Attribute(name = "likes_count", required = false)
    private String likesCount;

    @Element(name = "user_info", required = false)
    private UserInfo userInfo;

    public UserCountLikesXml() {
        status = "";
        video_id = "";
        gallery_picture_id = "";
        news_id = "";
        liked = "";
        likesCount = "";
        userInfo = new UserInfo();
    }

    public String getStatus() {
        return status;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getGallery_picture_id() {
        return gallery_picture_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikesCount() {
        return likesCount;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
