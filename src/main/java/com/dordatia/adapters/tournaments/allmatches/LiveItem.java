/*
 * Row model for a live match: it wraps one schedule event and reports TYPE_LIVE, so the adapter
 * inflates the live layout and wires the tap that opens the live stream.
 */
package com.dordatia.adapters.tournaments.allmatches;

import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.adapters.general.Item;

public class LiveItem extends Item {
    ScheduleEvents event;

    public LiveItem(ScheduleEvents event) {
        this.event = event;
    }

    public ScheduleEvents getEvent() {
        return event;
    }

    public void setEvent(ScheduleEvents event) {
        this.event = event;
    }

    @Override
    public int getOrdNum() {
        return 0;
    }

    @Override
    public int getTypeItem() {
        return TYPE_LIVE;
    }
}
