/*
 * Holds the "banner" children of one "sponsor" element, which sit directly under it with no
 * wrapper; the list is empty, not null, when there are none.
 */
package com.qualania.network.maindata.sponsors;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "sponsor", strict = false)
public class Sponsor {

    @ElementList(inline = true, name = "banner", required = false)
    private ArrayList<Banner> banners = new ArrayList<>();

    public ArrayList<Banner> getBanners() {
        return banners;
    }
}
