/*
 * Maps a club_details element: an image URL with its ts string, a link and an open_browser flag.
 * All four are kept as text and default to empty strings.
 */
package com.qualania.network.maindata.clubs;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "club_details", strict = false)
public class ClubDetail {

    @Attribute(name = "img_url", required = false)
    private String imgUrl = "";

    @Attribute(name = "img_ts", required = false)
    private String imgTs = "";

    @Attribute(name = "link", required = false)
    private String link = "";

    /**
     * open_browser stays a string, and its value is not checked here; any meaning is up to whoever
     * reads the getter.
     */
    @Attribute(name = "open_browser", required = false)
    private String openBrowser = "";

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgTs() {
        return imgTs;
    }

    public String getLink() {
        return link;
    }

    public String getOpenBrowser() {
        return openBrowser;
    }
}
