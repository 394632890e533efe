/*
 * One "category" of the tournaments document and the middle level between Tournaments and
 * Tournament. It holds the category name ("" if absent) and its inline "tournament" children,
 * which form an empty list when there are none.
 */
package com.qualania.network.maindata.tournaments;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "category", strict = false)
public class Category {

    @Attribute(name = "name", required = false)
    private String name = "";

    @ElementList(inline = true, name = "tournament", required = false)
    private ArrayList<Tournament> tournamentList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<Tournament> getTournamentList() {
        return tournamentList;
    }
}
