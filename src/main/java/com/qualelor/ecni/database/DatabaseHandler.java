/*
 * Keeps one SQLiteOpenHelper for the app's database, which ships prebuilt in the assets and is
 * copied into the app's databases directory instead of being created by SQL. init must run before
 * the first getInstance, because the constructor and the copy both read the stored context.
 * getInstance builds the helper lazily and copies the asset when the file is missing or a copy is
 * forced. A higher version constant later triggers onUpgrade, which forces another copy.
 */
package com.qualelor.ecni.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualelor.ecni.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static DatabaseHandler mDatabaseHandler = null;
    private static Context mStaticContext;
    private static boolean mForceCopyDatabase;

    private DatabaseHandler(Context context) {
        super(context, Constants.S_DATABASE_NAME, null, Constants.S_DATABASE_VERSION);
    }

    public static void init(Context context, boolean forceCopyDB) {
        mStaticContext = context;
        mForceCopyDatabase = forceCopyDB;
    }

    public static DatabaseHandler getInstance() {
        if (mDatabaseHandler == null) {
            mDatabaseHandler = new DatabaseHandler(mStaticContext);
            mDatabaseHandler.createDataBase();
        }
        return mDatabaseHandler;
    }

    public void createDataBase() {
        // An IOException is printed and not rethrown, so callers carry on with whatever file is in
        // place.
        boolean appDBExists = checkDataBaseFileExists();
        if (mForceCopyDatabase || !appDBExists) {
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void copyDataBase() throws IOException {
        InputStream input = mStaticContext.getAssets().open(Constants.S_DATABASE_NAME);
        String outFileName = getDatabasePath();
        File f = new File(mStaticContext.getApplicationInfo().dataDir + Constants.S_DB_PATH);
        f.delete();
        if (!f.exists())
            f.mkdir();
        OutputStream output = new FileOutputStream(outFileName);
        // Streams the asset in 1024-byte chunks until read reports no more data.
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }

    private String getDatabasePath() {
        return mStaticContext.getApplicationInfo().dataDir + "/databases/" + Constants.S_DATABASE_NAME;
    }

    private boolean checkDataBaseFileExists() {
        File checkDB = mStaticContext.getDatabasePath(Constants.S_DATABASE_NAME);
        return checkDB.exists();
    }

    /**
     * Left empty because the tables come from the copied asset.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        try {
            // Setting the flag makes createDataBase overwrite the file even though it exists; the
            // flag stays set afterwards.
            mForceCopyDatabase = true;
            createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
