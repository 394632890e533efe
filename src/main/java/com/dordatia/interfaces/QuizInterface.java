/*
 * Callback to close a quiz, by id, without showing results.
 */
package com.dordatia.interfaces;

public interface QuizInterface {
    void dismissQuizWithoutResults(String quizId);
}
