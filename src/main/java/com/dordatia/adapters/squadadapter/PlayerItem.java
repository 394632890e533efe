package com.dordatia.adapters.squadadapter;

import com.qualania.network.maindata.clubteams.Player;
import com.dordatia.adapters.general.Item;

/**
 * Player card. The stored type doubles as the view type: 321 men, 322 women.
 */
public class PlayerItem extends Item {
    private Player player;
    private int type;

    public PlayerItem(Player player, int type) {
        this.player = player;
        this.type = type;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return type;
    }
}
