/*
 * One "tournament" inside a category, holding its id, name and icon URL as strings that default to
 * "". It also holds its inline "group_standings" tables, each of which carries its Standing rows.
 * The full path is Tournaments, then Category, Tournament, GroupStandings and Standing, and a
 * tournament without tables gives an empty list.
 */
package com.qualania.network.maindata.tournaments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

@Root(name = "tournament", strict = false)
public class Tournament {

    @Attribute(name = "tournament_id", required = false)
    private String tournamentID = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "icon_url", required = false)
    private String iconUrl = "";

    @ElementList(inline = true, name = "group_standings", required = false)
    private ArrayList<GroupStandings> groupStandings = new ArrayList<>();

    public String getTournamentID() {
        return tournamentID;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ArrayList<GroupStandings> getGroupStandings() {
        return groupStandings;
    }
}
