/*
 * Binds one "quiz_question" element: its question text, font colour and question_img_ts as
 * strings, empty when missing, and its QuizAnswer children in document order.
 */
package com.qualania.network.maindata.quiz;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "quiz_question", strict = false)
public class QuizQuestion {

    @Attribute(name = "question", required = false)
    private String question = "";

    /**
     * Kept as sent. Any colour parsing happens in callers, which must allow for the empty default.
     */
    @Attribute(name = "font_color", required = false)
    private String fontColor = "";

    @Attribute(name = "question_img_ts", required = false)
    private String question_img_ts = "";

    @ElementList(inline = true, name = "quiz_answer", required = false)
    private ArrayList<QuizAnswer> quizAnswers = new ArrayList<>();

    public String getQuestion() {
        return question;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getQuestion_img_ts() {
        return question_img_ts;
    }

    public ArrayList<QuizAnswer> getQuizAnswers() {
        return quizAnswers;
    }
}
