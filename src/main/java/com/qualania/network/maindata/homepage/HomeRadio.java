/*
 * Maps a radio element: an int ordnum, 0 when missing, and a link string, empty when missing. Any
 * other content is ignored.
 */
package com.qualania.network.maindata.homepage;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "radio", strict = false)
public class HomeRadio {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @Attribute(name = "link", required = false)
    private String link = "";

    public int getOrdNum() {
        return ordNum;
    }

    public String getLink() {
        return link;
    }
}
