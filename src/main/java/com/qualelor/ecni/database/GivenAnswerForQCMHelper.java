/*
 * Reads and inserts the checked QCM answers attached to a given_answers row, stored in
 * given_answers_qcm and keyed by that row's id. Reads block until DatabaseOperationWrapper's
 * background task returns. Inserts are queued and return at once.
 */
package com.qualelor.ecni.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.models.GivenAnswerQCM;

import java.util.ArrayList;

public class GivenAnswerForQCMHelper {

    public interface Columns extends BaseGivenAnswerHelper.Columns {

        String GIVEN_ANSWER = "answer";
    }

    public static final String TABLE_NAME = "given_answers_qcm";

    public static ArrayList<GivenAnswerQCM> getGivenAnswerByQuestionId(final int id) {
        final SQLiteDatabase db = DatabaseHandler.getInstance().getReadableDatabase();

        return DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.ReadOperation<ArrayList<GivenAnswerQCM>>() {
            @Override
            public Cursor query() {
                // Rows are found through the question id held in given_answers, so answers
                // inserted under an id with no given_answers row are never read back; both id
                // columns carry the same value because of the join condition.
                return db.rawQuery(
                        "SELECT * FROM " + TABLE_NAME
                                + " INNER JOIN given_answers"
                                + " ON " + TABLE_NAME + ".id=given_answers.id"
                                + " WHERE given_answers.id_question =?",
                        new String[]{String.valueOf(id)});
            }

            @Override
            public ArrayList<GivenAnswerQCM> load(Cursor cursor) {
                ArrayList<GivenAnswerQCM> answersQCM = new ArrayList<>();

                // On an empty result moveToFirst fails, isAfterLast is true and the list stays
                // empty; an exception yields null instead.
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    answersQCM.add(new GivenAnswerQCM(cursor));
                    cursor.moveToNext();
                }

                return answersQCM;
            }
        });
    }

    public static void insertGivenAnswerQCM(final Integer id, final ArrayList<Integer> givenAnswers) {
        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues values = new ContentValues();

                // Chaque entrée contient l'ID de la réponse donnée + une réponse cochée
                for (int i = 0; i <= givenAnswers.size() - 1; i++) {
                    // This id is matched against given_answers.id by the read's join, not against
                    // a question id.
                    values.put("id", id);
                    values.put(Columns.GIVEN_ANSWER, givenAnswers.get(i));
                    // One transaction covers the whole loop, so an insert that throws leaves none
                    // of the answers stored.
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    values.clear();
                }

            }
        });
    }
}
