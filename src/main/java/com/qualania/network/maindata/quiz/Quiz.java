/*
 * Binds a "quiz" element: an int ordnum attribute, which stays 0 when absent, and its QuizDetails
 * children in document order, in a list that stays empty when none appear.
 */
package com.qualania.network.maindata.quiz;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "quiz", strict = false)
public class Quiz {

    @Attribute(name = "ordnum", required = false)
    private int ordNum;

    @ElementList(inline = true, name = "quiz_details", required = false)
    private ArrayList<QuizDetails> quizDetails = new ArrayList<>();

    public int getOrdNum() {
        return ordNum;
    }

    public ArrayList<QuizDetails> getQuizDetails() {
        return quizDetails;
    }
}
