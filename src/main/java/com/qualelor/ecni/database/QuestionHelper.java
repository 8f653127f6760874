/*
 * Reads the questions that belong to one record from a question-style table, either as full
 * Question objects built from each row or as just their ids. Each method takes the shared readable
 * database from DatabaseHandler and hands executeNotCriticalOperation a ReadOperation. The
 * operation's query step builds the cursor, and its load step walks that cursor into a list. Both
 * methods filter on id_dossier and sort by id, so their results list the same rows in the same
 * order.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.models.Question;

import java.util.ArrayList;

public class QuestionHelper {
    public static final String TABLE_NAME = "question";

    public static String getTableName() {
        return TABLE_NAME;
    }

    /**
     * The table is a parameter rather than TABLE_NAME, so the caller picks which table to read,
     * and that table must have id and id_dossier columns.
     */
    public static ArrayList<Question> getQuestionsByRecord(final String table, final int recordId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<ArrayList<Question>>() {
            @Override
            public Cursor query() {
                // The record id is a bound argument: recordId 7 becomes the string "7" matched
                // against id_dossier. A null column list returns every column for the Question
                // constructor to read.
                return readableDatabase.query(table, null, Columns.DOS_ID + " = ?",
                        new String[] {String.valueOf(recordId)}, null, null, Columns.ID);
            }

            @Override
            public ArrayList<Question> load(Cursor cursor) {
                ArrayList<Question> questions = new ArrayList<>();
                // On an empty cursor moveToFirst leaves it after the last row, so the loop never
                // runs and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    questions.add(new Question(cursor));
                    cursor.moveToNext();
                }
                return questions;
            }
        });
    }


    public static ArrayList<Integer> getQuestionsIDSByRecord(final String table, final int recordId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<ArrayList<Integer>>() {
            @Override
            public Cursor query() {
                return readableDatabase.query(table,
                        new String[]{Columns.ID}, Columns.DOS_ID + " = ?",
                        new String[] {String.valueOf(recordId)}, null, null, Columns.ID);
            }

            @Override
            public ArrayList<Integer> load(Cursor cursor) {
                ArrayList<Integer> questionsIds = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Only the id column was requested, so index 0 is always that id.
                    questionsIds.add(cursor.getInt(0));
                    cursor.moveToNext();
                }
                return questionsIds;
            }
        });
    }

    public interface Columns {
        String ID = "id";
        String DOS_ID = "id_dossier";
        String QUESTION_DECLARATION = "enonce_question";
        String QUESTION_TYPE = "type_question";
        String QUESTION_MEDIA = "media_question";
        String QUESTION_EXPL = "explication_question";
        String QUESTION_EXPL_MEDIA = "media_explication_question";
    }
}
