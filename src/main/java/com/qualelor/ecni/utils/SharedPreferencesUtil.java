/*
 * Stores the previous app version code in the default shared preferences. initialSetup must run
 * first; until then, reads return -1 and writes are dropped.
 */
package com.qualelor.ecni.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

    private static SharedPreferences sSharedPreferences;

    private static final String SHARED_PREF_VERSION    = "previousVersionCode";

    public static void initialSetup(Context context){
        sSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getSharedPrefVersion() {
        // -1 also means that no version has ever been saved.
        return sSharedPreferences != null ? sSharedPreferences.getInt(SHARED_PREF_VERSION, -1) : -1;
    }

    public static void setSharedPrefVersion(int version) {
        if (sSharedPreferences != null)
            sSharedPreferences.edit().putInt(SHARED_PREF_VERSION, version).apply();
    }
}
