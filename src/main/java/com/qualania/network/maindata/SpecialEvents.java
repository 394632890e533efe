/*
 * Maps a special_events block: its ordnum and tournament id, plus its event children read as
 * ScheduleEvents, the same type the schedule uses.
 */
package com.qualania.network.maindata;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "special_events", strict = false)
public class SpecialEvents {

    /**
     * ordnum is an int and stays 0 when the attribute is missing.
     */
    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @Attribute(name = "tournament_id", required = false)
    private String tournamentId = "";

    @ElementList(inline = true, name = "event", required = false)
    private ArrayList<ScheduleEvents> specialEvents = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public ArrayList<ScheduleEvents> getSpecialEvents() {
        return specialEvents;
    }
}
