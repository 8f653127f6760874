package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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

    private static EvaluationStatus lockedRecordStatus() {
        return RecordHelper.getRecordsBySpecializationId(1).get(LOCKED_RECORD - 1).getEvaluationStatus();
    }

    /** A process restart: the DatabaseHandler singleton is dropped, then the application starts again. */
    private void restart() throws Exception {
        freshDatabase();
        RuntimeEnvironment.getApplication().onCreate();
    }
}
