/*
 * Binds a "media_info" element's attributes for one media item and its owner. Every string field
 * falls back to an empty string, and countComments falls back to 0, when its attribute is missing.
 * Only the likes, the comment count and the liked flag have setters, so only those three can
 * change on a held instance; the rest keep their parsed values.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "media_info", strict = false)
public class MediaInfoHome {

    @Attribute(name = "media_id", required = false)
    private String mediaId = "";

    @Attribute(name = "user_id", required = false)
    private String userId = "";

    @Attribute(name = "user_nick", required = false)
    private String userNick = "";

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Attribute(name = "thumbnail_url", required = false)
    private String thumbnailUrl = "";

    @Attribute(name = "thumbnail_ts", required = false)
    private String thumbnailTs = "";

    @Attribute(name = "count_likes", required = false)
    private String countLikes = "";

    /**
     * Parsed as an int, unlike count_likes, which stays text, so the two counts need different
     * handling when they are updated.
     */
    @Attribute(name = "count_comments", required = false)
    private int countComments;

    @Attribute(name = "user_liked", required = false)
    private String userLiked = "";

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getThumbnailTs() {
        return thumbnailTs;
    }

    public String getCountLikes() {
        return countLikes;
    }

    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    public String getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }
}
