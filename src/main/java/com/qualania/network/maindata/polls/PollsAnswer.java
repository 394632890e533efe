/*
 * Binds one "polls_answer" element: its id, content, vote count and percentage as strings, each
 * empty when missing, plus a click flag that starts false.
 */
package com.qualania.network.maindata.polls;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * clicked is local state, not read from XML.
 */
@Root(name = "polls_answer", strict = false)
public class PollsAnswer {

    @Attribute(name = "polls_answer_id", required = false)
    private String polls_answer_id = "";

    @Attribute(name = "polls_answer_content", required = false)
    private String polls_answer_content = "";

    @Attribute(name = "votes", required = false)
    private String votes = "";

    @Attribute(name = "percentage", required = false)
    private String percentage = "";

    private boolean clicked;

    public String getPolls_answer_id() {
        return polls_answer_id;
    }

    public String getPolls_answer_content() {
        return polls_answer_content;
    }

    public String getVotes() {
        return votes;
    }

    /**
     * Votes and percentage are the only parsed fields with setters; both store the given text
     * unchanged.
     */
    public void setVotes(String votes) {
        this.votes = votes;
    }

    /**
     * Returned as sent, for example "35". Parse it before using it as a number, and expect an
     * empty string when the attribute was absent.
     */
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
