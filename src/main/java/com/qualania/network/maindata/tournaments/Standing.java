/*
 * Keeps every column of a standings row as raw attribute text, numbers included, with each
 * defaulting to "" so a missing column reads as blank rather than failing the parse.
 */
package com.qualania.network.maindata.tournaments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One team's row in a standings table.
 */
@Root(name = "standing", strict = false)
public class Standing {

    /**
     * The rank and the counts below are strings, so nothing here sorts or adds them by value; a
     * caller that needs numbers must parse them and handle "".
     */
    @Attribute(name = "rank", required = false)
    private String rank = "";

    @Attribute(name = "team_name", required = false)
    private String teamName = "";

    @Attribute(name = "played", required = false)
    private String played = "";

    @Attribute(name = "win", required = false)
    private String win = "";

    @Attribute(name = "draw", required = false)
    private String draw = "";

    @Attribute(name = "loss", required = false)
    private String loss = "";

    /**
     * Points are taken as sent and are not recomputed from the win, draw and loss counts.
     */
    @Attribute(name = "points", required = false)
    private String points = "";

    public String getRank() {
        return rank;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getPlayed() {
        return played;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLoss() {
        return loss;
    }

    public String getPoints() {
        return points;
    }
}
