package com.dordatia.adapters.gamequiz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualania.network.maindata.quiz.QuizQuestion;

/**
 * An answer row was tapped: its layout, its index, the question, the letter box, the answer text
 * and the letter.
 */
public interface AnswersClickListener {
    void onAnswerClick(LinearLayout answerLayout, int position, QuizQuestion quizQuestion, LinearLayout imageLayout, TextView answer, TextView label);
}
