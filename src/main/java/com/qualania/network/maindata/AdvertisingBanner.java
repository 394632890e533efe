/*
 * Maps one banner element to five string attributes, each an empty string when absent. Because the
 * element is read non-strictly, anything else inside it is ignored.
 */
package com.qualania.network.maindata;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "banner", strict = false)
public class AdvertisingBanner {

    @Attribute(name = "banner_id", required = false)
    private String bannerId = "";

    @Attribute(name = "media_type", required = false)
    private String mediaType = "";

    @Attribute(name = "url_source", required = false)
    private String urlSource = "";

    /**
     * source_ts is kept as the raw text the server sends; nothing here parses or checks it.
     */
    @Attribute(name = "source_ts", required = false)
    private String sourceTs = "";

    @Attribute(name = "url_target", required = false)
    private String urlTarget = "";

    public String getBannerId() {
        return bannerId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getUrlSource() {
        return urlSource;
    }

    public String getSourceTs() {
        return sourceTs;
    }

    public String getUrlTarget() {
        return urlTarget;
    }
}
