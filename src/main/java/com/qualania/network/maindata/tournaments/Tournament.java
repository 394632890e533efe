package com.qualania.network.maindata.tournaments;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "tournament", strict = false)
public class Tournament {

    @Attribute(name = "tournament_id", required = false)
    private String tournamentID = "";

    public String getTournamentID() {
        return tournamentID;
    }
}
