/*
 * Reads answer rows for one question from a table named by the caller. Each method builds a
 * ReadOperation whose query opens a cursor on the shared readable database and whose load turns
 * that cursor into the result, then hands it to executeNotCriticalOperation. Columns adds this
 * table's solution, explanation and true/false column names to the shared ones.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.models.AnswerQCM;

import java.util.ArrayList;

public class AnswerQCMHelper {

    public static final String TABLE_NAME = "reponse_qcm";

    /**
     * The table name goes straight into the query while the question id is bound as an argument.
     * Rows come back in whatever order the database returns them, since no ordering is given.
     */
    public static ArrayList<AnswerQCM> getSuggestedAnswersForQuestion(final String table, final int id_question) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<ArrayList<AnswerQCM>>() {
            @Override
            public Cursor query() {
                return readableDatabase.query(
                        table, null, "id_question = ? ", new String[]{String.valueOf(id_question)},
                        null, null, null);
            }

            @Override
            public ArrayList<AnswerQCM> load(Cursor cursor) {
                ArrayList<AnswerQCM> answerQCMList = new ArrayList<>();
                // An empty cursor is already after its last row, so the loop never runs and an
                // empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    answerQCMList.add(new AnswerQCM(cursor));
                    cursor.moveToNext();
                }
                return answerQCMList;
            }
        });
    }

    /**
     * Returns the highest score reachable for a question: negative answer scores count as zero
     * before summing, so scores 2, -1 and 3 give 5.
     */
    public static Integer getMaxScore(final String table, final int questionId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<Integer>() {
            @Override
            public Cursor query() {
                return readableDatabase.rawQuery("SELECT SUM ( CASE WHEN " + BaseAnswerHelper.Columns.ANSWER_SCORE + " > 0 THEN " +
                        BaseAnswerHelper.Columns.ANSWER_SCORE + " ELSE 0 END) FROM " + table + " WHERE " +
                        BaseAnswerHelper.Columns.QUESTION_ID + " = ?", new String[]{String.valueOf(questionId)});
            }

            @Override
            public Integer load(Cursor cursor) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public interface Columns extends BaseAnswerHelper.Columns {
        String ANSWER_SOL = "solution_reponse";
        String ANSWER_EXPL = "explication_reponse";
        String ANSWER_TRUE_FALSE = "vraifaux_reponse";
        String ANSWER_MZ = "mz_reponse";
    }

}
