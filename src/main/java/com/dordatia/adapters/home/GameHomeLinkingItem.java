/*
 * Wraps one GameLinkingDetails record and its order number as a home-list entry, overriding
 * getOrdNum and getTypeItem so that list code can sort the entry and pick its view.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.dordatia.adapters.general.Item;

public class GameHomeLinkingItem extends Item {

    private GameLinkingDetails gameLinkingDetails;
    private int ordNum;

    public GameHomeLinkingItem(GameLinkingDetails gameLinkingDetails, int ordNum) {
        this.gameLinkingDetails = gameLinkingDetails;
        this.ordNum = ordNum;
    }

    public GameLinkingDetails getGameLinkingDetails() {
        return gameLinkingDetails;
    }

    public void setGameLinkingDetails(GameLinkingDetails gameLinkingDetails) {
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
        // The type is the same for every instance, so replacing the details or order number never
        // changes which view the entry uses.
        return TYPE_LINKING_GAME;
    }
}
