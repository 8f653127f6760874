/*
 * Stores and reads String answers for a question in given_answers_qroc, keyed by a given_answers
 * row id. Reads block until DatabaseOperationWrapper's background task returns the list, or null
 * on failure. Inserts run later in the background and return at once.
 */
package com.qualelor.ecni.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.models.GivenAnswerQROC;

import java.util.ArrayList;

public class GivenAnswerForQROCHelper {

    public interface Columns extends BaseGivenAnswerHelper.Columns {

        String GIVEN_ANSWER = "given_answer";
    }

    public static final String TABLE_NAME = "given_answers_qroc";

    public static ArrayList<GivenAnswerQROC> getGivenAnswerByQuestionId(final int id) {
        final SQLiteDatabase db = DatabaseHandler.getInstance().getReadableDatabase();

        return DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.ReadOperation<ArrayList<GivenAnswerQROC>>() {
            @Override
            public Cursor query() {
                // The join on given_answers maps the question id to answer rows; the two id
                // columns match, so reading id from either table gives the same value.
                return db.rawQuery(
                        "SELECT * FROM " + TABLE_NAME
                                + " INNER JOIN given_answers"
                                + " ON " + TABLE_NAME + ".id=given_answers.id"
                                + " WHERE given_answers.id_question =?",
                        new String[]{String.valueOf(id)});
            }

            @Override
            public ArrayList<GivenAnswerQROC> load(Cursor cursor) {
                ArrayList<GivenAnswerQROC> answersQROC = new ArrayList<>();

                // With no rows, isAfterLast is true at once and an empty list is returned.
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    answersQROC.add(new GivenAnswerQROC(cursor));
                    cursor.moveToNext();
                }

                return answersQROC;
            }
        });
    }

    public static void insertGivenAnswerQROC(final Integer id, final ArrayList<String> givenAnswers) {
        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues values = new ContentValues();

                // An empty list inserts nothing; one row is written per string, all in one
                // transaction that is dropped if any insert throws.
                for (int i = 0; i <= givenAnswers.size() - 1; i++) {
                    values.put("id", id);
                    values.put(Columns.GIVEN_ANSWER, givenAnswers.get(i));
                    // If the table has a uniqueness constraint, CONFLICT_REPLACE deletes the
                    // clashing row before inserting, so a repeated key keeps only the last value.
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    values.clear();
                }

            }
        });
    }
}
