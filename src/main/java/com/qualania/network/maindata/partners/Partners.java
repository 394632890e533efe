/*
 * Collects the root's "partner" children in document order into a list that stays empty, not null,
 * when there are none.
 */
package com.qualania.network.maindata.partners;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "partners", holding "partner" elements.
 */
@Root(name = "partners", strict = false)
public class Partners {

    @ElementList(inline = true, name = "partner", required = false)
    private ArrayList<Partner> partners = new ArrayList<>();

    public ArrayList<Partner> getPartners() {
        return partners;
    }
}
