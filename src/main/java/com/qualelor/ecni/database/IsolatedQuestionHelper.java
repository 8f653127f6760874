/*
 * Extends QuestionHelper and exposes question_isole as its table name through a static getter.
 */
package com.qualelor.ecni.database;

public class IsolatedQuestionHelper extends QuestionHelper {

    public static final String TABLE_NAME = "question_isole";

    public static String getTableName(){
        return TABLE_NAME;
    }
}
