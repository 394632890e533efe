/*
 * Maps a game_linking block: an ordnum, 0 when absent, and its game_linking_details children
 * collected in document order.
 */
package com.qualania.network.maindata.gamelinking;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "game_linking", strict = false)
public class GameLinking {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    /**
     * The children are inline under game_linking. The list stays empty rather than null when there
     * are none.
     */
    @ElementList(inline = true, name = "game_linking_details", required = false)
    private ArrayList<GameLinkingDetails> gameLinkingDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<GameLinkingDetails> getGameLinkingDetails() {
        return gameLinkingDetails;
    }
}
