package com.qualelor.ecni.interfaces;

/**
 * <p>
 * This interface aim to start the evaluation from different fragments behaving the same way.
 * </p>
 */
public interface StartQuizInterface {

    /**
     * <p>
     * Action performed when user click on start quiz button
     * </p>
     */
    void onStartQuizAction();

}
