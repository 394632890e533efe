package com.dordatia.adapters.home;

import com.qualania.network.maindata.podcast.PodcastDetails;
import com.dordatia.adapters.general.Item;

/**
 * Podcast entry, in the home list and in the podcast list; its details go to the podcast screen
 * as JSON.
 */
public class PodcastItem extends Item {

    private PodcastDetails podcastDetails;
    private int ordNum;

    public PodcastItem(PodcastDetails podcastDetails, int ordNum) {
        this.podcastDetails = podcastDetails;
        this.ordNum = ordNum;
    }

    public PodcastDetails getPodcastDetails() {
        return podcastDetails;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_PODCAST;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
