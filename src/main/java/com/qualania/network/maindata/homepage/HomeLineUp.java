/*
 * Maps the lineup block: an ordnum, 0 when absent, and its lineup_details children collected into
 * a list.
 */
package com.qualania.network.maindata.homepage;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "lineup", strict = false)
public class HomeLineUp {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    /**
     * The children are inline and kept in document order. The list is empty rather than null when
     * there are none.
     */
    @ElementList(inline = true, name = "lineup_details", required = false)
    private ArrayList<HomeLineUpDetail> homeLineUpDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<HomeLineUpDetail> getHomeLineUpDetails() {
        return homeLineUpDetails;
    }
}
