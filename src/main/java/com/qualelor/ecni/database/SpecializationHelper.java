/*
 * Reads the specialite table, either as every specialization turned into Specialization objects or
 * as the id of one specialization found by its name. Both methods take the shared readable
 * database and pass a query step and a load step to executeNotCriticalOperation.
 */
package com.qualelor.ecni.database;

import static com.qualelor.ecni.database.DatabaseOperationWrapper.executeNotCriticalOperation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelor.ecni.database.DatabaseOperationWrapper.ReadOperation;
import com.qualelor.ecni.models.Specialization;

import java.util.ArrayList;

public class SpecializationHelper {
    public static final String TABLE_NAME = "specialite";

    public static ArrayList<Specialization> getAllSpecializations() {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<ArrayList<Specialization>>() {
            @Override
            public Cursor query() {
                // With no selection every row is returned, sorted by nom_spe so the list comes out
                // in name order.
                return readableDatabase.query(TABLE_NAME, null, null, null, null, null, Columns.SPE_NAME);
            }

            @Override
            public ArrayList<Specialization> load(Cursor cursor) {
                ArrayList<Specialization> specializations = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    specializations.add(new Specialization(cursor));
                    cursor.moveToNext();
                }
                return specializations;
            }
        });
    }

    public static Integer getSpecializationIdBySpecializationName(final String specializationName) {
        final SQLiteDatabase readableDatabase = DatabaseHandler.getInstance().getReadableDatabase();
        return executeNotCriticalOperation(new ReadOperation<Integer>() {
            @Override
            public Cursor query() {
                // Only the id column is fetched, and the name must match exactly through a bound
                // argument.
                return readableDatabase.query(TABLE_NAME, new String[] {Columns.ID}, Columns.SPE_NAME + "=?", new String[] {specializationName}, null, null, null);
            }

            @Override
            public Integer load(Cursor cursor) {
                // When no row matches, null is returned instead of an id, so callers must check
                // before unboxing. If several rows share the name, only the first row's id is
                // used.
                if (cursor != null && cursor.moveToFirst()) {
                    return BaseModelHelper.getIntValueAtColumn(cursor, Columns.ID);
                }
                return null;
            }
        });
        }

    public interface Columns {
        String ID = "id";
        String ID_STRING = "id_spe";
        String SPE_NAME = "nom_spe";
        String SPE_ORDER = "ordre_spe";
    }
}
