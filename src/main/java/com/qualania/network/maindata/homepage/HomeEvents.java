/*
 * Splits the home events into next and live groups. Each group is a wrapper whose event children
 * are read as ScheduleEvents.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.schedule.ScheduleEvents;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * "next" and "live" each hold "event" elements; both are never null.
 */
@Root(name = "events", strict = false)
public class HomeEvents {

    @Element(name = "next", required = false)
    private Events next = new Events();

    @Element(name = "live", required = false)
    private Events live = new Events();

    public Events getNext() {
        return next;
    }

    public Events getLive() {
        return live;
    }

    /**
     * One class serves both wrappers. It is static so it can be created on its own when the
     * document is read.
     */
    public static class Events {

        /**
         * Empty when a wrapper has no event children.
         */
        @ElementList(inline = true, name = "event", required = false)
        private ArrayList<ScheduleEvents> homeEvents = new ArrayList<>();

        public ArrayList<ScheduleEvents> getHomeEvents() {
            return homeEvents;
        }
    }
}
