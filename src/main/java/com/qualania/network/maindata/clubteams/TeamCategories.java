/*
 * Nests the team roster in three levels: a players or managers wrapper, then position groups, then
 * Player or Manager entries.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "team_categories": "players" and "managers", each holding "position" elements.
 */
@Root(name = "team_categories", strict = false)
public class TeamCategories {

    /**
     * Unlike the inline lists, players and managers are single wrapper elements. When one is
     * absent the preset empty PositionList remains, so its getter still returns an object.
     */
    @Element(name = "players", required = false)
    private PositionList players = new PositionList();

    @Element(name = "managers", required = false)
    private PositionList managers = new PositionList();

    public PositionList getPlayers() {
        return players;
    }

    public PositionList getManagers() {
        return managers;
    }

    /**
     * Holds the position children of one wrapper. It is static so simple-xml can create it without
     * a TeamCategories instance.
     */
    public static class PositionList {

        @ElementList(inline = true, name = "position", required = false)
        private ArrayList<Positions> positions = new ArrayList<>();

        public ArrayList<Positions> getPositions() {
            return positions;
        }
    }
}
