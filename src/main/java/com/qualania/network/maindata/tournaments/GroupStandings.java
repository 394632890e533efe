package com.qualania.network.maindata.tournaments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

/**
 * The standings table of one group of a tournament (one group for a league).
 */
@Root(name = "group_standings", strict = false)
public class GroupStandings {

    @Attribute(name = "name", required = false)
    private String name = "";

    @ElementList(inline = true, name = "standing", required = false)
    private ArrayList<Standing> standings = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Standing> getStandings() {
        return standings;
    }
}
