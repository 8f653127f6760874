/*
 * Records, looks up and removes rows in given_answers keyed by question id. Writes go through
 * WriteOperation callbacks and reads through ReadOperation callbacks, both run by
 * executeNotCriticalOperation. A row's generated id is looked up afterwards by its question id.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.database.DatabaseOperationWrapper.WriteOperation;
import com.qualelor.ecni.models.BaseGivenAnswer;

public class BaseGivenAnswerHelper {

    public static final String TABLE_NAME = "given_answers";

    public static void insertBaseGivenAnswer(final BaseGivenAnswer givenAnswer) {
        executeNotCriticalOperation(new WriteOperation() {
            @Override
            public void execute(SQLiteDatabase database) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(Columns.QUESTION_ID, givenAnswer.getQuestionId());
                // Only the question id is stored. With CONFLICT_REPLACE, a row that clashes with
                // an existing one on a constraint replaces it instead of failing.
                database.insertWithOnConflict(
                        TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
        });
    }

    /**
     * Returns the id of the first row whose question id matches the given answer's.
     */
    public static Integer getIdForBaseGivenAnswer(final BaseGivenAnswer baseGivenAnswer) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<Integer>() {
            @Override
            public Cursor query() {
                // Only the id column is selected, which is the only column load reads.
                return readableDatabase.query(
                        TABLE_NAME, new String[]{BaseGivenAnswerHelper.Columns.ID},
                        Columns.QUESTION_ID + "=?", new String[]{String.valueOf(baseGivenAnswer.getQuestionId())}
                        , null, null, null);
            }

            @Override
            public Integer load(Cursor cursor) {
                cursor.moveToFirst();
                return BaseModelHelper.getIntValueAtColumn(cursor, Columns.ID);
            }
        });
    }

    /**
     * Removes every row for the question id, not just one.
     */
    public static void deleteGivenAnswerByQuestionID(final int questionID) {
        executeNotCriticalOperation(new WriteOperation() {
            @Override
            public void execute(SQLiteDatabase database) {
                database.delete(
                        TABLE_NAME, Columns.QUESTION_ID + "=?", new String[]{String.valueOf(questionID)});
            }
        });
    }

    public interface Columns {
        String QUESTION_ID = "id_question";
        String ID = "id";
    }

}
