/*
 * Maps the user_pictures reply with Simple XML into a list of Picture objects.
 */
package com.qualania.network.onrequest.usergallerypictures;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * All pictures of a user, newest first.
 */
@Root(name = "user_pictures", strict = false)
public class UserGalleryPicturesXml {

    /**
     * With inline set, the picture elements sit directly under the root; if there are none, the
     * list stays the empty one made in the constructor.
     */
    @ElementList(inline = true, entry = "picture", required = false)
    private ArrayList<Picture> pictures;

    public UserGalleryPicturesXml() {
        pictures = new ArrayList<>();
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }
}
