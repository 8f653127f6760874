/*
 * Reads answer rows for a question from reponse_qroc: the rows grouped by answer number, the total
 * score, and how many distinct answer numbers exist. Each method wraps a query and a
 * cursor-to-result step in a ReadOperation run through executeNotCriticalOperation on the shared
 * readable database. Columns adds this table's ordering, numbering and solution column names to
 * the shared ones.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.models.AnswerQROC;

import java.util.ArrayList;
import java.util.HashMap;

public class AnswerQROCHelper {

    public static final String TABLE_NAME = "reponse_qroc";

    public static HashMap<Integer, ArrayList<AnswerQROC>> getQROCAnswerByQuestionId(final int id_question) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<HashMap<Integer, ArrayList<AnswerQROC>>>() {
            @Override
            public Cursor query() {
                // Sorting by answer number lets load group the rows in one pass, because each
                // number then forms one contiguous run.
                return readableDatabase.query(
                        TABLE_NAME, null, Columns.QUESTION_ID + "=?", new String[]{String.valueOf(id_question)},
                        null, null, Columns.ANSWER_NO + " ASC");
            }

            @Override
            public HashMap<Integer, ArrayList<AnswerQROC>> load(Cursor cursor) {
                // Groups the answers by answer number, stored under zero-based keys
                HashMap<Integer, ArrayList<AnswerQROC>> answerQROCList = new HashMap<>();
                ArrayList<AnswerQROC> subAnswersList = new ArrayList<>();
                // key tracks the answer number of the run being built and starts at 1. If the
                // first row's number differs, the still-empty list is stored under key 0 before
                // that row starts a new run.
                int key = 1;
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    AnswerQROC answerQROC = new AnswerQROC(cursor);
                    if (answerQROC.getAnswerNumber() != key) {
                        // A new number closes the current run and stores it one below its answer
                        // number. For example, rows numbered 1, 1, 2 give {0: [first two rows], 1:
                        // [third row]}.
                        answerQROCList.put((key - 1), subAnswersList);
                        subAnswersList = new ArrayList<>();
                        key = answerQROC.getAnswerNumber();
                    }
                    subAnswersList.add(answerQROC);
                    cursor.moveToNext();
                }
                // Stores the last run; on an empty cursor this puts an empty list under key 0.
                answerQROCList.put((key - 1), subAnswersList);
                return answerQROCList;
            }
        });
    }

    public static Integer getMaxScore(final int questionId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<Integer>() {
            @Override
            public Cursor query() {
                // Unlike the maximum in AnswerQCMHelper, negative scores are summed as they are.
                return readableDatabase.rawQuery("SELECT SUM(" + BaseAnswerHelper.Columns.ANSWER_SCORE + ") " +
                        "FROM " + TABLE_NAME + " WHERE " + BaseAnswerHelper.Columns.QUESTION_ID + " = ?",
                        new String[]{String.valueOf(questionId)});
            }

            @Override
            public Integer load(Cursor cursor) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    public static Integer getNumberOfQuestions(final int questionId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<Integer>() {
            @Override
            public Cursor query() {
                // GROUP BY yields one row per distinct answer number, so the result is the number
                // of rows, not the COUNT value. Rows numbered 1, 1, 2 give 2 groups, and no rows
                // give 0.
                return readableDatabase.rawQuery("SELECT COUNT (" + Columns.ANSWER_NO + ") " +
                        "FROM " + TABLE_NAME + " WHERE " + Columns.QUESTION_ID + "=? " +
                        "GROUP BY " + Columns.ANSWER_NO, new String[]{String.valueOf(questionId)});
            }

            @Override
            public Integer load(Cursor cursor) {
                cursor.moveToFirst();
                return cursor.getCount();
            }
        });
    }

    public interface Columns extends BaseAnswerHelper.Columns {
        String ANSWER_ORDER = "ordre_reponse";
        String ANSWER_NO = "numero_reponse";
        String ANSWER_SOL_A = "sol_a_reponse";
        String ANSWER_SOL_B = "sol_b_reponse";
        String ANSWER_SOL_C = "sol_c_reponse";
        String ANSWER_SOL_A_AFFICHAGE = "sol_a_reponse_affichage";
        String ANSWER_SOL_B_AFFICHAGE = "sol_b_reponse_affichage";
        String ANSWER_SOL_C_AFFICHAGE = "sol_c_reponse_affichage";
    }

}
