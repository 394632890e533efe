/*
 * Home list row wrapping one PollsDetails as a survey; it reports TYPE_SURVEY and, unlike
 * PollItem, which holds the same PollsDetails type, computes no percentages.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.polls.PollsDetails;
import com.dordatia.adapters.general.Item;

/**
 * Home row for one survey of the home page's polls_survey section.
 */
public class SurveyItem extends Item {

    private PollsDetails pollsDetails;
    private int ordNum;

    public SurveyItem(PollsDetails pollsDetails, int ordNum) {
        this.pollsDetails = pollsDetails;
        this.ordNum = ordNum;
    }

    public PollsDetails getPollsDetails() {
        return pollsDetails;
    }

    @Override
    public int getTypeItem() {
        return TYPE_SURVEY;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
