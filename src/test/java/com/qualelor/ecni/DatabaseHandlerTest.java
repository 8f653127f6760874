package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The seed database is copied again after a version code rise, and only then. */
public class DatabaseHandlerTest extends AppDriver {

    private static final int LOCKED_RECORD = 3;

    @Test
    public void databaseRecopiedOnlyWhenStoredVersionCodeIsLower() throws Exception {
        restart();
        assertEquals(EvaluationStatus.lock, lockedRecordStatus());
        RecordHelper.updateRecordStatusByRecordId(LOCKED_RECORD, EvaluationStatus.ready.toString());
        // Writes run on the same serial executor as reads, so this read also waits for the write.
        assertEquals(EvaluationStatus.ready, lockedRecordStatus());

        Context context = RuntimeEnvironment.getApplication();
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        SharedPreferencesUtil.setSharedPrefVersion(versionCode - 1);
        restart();
        assertEquals(EvaluationStatus.lock, lockedRecordStatus());
        assertEquals(versionCode, SharedPreferencesUtil.getSharedPrefVersion());

        RecordHelper.updateRecordStatusByRecordId(LOCKED_RECORD, EvaluationStatus.ready.toString());
        assertEquals(EvaluationStatus.ready, lockedRecordStatus());
        restart();
        assertEquals(EvaluationStatus.ready, lockedRecordStatus());
    }

    @Test
    public void failedWriteLeavesTheDatabaseToOtherThreads() throws Exception {
        AppDriver.startHome();
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("ALTER TABLE dossier RENAME TO dossier_kept");
        // Fails in the background: no table dossier.
        RecordHelper.updateRecordStatusByRecordId(1, EvaluationStatus.complete.toString());
        FutureTask<Integer> count = new FutureTask<>(() -> {
            // Queued after the write, so this read waits for it to end.
            RecordHelper.getRecordsBySpecializationId(1);
            try (Cursor cursor = DatabaseHandler.getInstance().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM dossier_kept", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        new Thread(count).start();
        assertEquals(6, (int) count.get(10, TimeUnit.SECONDS));
    }

    private static EvaluationStatus lockedRecordStatus() {
        return RecordHelper.getRecordsBySpecializationId(1).get(LOCKED_RECORD - 1).getEvaluationStatus();
    }

    /** A process restart: the DatabaseHandler singleton is dropped, then the application starts again. */
    private void restart() throws Exception {
        freshDatabase();
        RuntimeEnvironment.getApplication().onCreate();
    }
}
