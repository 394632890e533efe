/*
 * Wraps a special-events block as a TYPE_HOME_TOURNAMENT_WIDGET entry. It hands out the block's
 * events, its tournament id and a page index to open at.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.SpecialEvents;
import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.adapters.general.Item;

import java.util.ArrayList;

/**
 * Special-events widget row, from the home page's special_events section.
 */
public class HomeTournamentWidgetItem extends Item {

    private SpecialEvents specialEvents;
    private int scrollToPosition;

    public HomeTournamentWidgetItem(SpecialEvents specialEvents, int scrollToPosition) {
        this.specialEvents = specialEvents;
        this.scrollToPosition = scrollToPosition;
    }

    public ArrayList<ScheduleEvents> getSpecialEvents() {
        return specialEvents.getSpecialEvents();
    }

    public int getScrollToPosition() {
        return scrollToPosition;
    }

    public String getTournamentId() {
        return specialEvents.getTournamentId();
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_TOURNAMENT_WIDGET;
    }

    @Override
    public int getOrdNum() {
        // The order number comes from the wrapped special events, not from a constructor argument
        // as in the other home items.
        return specialEvents.getOrdNum();
    }
}
