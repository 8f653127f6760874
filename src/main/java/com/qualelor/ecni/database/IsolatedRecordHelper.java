/*
 * Reads the dossier_isole rows of a specialization and updates their best score and status. The
 * read blocks the caller until DatabaseOperationWrapper's background task builds the list, and
 * returns null on any exception. Each update is queued as a background task and returns
 * immediately, so callers get neither a row count nor an error. An update that matches no row
 * changes nothing.
 */
package com.qualelor.ecni.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.models.IsolatedRecord;

import java.util.ArrayList;

public class IsolatedRecordHelper {

    public interface Columns {
        static final String ID = "id";
        static final String SPE_ID = "id_specialization";
        static final String DOS_NAME = "nom_dos";
        static final String DOS_STATUS = "state_dos";
        static final String DOS_BEST_SCORE = "user_best_score";
    }

    public static final String TABLE_NAME = "dossier_isole";

    public static ArrayList<IsolatedRecord> getRecordsBySpecializationId(final int specId) {

        final SQLiteDatabase db = DatabaseHandler.getInstance().getReadableDatabase();

        return DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.ReadOperation<ArrayList<IsolatedRecord>>() {
            @Override
            public Cursor query() {

                // Rows are filtered by specialization and sorted by id, in ascending order since
                // no direction is given.
                return db.query(TABLE_NAME, null, Columns.SPE_ID +
                        " = ? ", new String[]{String.valueOf(specId)}, null, null, Columns.ID);
            }

            @Override
            public ArrayList<IsolatedRecord> load(Cursor cursor) {

                ArrayList<IsolatedRecord> isolatedRecords = new ArrayList<>();

                // An unknown specialization gives an empty cursor, so the loop is skipped and an
                // empty list is returned.
                cursor.moveToFirst();
                while (cursor.isAfterLast() == false) {
                    isolatedRecords.add(new IsolatedRecord(cursor));
                    cursor.moveToNext();
                }

                return isolatedRecords;
            }
        });
    }

    public static void updateBestScoreByRecordId(final int recordId, final int newScore) {


        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues newValues = new ContentValues();

                // The score is written as given and is not compared with the stored one, so a
                // lower score overwrites a higher best.
                newValues.put(Columns.DOS_BEST_SCORE, newScore);

                db.update(TABLE_NAME, newValues,
                        Columns.ID + " = ? ", new String[]{String.valueOf(recordId)});

            }
        });
    }

    public static void updateRecordStatusByRecordId(final int recordId, final String newStatus) {


        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues newValues = new ContentValues();

                // Any string is stored unchecked; unlockRecordBySpecializationID writes
                // EvaluationStatus.ready to the same column.
                newValues.put(Columns.DOS_STATUS, newStatus);

                db.update(TABLE_NAME, newValues,
                        Columns.ID + " = ? ", new String[]{String.valueOf(recordId)});

            }
        });
    }

    /**
     * Débloque  tous les enregistrements associés à un id spécialisation
     */
    public static void unlockRecordBySpecializationID(final int specializationId) {


        DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.WriteOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ContentValues newValues = new ContentValues();

                // Every record of the specialization gets this status in one update, whatever its
                // current status.
                newValues.put(Columns.DOS_STATUS, EvaluationStatus.ready.toString());

                db.update(TABLE_NAME, newValues, IsolatedRecordHelper.Columns.SPE_ID +
                        " = ? ", new String[]{String.valueOf(specializationId)});
            }
        });
    }
}
