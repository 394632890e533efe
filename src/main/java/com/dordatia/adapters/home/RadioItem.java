package com.dordatia.adapters.home;

import com.qualania.network.maindata.homepage.HomeRadio;
import com.dordatia.adapters.general.Item;

/**
 * Home row for the live radio; its details go to the radio screen as JSON.
 */
public class RadioItem extends Item {

    private HomeRadio radioDetails;
    private int ordNum;

    public RadioItem(HomeRadio radioDetails, int ordNum) {
        this.radioDetails = radioDetails;
        this.ordNum = ordNum;
    }

    public HomeRadio getRadioDetails() {
        return radioDetails;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_RADIO;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
