/*
 * Collects the document's points rules, in document order, into a list of PointsDesc.
 */
package com.qualania.network.maindata;

import com.qualania.network.PointsDesc;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "points_by_type", holding "points_desc" elements.
 */
@Root(name = "points_by_type", strict = false)
public class PointsByType {

    /**
     * The list uses entry rather than name to pick the points_desc children. It is empty, not
     * null, when none appear.
     */
    @ElementList(inline = true, entry = "points_desc", required = false)
    private ArrayList<PointsDesc> pointsDescArrayList = new ArrayList<>();

    public ArrayList<PointsDesc> getPointsDescArrayList() {
        return pointsDescArrayList;
    }
}
