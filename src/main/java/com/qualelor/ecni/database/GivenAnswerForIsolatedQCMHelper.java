/*
 * Reads, inserts and deletes the checked answers stored per question in given_answers_isole_qcm,
 * one row per checked answer. Every call goes through DatabaseOperationWrapper. The read blocks
 * the caller until a background task returns the list. Inserts and deletes are queued as
 * background tasks and return at once, so their failures are only printed and never reported to
 * the caller.
 */
package com.qualelor.ecni.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.models.GivenAnswerQCM;

import java.util.ArrayList;

public class GivenAnswerForIsolatedQCMHelper {


    public interface Columns extends BaseGivenAnswerHelper.Columns {

        String GIVEN_ANSWER = "answer";
    }

    public static final String TABLE_NAME = "given_answers_isole_qcm";

    public static ArrayList<GivenAnswerQCM> getGivenAnswerByQuestionId(final int id) {
        final SQLiteDatabase db = DatabaseHandler.getInstance().getReadableDatabase();

        // This ReadOperation sets no default object, so a failure in query or load returns null
        // rather than an empty list; with no matching rows the list is simply empty.
        return DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.ReadOperation<ArrayList<GivenAnswerQCM>>() {
            @Override
            public Cursor query() {
                return db.rawQuery(
                        "SELECT * FROM " + TABLE_NAME
                                + " WHERE " + TABLE_NAME + ".id_question =?",
                        new String[]{String.valueOf(id)});
            }

            @Override
            public ArrayList<GivenAnswerQCM> load(Cursor cursor) {
                ArrayList<GivenAnswerQCM> answersQCM = new ArrayList<>();

                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop is skipped.
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    answersQCM.add(new GivenAnswerQCM(cursor));
                    cursor.moveToNext();
                }

                return answersQCM;
            }
        });
    }

    public static void insertGivenAnswerQCM(final Integer idQuestion, final ArrayList<Integer> givenAnswers) {
        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues values = new ContentValues();

                // Chaque entrée de la table d'asso contient l'ID de la question + une réponse cochée
                for (int i = 0; i <= givenAnswers.size() - 1; i++) {
                    values.put("id_question", idQuestion);
                    values.put(Columns.GIVEN_ANSWER, givenAnswers.get(i));
                    // All inserts run in one transaction, so if one throws none is committed;
                    // CONFLICT_REPLACE replaces an existing row only when the new one breaks a
                    // uniqueness constraint of the table.
                    db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    values.clear();
                }

            }
        });
    }

    public static void deleteGivenAnswerByQuestionID(final int questionID) {
        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                // A question with no stored answers is not an error; zero rows are deleted.
                db.delete(TABLE_NAME, "id_question=?", new String[]{String.valueOf(questionID)});
            }
        });
    }

    public static void deleteAllGivenAnswers() {

        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                // A null where clause removes every row of the table.
                db.delete(TABLE_NAME, null, null);
            }
        });
    }
}
