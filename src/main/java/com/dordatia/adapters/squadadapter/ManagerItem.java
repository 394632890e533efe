/*
 * Wraps one Manager with an item type chosen by the caller; getTypeItem returns that stored type,
 * which the squad grid uses as its view type, and getOrdNum is always 0.
 */
package com.dordatia.adapters.squadadapter;

import com.qualania.network.maindata.clubteams.Manager;
import com.dordatia.adapters.general.Item;

public class ManagerItem extends Item {
    Manager manager;
    private int type;

    public ManagerItem(Manager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    public Manager getPlayer() {
        return manager;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
