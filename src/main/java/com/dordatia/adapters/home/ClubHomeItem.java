/*
 * Home-list row carrying one HomeClubs value and its ordNum, tagged TYPE_HOME_CLUBS; both fields
 * have setters, so the row can be refreshed in place.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.clubs.HomeClubs;
import com.dordatia.adapters.general.Item;

public class ClubHomeItem extends Item {

    private int ordNum;
    private HomeClubs homeClubs;
    public ClubHomeItem(HomeClubs homeClubs, int ordNum) {
        this.homeClubs = homeClubs;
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

    public HomeClubs getHomeClubs() {
        return homeClubs;
    }

    public void setHomeClubs(HomeClubs homeClubs) {
        this.homeClubs = homeClubs;
    }

    public void setOrdNum(int ordNum) {
        this.ordNum = ordNum;
    }
}
