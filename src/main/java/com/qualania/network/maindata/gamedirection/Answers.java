package com.qualania.network.maindata.gamedirection;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A side of the direction game ("left" or "right"); correct "1" marks the right one.
 */
@Root(name = "game_answers", strict = false)
public class Answers {

    @Attribute(name = "answer", required = false)
    private String answer = "";

    @Attribute(name = "correct", required = false)
    private String correct = "";

    public String getAnswer() {
        return answer;
    }

    public String getCorrect() {
        return correct;
    }
}
