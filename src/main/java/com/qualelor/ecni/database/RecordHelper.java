/*
 * Reads and updates rows of the dossier table, where each row is a record that belongs to a
 * specialization and holds a state and a best score. Reads use a ReadOperation that queries and
 * then loads the cursor into Record objects. Writes use a WriteOperation whose execute step
 * receives the database to update. Both kinds are run through executeNotCriticalOperation. Column
 * names in these queries are written as literal strings and must match the table.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.database.DatabaseOperationWrapper.WriteOperation;
import com.qualelor.ecni.models.Record;

import java.util.ArrayList;

public class RecordHelper {
    public static final String TABLE_NAME = "dossier";

    public static ArrayList<Record> getRecordsBySpecializationId(final int specializationId) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<ArrayList<Record>>() {
            @Override
            public Cursor query() {
                // Rows are sorted by id, so the list follows id order. A specialization id with no
                // records gives an empty list, because the loop below never runs.
                return readableDatabase.query(TABLE_NAME, null, "id_specialization = ? ",
                        new String[] {String.valueOf(specializationId)}, null, null, "id");
            }

            @Override
            public ArrayList<Record> load(Cursor cursor) {
                ArrayList<Record> records = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    records.add(new Record(cursor));
                    cursor.moveToNext();
                }
                return records;
            }
        });
    }

    public static void updateBestScoreByRecordId(final int recordId, final int bestScore) {

        executeNotCriticalOperation(new WriteOperation() {
            @Override
            public void execute(SQLiteDatabase databaseInstance) {
                ContentValues contentValues = new ContentValues();

                // The given value replaces the stored score as is, with no comparison against the
                // current one, so any check that it really is a best score rests with the caller.
                contentValues.put("user_best_score", bestScore);
                databaseInstance.update(TABLE_NAME, contentValues, "id = ? ",
                        new String[] {String.valueOf(recordId)});

            }
        });

    }

    public static void updateRecordStatusByRecordId(final int recordId, final String recordStatus) {
        executeNotCriticalOperation(new WriteOperation() {
            @Override
            public void execute(SQLiteDatabase databaseInstance) {
                ContentValues contentValues = new ContentValues();

                // Only rows whose id matches are changed, and an id with no row leaves the table
                // as it was.
                contentValues.put("state_dos", recordStatus);
                databaseInstance.update(TABLE_NAME, contentValues, "id = ? ",
                        new String[] {String.valueOf(recordId)});

            }
        });
    }

    public static void unlockRecordBySpecializationID(final int specializationID) {
        executeNotCriticalOperation(new WriteOperation() {
            @Override
            public void execute(SQLiteDatabase databaseInstance) {
                ContentValues contentValues = new ContentValues();
                // Every record of the specialization gets the ready status in one update, whatever
                // state it held before.
                contentValues
                        .put("state_dos", EvaluationStatus.ready.toString());
                databaseInstance.update(TABLE_NAME, contentValues,
                        "id_specialization = ? ",
                        new String[] {String.valueOf(specializationID)});
            }
        });
    }

    /**
     * Adds the dossier-specific column names to those inherited from IsolatedRecordHelper.Columns.
     */
    public interface Columns extends IsolatedRecordHelper.Columns {
        String DOS_DECLARATION = "enonce_dos";
        String DOS_MEDIA1 = "media1_dos";
        String DOS_MEDIA2 = "media2_dos";
        String DOS_MEDIA3 = "media3_dos";
        String DOS_Q_PRINCIPALE = "Qprincipale";
    }
}
