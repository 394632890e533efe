/*
 * Maps the gallery_most block: an ordnum, 0 when absent, and its gallery children read as
 * HomeGalleryData.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "gallery_most", strict = false)
public class GalleryMost {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    /**
     * HomeGalleryLast has the same fields and uses the same HomeGalleryData type; only the root
     * name differs between the two.
     */
    @ElementList(inline = true, name = "gallery", required = false)
    private ArrayList<HomeGalleryData> galleries = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeGalleryData> getGalleries() {
        return galleries;
    }
}
