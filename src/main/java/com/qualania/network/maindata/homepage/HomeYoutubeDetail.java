/*
 * Binds one "youtube_details" element's id and link attributes as strings; each stays an empty
 * string, not null, when its attribute is missing.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "youtube_details", strict = false)
public class HomeYoutubeDetail {

    @Attribute(name = "id", required = false)
    private String id = "";

    @Attribute(name = "link", required = false)
    private String link = "";

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
