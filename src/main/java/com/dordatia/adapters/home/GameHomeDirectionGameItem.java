/*
 * Wraps one GameDetails record and its order number as a home-list entry, overriding getOrdNum and
 * getTypeItem so that list code can sort the entry and pick its view.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.gamedirection.GameDetails;
import com.dordatia.adapters.general.Item;

public class GameHomeDirectionGameItem extends Item {

    private GameDetails gameLinkingDetails;
    private int ordNum;

    public GameHomeDirectionGameItem(GameDetails gameLinkingDetails, int ordNum) {
        this.gameLinkingDetails = gameLinkingDetails;
        this.ordNum = ordNum;
    }

    public GameDetails getGameLinkingDetails() {
        return gameLinkingDetails;
    }

    public void setGameLinkingDetails(GameDetails gameLinkingDetails) {
        this.gameLinkingDetails = gameLinkingDetails;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        // The type is the same for every instance, so replacing the details never changes which
        // view the entry uses.
        return TYPE_DIRECTION_GAME;
    }
}
