/*
 * Binds a "polls" element: an int ordnum attribute, which stays 0 when absent, and its
 * PollsDetails children in document order, in a list that is empty rather than null when none
 * appear.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "polls", strict = false)
public class Polls {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "polls_details", required = false)
    private ArrayList<PollsDetails> pollsDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<PollsDetails> getPollsDetails() {
        return pollsDetails;
    }
}
