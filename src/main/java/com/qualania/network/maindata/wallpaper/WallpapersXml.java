/*
 * Parses the "wallpapers_list" reply of WallStickersService.getWallpapers into a list of nested
 * Wallpaper entries. Each entry carries its name, description, url and ts as strings that default
 * to "". A reply without entries gives an empty list.
 */
package com.qualania.network.maindata.wallpaper;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "wallpapers_list", strict = false)
public class WallpapersXml {

    /**
     * The entry attribute names the repeated child element, and inline means those elements sit
     * directly under "wallpapers_list" with no wrapper.
     */
    @ElementList(inline = true, entry = "wallpaper", required = false)
    private ArrayList<Wallpaper> wallpapers = new ArrayList<>();

    public ArrayList<Wallpaper> getWallpapers() {
        return wallpapers;
    }

    /**
     * Static, so Simple XML can create each entry without an enclosing WallpapersXml instance.
     */
    @Root(name = "wallpaper", strict = false)
    public static class Wallpaper {

        @Attribute(name = "name", required = false)
        private String name = "";

        @Attribute(name = "description", required = false)
        private String description = "";

        @Attribute(name = "url", required = false)
        private String url = "";

        @Attribute(name = "ts", required = false)
        private String ts = "";

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getTs() {
            return ts;
        }
    }
}
