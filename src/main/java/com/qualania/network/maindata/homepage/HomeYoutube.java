/*
 * Binds a "youtube" element: an int ordnum attribute, which stays 0 when absent, and its
 * "youtube_details" children, kept in document order.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "youtube", strict = false)
public class HomeYoutube {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "youtube_details", required = false)
    private ArrayList<HomeYoutubeDetail> homeYoutubeDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    /**
     * Returns the held list, not a copy. It is empty rather than null when no entries were parsed.
     */
    public ArrayList<HomeYoutubeDetail> getHomeYoutubeDetails() {
        return homeYoutubeDetails;
    }
}
