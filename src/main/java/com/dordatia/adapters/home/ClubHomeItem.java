package com.dordatia.adapters.home;

import com.qualania.network.maindata.clubs.HomeClubs;
import com.dordatia.adapters.general.Item;

/**
 * Home row holding one HomeClubs value, with kind always TYPE_HOME_CLUBS. Both the clubs and the
 * order number can be replaced through setters.
 */
public class ClubHomeItem extends Item {

    private int ordNum;
    private HomeClubs homeclubs;
    public ClubHomeItem(HomeClubs homeclubs, int ordNum) {
        this.homeclubs = homeclubs;
        this.ordNum = ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_CLUBS;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    public HomeClubs getHomeclubs() {
        return homeclubs;
    }

    public void setHomeclubs(HomeClubs homeclubs) {
        this.homeclubs = homeclubs;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }
}
