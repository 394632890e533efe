/*
 * Maps one gallery: id, name, type and description strings, plus its media_info children as
 * MediaInfoHome entries. GalleryMost and HomeGalleryLast both hold lists of this type.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "gallery", strict = false)
public class HomeGalleryData {

    @Attribute(name = "gallery_id", required = false)
    private String galleryId = "";

    @Attribute(name = "gallery_name", required = false)
    private String galleryName = "";

    /**
     * gallery_type is kept as text; this class treats galleries of every type the same way.
     */
    @Attribute(name = "gallery_type", required = false)
    private String galleryType = "";

    @Attribute(name = "desc", required = false)
    private String desc = "";

    /**
     * The media_info children are inline and kept in document order. The list is empty when a
     * gallery has none.
     */
    @ElementList(inline = true, name = "media_info", required = false)
    private ArrayList<MediaInfoHome> mediaInfos = new ArrayList<>();

    public String getGalleryId() {
        return galleryId;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<MediaInfoHome> getMediaInfos() {
        return mediaInfos;
    }
}
