package com.qualania.network.livestream;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One live comment as it travels over the comments topic: a meritum document with the sender,
 * the text and the source (type "2" = a video, with its id) it belongs to.
 */
@Root(name = "meritum", strict = false)
public class CommentLiveData {
    @Element(name = "user_id", required = false)
    private String userId = "";
    @Element(name = "avatar_url", required = false)
    private String avatarUrl = "";
    @Element(name = "message", required = false)
    private String message = "";
    @Element(name = "nick_name", required = false)
    private String nickName = "";
    @Element(name = "source_type", required = false)
    private String sourceType = "";
    @Element(name = "source_id", required = false)
    private String sourceId = "";

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }
}
