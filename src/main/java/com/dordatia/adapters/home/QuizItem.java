/*
 * Home list row wrapping one QuizDetails; getTypeItem reports TYPE_QUIZ, and getOrdNum returns the
 * number given at construction, and neither value changes afterwards.
 */
package com.dordatia.adapters.home;

import com.qualania.network.maindata.quiz.QuizDetails;
import com.dordatia.adapters.general.Item;

/**
 * Home row for one quiz.
 */
public class QuizItem extends Item {

    private QuizDetails quizDetails;
    private int ordNum;

    public QuizItem(QuizDetails quizDetails, int ordNum) {
        this.quizDetails = quizDetails;
        this.ordNum = ordNum;
    }

    public QuizDetails getQuizDetails() {
        return quizDetails;
    }

    @Override
    public int getTypeItem() {
        return TYPE_QUIZ;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }
}
