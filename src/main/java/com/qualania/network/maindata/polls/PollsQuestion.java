/*
 * Binds one "polls_question" element: its question text, empty when missing, and its PollsAnswer
 * children in document order. An answered flag that starts false is kept alongside.
 */
package com.qualania.network.maindata.polls;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * questionAnwsered is local state, not read from XML.
 */
@Root(name = "polls_question", strict = false)
public class PollsQuestion {

    @Attribute(name = "polls_question_content", required = false)
    private String pollsQuestionContent = "";

    @ElementList(inline = true, name = "polls_answer", required = false)
    private ArrayList<PollsAnswer> pollsAnswers = new ArrayList<>();

    private boolean questionAnwsered;

    public String getPollsQuestionContent() {
        return pollsQuestionContent;
    }

    public ArrayList<PollsAnswer> getPollsAnswers() {
        // Returns the list itself, so setting a flag on one of its answers changes this question's
        // data.
        return pollsAnswers;
    }

    public boolean isQuestionAnswered() {
        return questionAnwsered;
    }

    public void setQuestionAnswered(boolean questionAnswered) {
        this.questionAnwsered = questionAnswered;
    }
}
