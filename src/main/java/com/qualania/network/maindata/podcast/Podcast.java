/*
 * Binds a "podcast" element: an int ordnum attribute, which stays 0 when absent, and its
 * "podcast_details" children in document order, in a list that stays empty when none appear.
 */
package com.qualania.network.maindata.podcast;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "podcast", strict = false)
public class Podcast {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "podcast_details", required = false)
    private ArrayList<PodcastDetails> podcastDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<PodcastDetails> getPodcastDetails() {
        return podcastDetails;
    }
}
