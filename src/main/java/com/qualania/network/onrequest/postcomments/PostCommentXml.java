/*
 * Maps the post_comment reply with Simple XML. Status, term, comments_count and the picture or
 * video id are root attributes, while comment, news_id and user_info are nested elements parsed
 * into Comment, NewsId and UserInfo.
 */
package com.qualania.network.onrequest.postcomments;

import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.downloadcomments.Comment;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of a posted comment: the stored comment, the item's new comment count and the reward.
 */
@Root(name = "post_comment", strict = false)
public class PostCommentXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Attribute(name = "comments_count", required = false)
    private String commentsCount;

    /**
     * Each id attribute is optional and reads as "" when the reply leaves it out.
     */
    @Attribute(name = "gallery_picture_id", required = false)
    private String galleryCommentPictureId;

    @Attribute(name = "video_id", required = false)
    private String videoId;

    @Element(name = "comment", required = false)
    private Comment comment;

    /**
     * Unlike the other fields, newsId gets no default in the constructor, so getNewsId() returns
     * null when the reply has no news_id element.
     */
    @Element(name = "news_id", required = false)
    private NewsId newsId;

    @Element(name = "user_info", required = false)
    private UserInfo userInfo;

    public PostCommentXml() {
        status = "";
        term = "";
        commentsCount = "";
        galleryCommentPictureId = "";
        videoId = "";
        comment = new Comment();
        userInfo = new UserInfo();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    /**
     * The count is kept as a string, so parse it before doing arithmetic, and expect "" when the
     * reply omits it.
     */
    public String getCommentsCount() {
        return commentsCount;
    }

    public String getGalleryCommentPictureId() {
        return galleryCommentPictureId;
    }

    public String getVideoId() {
        return videoId;
    }

    public Comment getComment() {
        return comment;
    }

    public NewsId getNewsId() {
        return newsId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
