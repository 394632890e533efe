/*
 * Maps the game_results reply with Simple XML: status, term and game_id are attributes of the
 * root, and user_info is a nested element parsed into UserInfo.
 */
package com.qualania.network.onrequest.games;

import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of a game or quiz result: the game it was for and the reward with the new totals.
 */
@Root(name = "game_results", strict = false)
public class GamesResultsXml {

    @Attribute(name = "status", required = false)
    private String status;

    @Attribute(name = "term", required = false)
    private String term;

    @Attribute(name = "game_id", required = false)
    private String gameId;

    @Element(name = "user_info", required = false)
    private UserInfo userInfo;

    /**
     * Every field is optional, so anything the reply omits reads as "" or as an empty UserInfo
     * rather than null.
     */
    public GamesResultsXml() {
        status = "";
        term = "";
        gameId = "";
        userInfo = new UserInfo();
    }

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getGameId() {
        return gameId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
