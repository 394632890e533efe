/*
 * Maps the user_videos reply with Simple XML into a list of Video objects.
 */
package com.qualania.network.onrequest.usergalleryvideo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * All videos of a user, newest first.
 */
@Root(name = "user_videos", strict = false)
public class UserGalleryVideoXml {

    /**
     * The video entries sit inline under the root; a reply with none leaves the empty list from
     * the constructor rather than null.
     */
    @ElementList(inline = true, entry = "video", required = false)
    private ArrayList<Video> videos;

    public UserGalleryVideoXml() {
        videos = new ArrayList<>();
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
