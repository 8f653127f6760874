/*
 * Cursor-reading helpers that look columns up by name, plus a list helper that skips empty values.
 */
package com.qualelor.ecni.database;

import android.database.Cursor;

import com.qualelor.ecni.utils.StringsUtil;

import java.util.ArrayList;

public class BaseModelHelper {

    public static String getStringValueAtColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public static String getImageNameWithoutExtension(Cursor cursor, String columnName) {
        String imageName = getStringValueAtColumn(cursor, columnName);
        // A null column value stays null. Otherwise the name is lower-cased before its extension
        // is stripped.
        return imageName != null? StringsUtil.getImageNameWithoutExtension(imageName.toLowerCase()) : null;
    }

    public static int getIntValueAtColumn(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * Adds the value only when StringsUtil.isNotEmptyOrNull accepts it, and returns the same list
     * so calls can be chained.
     */
    public static ArrayList<String> addValueToArrayIfNull(ArrayList<String> list, String value) {
        if (StringsUtil.isNotEmptyOrNull(value)) {
            list.add(value);
        }
        return list;
    }

}
