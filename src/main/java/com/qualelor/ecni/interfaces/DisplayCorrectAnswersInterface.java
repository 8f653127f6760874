package com.qualelor.ecni.interfaces;

/**
 * <p>
 * This interface tell the activity hosting the quiz and the scoreboard to display the correct answers of a specialization.
 * </p>
 */
public interface DisplayCorrectAnswersInterface {

    /**
     * <p>
     * Display the correct answers.
     * </p>
     */
    void displayCorrectAnswers();

}
