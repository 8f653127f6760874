/*
 * Column names shared by both answer tables, which each helper's Columns interface extends.
 */
package com.qualelor.ecni.database;

public class BaseAnswerHelper {

    public interface Columns {
        String QUESTION_ID = "id_question";
        String ANSWER_SCORE = "score_reponse";
        String ANSWER_PMZ = "pmz_reponse";
        String ID = "id";
    }

}
