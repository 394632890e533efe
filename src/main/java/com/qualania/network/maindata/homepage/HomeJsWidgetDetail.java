/*
 * Maps a widget_details element to its single link attribute, which is an empty string when
 * missing.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "widget_details", strict = false)
public class HomeJsWidgetDetail {

    @Attribute(name = "link", required = false)
    private String link = "";

    public String getLink() {
        return link;
    }
}
