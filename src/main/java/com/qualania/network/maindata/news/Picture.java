/*
 * Binds one "picture" element's five attributes as strings, each an empty string when missing.
 */
package com.qualania.network.maindata.news;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "picture", strict = false)
public class Picture {

    @Attribute(name = "pic_uid", required = false)
    private String picUid = "";

    @Attribute(name = "pic_url", required = false)
    private String picURL = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    /**
     * Width and height stay text. Parse both before sizing, so "640" and "480" give an aspect
     * ratio of 640/480 ≈ 1.33, and allow for empty values.
     */
    @Attribute(name = "pic_width", required = false)
    private String picWidth = "";

    @Attribute(name = "pic_height", required = false)
    private String picHeight = "";

    public String getPicUid() {
        return picUid;
    }

    public String getPicURL() {
        return picURL;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public String getPicHeight() {
        return picHeight;
    }
}
