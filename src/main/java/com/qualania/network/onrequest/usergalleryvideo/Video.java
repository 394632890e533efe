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

    public Video() {
        user_id = "";
    }

    public String getUser_id() {
        return user_id;
    }
}
