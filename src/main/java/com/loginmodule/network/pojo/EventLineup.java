package com.loginmodule.network.pojo;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The events for which the user already sent a line-up (login reply, "event_lineup").
 */
@Root(name = "event_lineup", strict = false)
public class EventLineup {

    @ElementList(inline = true, entry = "sport_event", required = false)
    private ArrayList<SportEventId> sportEventIdArrayList;

    public EventLineup() {
        sportEventIdArrayList = new ArrayList<>();
    }

    public ArrayList<SportEventId> getSportEventIdArrayList() {
        return sportEventIdArrayList;
    }
}
