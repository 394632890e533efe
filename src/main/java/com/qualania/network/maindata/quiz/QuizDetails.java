/*
 * Binds one "quiz_details" element: its id, name, start and end times, answer time, background
 * image and picture change time as strings, each empty when missing, plus its QuizQuestion
 * children in document order. A solved flag that starts false is kept beside the parsed data and
 * changes only through setGameSolved.
 */
package com.qualania.network.maindata.quiz;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * gameSolved is local state, not read from XML.
 */
@Root(name = "quiz_details", strict = false)
public class QuizDetails {

    @Attribute(name = "quiz_id", required = false)
    private String quizId = "";

    @Attribute(name = "name", required = false)
    private String name = "";

    @Attribute(name = "time_start", required = false)
    private String timeStart = "";

    @Attribute(name = "time_end", required = false)
    private String timeEnd = "";

    /**
     * Unparsed text. A caller that needs a number must parse it, for example "15" to 15, and must
     * handle the empty default.
     */
    @Attribute(name = "answer_time", required = false)
    private String answerTime = "";

    @Attribute(name = "background_img", required = false)
    private String backgroundImg = "";

    @Attribute(name = "pic_change_time", required = false)
    private String picChangeTime = "";

    @ElementList(inline = true, name = "quiz_question", required = false)
    private ArrayList<QuizQuestion> quizQuestions = new ArrayList<>();

    private boolean gameSolved;

    public String getQuizId() {
        return quizId;
    }

    public String getName() {
        return name;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getPicChangeTime() {
        return picChangeTime;
    }

    /**
     * Returns the live list, which is empty rather than null when the quiz has no questions.
     */
    public ArrayList<QuizQuestion> getQuizQuestions() {
        return quizQuestions;
    }

    public boolean isGameSolved() {
        return gameSolved;
    }

    public void setGameSolved(boolean gameSolved) {
        this.gameSolved = gameSolved;
    }
}
