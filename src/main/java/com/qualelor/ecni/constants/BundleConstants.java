/*
 * Holds the string keys under which dossier, question, quiz, score and specialization values are
 * put and read by name. The string literal is the key, not the constant name, so
 * S_DOSSIER_HEADER_WAS_SHOWN reads and writes "dossierHeaderIsShown". Changing a literal stops
 * values saved under the old key from being found.
 */
package com.qualelor.ecni.constants;

public class BundleConstants {

    public static final String S_DOSSIER = "dossier";
    public static final String S_DOSSIER_HEADER_WAS_SHOWN = "dossierHeaderIsShown";
    public static final String S_RECORD_PROGRESS_IS_SHOWN = "recordProgressIsShown";
    public static final String S_SELECTED_DOSSIER_POSITION = "selectedDossierPosition";
    public static final String S_NR_OF_QUESTIONS_ACCESSED = "questionsACCESSED";
    public static final String S_Q_PRINCIPALE = "qPrincipale";
    public static final String S_QUESTION_NR = "questionNR";
    public static final String S_QUIZ_STARTED = "quizStarted";
    public static final String S_QUIZ_ENDED = "quizEnded";
    public static final String S_FULL_SCREEN_IMAGE = "fullScreenImage";
    public static final String S_SCORE = "score";
    public static final String S_QUESTION = "question";
    public static final String S_IS_LAST_QUESTION = "isLastQuestion";
    public static final String S_SPECIALIZATION = "specialization";

}
