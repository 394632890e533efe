/*
 * Maps one position group: the player and manager children of a position element, each collected
 * into its own list.
 */
package com.qualania.network.maindata.clubteams;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "position", strict = false)
public class Positions {

    @ElementList(inline = true, name = "player", required = false)
    private ArrayList<Player> players = new ArrayList<>();

    /**
     * Players and managers are read independently, so one position can fill either list, both or
     * neither.
     */
    @ElementList(inline = true, name = "manager", required = false)
    private ArrayList<Manager> managers = new ArrayList<>();

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public ArrayList<Manager> getManagers() {
        return managers;
    }
}
