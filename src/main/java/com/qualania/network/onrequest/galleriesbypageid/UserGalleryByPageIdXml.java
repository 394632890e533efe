/*
 * Maps one page of an album listing from XML with Simple XML. The root element carries status and
 * term attributes and holds a user_galleries element, whose inline gallery_detail entries fill the
 * nested list. Every field is optional, so anything the reply omits keeps the value set in the
 * constructors.
 */
package com.qualania.network.onrequest.galleriesbypageid;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One page of albums. more_pages is "1" when a further page exists, else "0".
 */
@Root(name = "user_galleries_page", strict = false)
public class UserGalleryByPageIdXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Element(name = "user_galleries", required = false)
    private UserGalleries userGalleries;

    /**
     * These defaults remain when the reply omits an attribute or element, so callers get empty
     * strings and an empty UserGalleries instead of null.
     */
    public UserGalleryByPageIdXml() {
        status = "";
        term = "";
        userGalleries = new UserGalleries();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public UserGalleries getUserGalleries() {
        return userGalleries;
    }

    @Root(name = "user_galleries", strict = false)
    public static class UserGalleries {

        @Attribute(name = "more_pages", required = false)
        private String more_pages;

        /**
         * With inline set, the gallery_detail elements sit directly under user_galleries, with no
         * wrapping list element.
         */
        @ElementList(inline = true, entry = "gallery_detail", required = false)
        private ArrayList<GalleryDetail> galleryDetailArrayList;

        public UserGalleries() {
            more_pages = "0";
            galleryDetailArrayList = new ArrayList<>();
        }

        public String getMore_pages() {
            return more_pages;
        }

        public ArrayList<GalleryDetail> getGalleryDetailArrayList() {
            return galleryDetailArrayList;
        }
    }
}
