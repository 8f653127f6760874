/*
 * At process start, keeps the application context in a static field and creates a shared Volley
 * request queue, then sets up shared preferences and the database. The database is told whether
 * the installed version code is higher than the one stored in preferences. When it is, the stored
 * value is updated during that same check.
 */
package com.qualelor.ecni.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.networking.base.RequestQueueFactory;
import com.qualelor.ecni.utils.SharedPreferencesUtil;

public class ECNIApplication extends Application {

    private static Context sContext;
    private static RequestQueue sRequestQueue = null;

    public static Context getAppContext() {
        return ECNIApplication.sContext;
    }

    /**
     * The queue is created from the stored context and started on the first call; later calls
     * return the same instance.
     */
    public static RequestQueue getRequestQueue() {
        if (sRequestQueue == null) {
            sRequestQueue = RequestQueueFactory.create(sContext);
            sRequestQueue.start();
        }

        return sRequestQueue;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The context must be stored before getRequestQueue runs, because the queue is built from
        // it.
        ECNIApplication.sContext = getApplicationContext();
        ECNIApplication.sRequestQueue = getRequestQueue();

        if(ECNIApplication.sContext != null){
            // Preferences are set up first because hasVersionCodeChanged reads and writes the
            // stored version through them.
            SharedPreferencesUtil.initialSetup(ECNIApplication.sContext);
            DatabaseHandler.init(ECNIApplication.sContext, hasVersionCodeChanged());
        }
    }

    private boolean hasVersionCodeChanged() {
        boolean hasChanged       = false;
        int versionCodeInPrefs   = SharedPreferencesUtil.getSharedPrefVersion();
        int versionCode          = getVersionCode();

        // With a stored version of 3 and an installed version of 4, the stored value becomes 4 and
        // true is returned. An equal or lower version returns false and leaves the stored value
        // alone.
        if (versionCode > versionCodeInPrefs) {
            SharedPreferencesUtil.setSharedPrefVersion(versionCode);
            hasChanged = true;
        }

        return hasChanged;
    }


    private int getVersionCode() {
        // If the lookup fails, -1 is returned, so the check reports no change unless the stored
        // version is lower still.
        int version = -1;
        try {
            if(ECNIApplication.sContext!=null) {
                version = ECNIApplication.sContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays -1 when the package info is unavailable
        }

        return version;
    }
}
