/*
 * Binds one "polls_details" element: its id, name, history flag, and start and end times as
 * strings, each empty when missing, along with its PollsQuestion children in document order. An
 * answered flag that starts false sits beside the parsed data and changes only through its setter.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One poll or survey. pollAnswered is local state, not read from XML.
 */
@Root(name = "polls_details", strict = false)
public class PollsDetails {

    @Attribute(name = "poll_id", required = false)
    private String poll_id = "";

    @Attribute(name = "poll_name", required = false)
    private String pollName = "";

    /**
     * Raw attribute text, not a boolean; comparing it is left to callers.
     */
    @Attribute(name = "is_history", required = false)
    private String isHistory = "";

    /**
     * Start and end times are unparsed text, and an absent one is an empty string, so parse and
     * check both before comparing them.
     */
    @Attribute(name = "time_start", required = false)
    private String timeStart = "";

    @Attribute(name = "time_ends", required = false)
    private String timeEnds = "";

    @ElementList(inline = true, name = "polls_question", required = false)
    private ArrayList<PollsQuestion> pollsQuestions = new ArrayList<>();

    private boolean pollAnswered;

    public String getPoll_id() {
        return poll_id;
    }

    public String getPollName() {
        return pollName;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnds() {
        return timeEnds;
    }

    public ArrayList<PollsQuestion> getPollsQuestions() {
        return pollsQuestions;
    }

    public boolean isPollAnswered() {
        return pollAnswered;
    }

    public void setPollAnswered(boolean pollAnswered) {
        this.pollAnswered = pollAnswered;
    }
}
