/*
 * Reads just the ordnum attribute of "wallpapers", which is 0 when absent; strict = false skips
 * all other content.
 */
package com.qualania.network.maindata.wallpaper;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "wallpapers", strict = false)
public class Wallpapers {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    public int getOrdNum() {
        return ordNum;
    }
}
