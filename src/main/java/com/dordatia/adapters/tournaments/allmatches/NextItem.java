/*
 * Row model for an upcoming fixture: it wraps one schedule event and reports TYPE_NEXT, so the
 * adapter binds it through the fixtures view holder.
 */
package com.dordatia.adapters.tournaments.allmatches;

import com.qualania.network.schedule.ScheduleEvents;
import com.dordatia.adapters.general.Item;

public class NextItem extends Item {
    ScheduleEvents event;

    public NextItem(ScheduleEvents event) {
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
        return TYPE_NEXT;
    }
}
