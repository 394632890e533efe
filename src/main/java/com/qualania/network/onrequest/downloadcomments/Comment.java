package com.qualania.network.onrequest.downloadcomments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One comment of a news item, picture, video or podcast. viewType is local state: every parsed
 * comment is a COMMENT row, and the list adds NEXT rows for "load more".
 */
@Root(name = "comment", strict = false)
public class Comment {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "user_nick", required = false)
    private String userNick;

    @Attribute(name = "avatar_url", required = false)
    private String avatarUrl;

    @Attribute(name = "avatar_ts", required = false)
    private String avatarTs;

    @Attribute(name = "comment", required = false)
    private String comment;

    /**
     * "yyyy-MM-dd HH:mm:ss"; the last one of a page is the cursor of the next page.
     */
    @Attribute(name = "datetime", required = false)
    private String datetime;

    /**
     * "0" while the comment waits for approval.
     */
    @Attribute(name = "approved", required = false)
    private String approved;

    private VIEW_TYPE view_type;

    public Comment() {
        id = "";
        userNick = "";
        avatarUrl = "";
        avatarTs = "";
        comment = "";
        datetime = "";
        approved = "";
        view_type = VIEW_TYPE.COMMENT;
    }

    public String getId() {
        return id;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarTs() {
        return avatarTs;
    }

    public String getComment() {
        return comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getApproved() {
        return approved;
    }

    public VIEW_TYPE getView_type() {
        return view_type;
    }

    public void setView_type(VIEW_TYPE view_type) {
        this.view_type = view_type;
    }

    public enum VIEW_TYPE {
        COMMENT,
        NEXT
    }
}
