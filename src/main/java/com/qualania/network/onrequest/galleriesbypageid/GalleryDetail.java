package com.qualania.network.onrequest.galleriesbypageid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One album of a gallery page. view_type is local state: parsed albums are GALLERY rows, and the
 * list adds a NEXT row while the next page loads (getView_type() then returns "NEXT").
 */
@Root(name = "gallery_detail", strict = false)
public class GalleryDetail {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "name", required = false)
    private String galleryName;

    @Attribute(name = "description", required = false)
    private String gallery_description;

    @Attribute(name = "gallery_type", required = false)
    private String galleryType;

    /**
     * The last album's start date is the cursor of the next page.
     */
    @Attribute(name = "start_date", required = false)
    private String start_date;

    private VIEW_TYPE view_type;

    public GalleryDetail() {
        id = "";
        galleryName = "";
        gallery_description = "";
        galleryType = "";
        start_date = "";
        view_type = VIEW_TYPE.GALLERY;
    }

    public String getId() {
        return id;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getGallery_description() {
        return gallery_description;
    }

    public String getGalleryType() {
        return galleryType;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getView_type() {
        return String.valueOf(view_type);
    }

    public void setView_type(VIEW_TYPE view_type) {
        this.view_type = view_type;
    }

    public enum VIEW_TYPE {
        GALLERY,
        NEXT
    }
}
