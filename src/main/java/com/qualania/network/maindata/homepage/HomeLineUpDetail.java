/*
 * Maps a lineup_details element to a picture URL and its pic_ts string.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "lineup_details", strict = false)
public class HomeLineUpDetail {

    @Attribute(name = "pic_url", required = false)
    private String picUrl = "";

    /**
     * Both attributes default to the empty string when the server leaves them out.
     */
    @Attribute(name = "pic_ts", required = false)
    private String picTs = "";

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicTs() {
        return picTs;
    }
}
