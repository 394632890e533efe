/*
 * Plain holder with no XML binding: each of its twelve fields is a string that starts as null and
 * is written only through its own setter, so a field that was never set reads back as null. Counts
 * and the liked flag are stored as text like everything else, so a caller must parse them before
 * comparing or adding.
 */
package com.qualania.network.maindata.homepage;

/**
 * One photo of the profile's photo strip, filled from a user-gallery picture.
 */
public class MediaInfo {

    private String mediaId;

    private String picUrl;

    private String ts;

    private String countComments;

    private String countLikes;

    private String userLiked;

    private String desc;

    private String approved;

    private String avatarUrl;

    private String avatarTs;

    private String userNick;

    private String dateTime;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setCountComments(String countComments) {
        this.countComments = countComments;
    }

    public void setCountLikes(String countLikes) {
        this.countLikes = countLikes;
    }

    public void setUserLiked(String userLiked) {
        this.userLiked = userLiked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarTs(String avatarTs) {
        this.avatarTs = avatarTs;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTs() {
        return ts;
    }

    public String getCountComments() {
        return countComments;
    }

    /**
     * Returns the stored text unchanged, or null if setCountLikes was never called. To add one,
     * parse first: Integer.parseInt("7") + 1 gives 8, which is then written back as the string "8"
     * through setCountLikes.
     */
    public String getCountLikes() {
        return countLikes;
    }

    public String getUserLiked() {
        return userLiked;
    }
}
