/*
 * Extends AnswerQCMHelper and exposes reponse_isole_qcm as its table name through a static getter.
 */
package com.qualelor.ecni.database;

public class IsolatedAnswerQCMHelper extends AnswerQCMHelper {

    public static final String TABLE_NAME = "reponse_isole_qcm";

    public static String getTableName() {
        return TABLE_NAME;
    }
}
