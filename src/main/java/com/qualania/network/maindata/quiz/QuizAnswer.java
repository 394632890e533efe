/*
 * Binds one "quiz_answer" element's answer text and correct marker. Both are strings, empty when
 * missing, and the marker is not parsed into a boolean.
 */
package com.qualania.network.maindata.quiz;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "quiz_answer", strict = false)
public class QuizAnswer {

    @Attribute(name = "correct", required = false)
    private String correct = "";

    @Attribute(name = "answer", required = false)
    private String answer = "";

    public String getCorrect() {
        return correct;
    }

    public String getAnswer() {
        return answer;
    }
}
