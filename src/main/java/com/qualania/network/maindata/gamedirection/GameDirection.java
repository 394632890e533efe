/*
 * Maps a game_direction block: an ordnum, 0 when absent, and its game_details children gathered
 * inline into a list.
 */
package com.qualania.network.maindata.gamedirection;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "game_direction", strict = false)
public class GameDirection {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    /**
     * Each game_details child is read as one GameDetails; an empty list means the block held no
     * games.
     */
    @ElementList(inline = true, name = "game_details", required = false)
    private ArrayList<GameDetails> gameDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<GameDetails> getGameDetails() {
        return gameDetails;
    }
}
