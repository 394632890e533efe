/*
 * Maps a schedule reply in three sections, each holding its own list of event entries, so a match
 * is read as a ScheduleEvents under history, live or next. Because strict is false, unknown
 * elements and attributes are skipped rather than failing the parse.
 */
package com.qualania.network.schedule;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Document root "schedule", with the sections "history", "live" and "next" of "event" entries.
 */
@Root(name = "schedule", strict = false)
public class Schedule {

    /**
     * Each section starts as an empty holder, so when the reply leaves a section out, the getter
     * returns that empty holder rather than null.
     */
    @Element(name = "history", required = false)
    private HistoryGames historyGames = new HistoryGames();

    @Element(name = "live", required = false)
    private LiveGames liveGames = new LiveGames();

    @Element(name = "next", required = false)
    private NextGames nextGames = new NextGames();

    public HistoryGames getHistoryGames() {
        return historyGames;
    }

    public LiveGames getLiveGames() {
        return liveGames;
    }

    public NextGames getNextGames() {
        return nextGames;
    }

    public static class HistoryGames {

        /**
         * Inline means the event elements sit directly inside the section element, with no wrapper
         * element around the list.
         */
        @ElementList(inline = true, name = "event", required = false)
        private ArrayList<ScheduleEvents> historyEvents = new ArrayList<>();

        public ArrayList<ScheduleEvents> getHistoryEvents() {
            return historyEvents;
        }
    }

    public static class LiveGames {

        @ElementList(inline = true, name = "event", required = false)
        private ArrayList<ScheduleEvents> liveEvents = new ArrayList<>();

        public ArrayList<ScheduleEvents> getLiveEvents() {
            return liveEvents;
        }
    }

    public static class NextGames {

        @ElementList(inline = true, name = "event", required = false)
        private ArrayList<ScheduleEvents> nextEvents = new ArrayList<>();

        public ArrayList<ScheduleEvents> getNextEvents() {
            return nextEvents;
        }
    }
}
