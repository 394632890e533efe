/*
 * Home-list row carrying one CampaignPosition and its ordNum, tagged TYPE_HOME_ADVERTISING so an
 * adapter can tell it from other Item rows.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.CampaignPosition;
import com.dordatia.adapters.general.Item;

public class AdvertisingItem extends Item {


    private int ordNum;

    /**
     * Package-private with no setter, so it is fixed at construction but readable directly within
     * this package.
     */
    CampaignPosition campaignPosition;

    public AdvertisingItem(CampaignPosition campaignPosition, int ordNum) {
        this.campaignPosition = campaignPosition;
        this.ordNum = ordNum;
    }

    public CampaignPosition getCampaignPosition() {
        return campaignPosition;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_ADVERTISING;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
