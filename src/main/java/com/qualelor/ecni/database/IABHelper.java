/*
 * Reads the iab_pr value from the first row of the iab table, blocking the caller until
 * DatabaseOperationWrapper's background task returns.
 */
package com.qualelor.ecni.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class IABHelper {

    public interface Columns {
        String IAB_PR = "iab_pr";
    }

    public static final String TABLE_NAME = "iab";

    public static String getIAB(){

        final SQLiteDatabase db = DatabaseHandler.getInstance().getReadableDatabase();

        return DatabaseOperationWrapper.executeNotCriticalOperation(new DatabaseOperationWrapper.ReadOperation<String>() {
            @Override
            public Cursor query() {
                return db.query(TABLE_NAME, null, null, null, null, null, null);
            }

            @Override
            public String load(Cursor cursor) {
                // Only the first row is read; any exception in query or load makes the call return
                // null.
                cursor.moveToFirst();
                return BaseModelHelper.getStringValueAtColumn(cursor, Columns.IAB_PR);
            }
        });
    }
}
