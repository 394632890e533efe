/*
 * Maps one quiz element with Simple XML to its quiz_id, name and score attributes, each "" when
 * absent.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A quiz the user played and the score reached (profile activity).
 */
@Root(name = "quiz", strict = false)
public class QuizProfile {

    @Attribute(name = "quiz_id", required = false)
    private String quizId;

    @Attribute(name = "name", required = false)
    private String name;

    /**
     * The score is kept as a string and is "" when absent, so guard it before parsing it as a
     * number.
     */
    @Attribute(name = "score", required = false)
    private String score;

    public QuizProfile() {
        quizId = "";
        name = "";
        score = "";
    }

    public String getQuizId() {
        return quizId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
