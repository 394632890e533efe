/*
 * Row model for a finished match: it wraps one schedule event and reports TYPE_HISTORY, so the
 * adapter binds it as a result row.
 */
package com.dordatia.adapters.tournaments.allmatches;

import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.adapters.general.Item;

public class HistoryItem extends Item {
    ScheduleEvents event;

    public HistoryItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    public void setEvent(ScheduleEvents event) {
        this.event = event;
    }

    /**
     * The ordinal is fixed at 0 for every history row.
     */
    @Override
    public int getOrdNum() {
        return 0;
    }

    public int getHeader() {
        return TYPE_HEADER_EVENT;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HISTORY;
    }
}
