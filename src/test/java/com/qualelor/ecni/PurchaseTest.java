package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.widget.GridView;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.IABHelper;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.util.IabHelper;
import com.qualelor.ecni.util.IabResult;
import com.qualelor.ecni.util.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Job 7: a locked record starts the in-app purchase of its specialization. The billing stand-in
 * never pays, so the record stays locked; only PaidHome below, among the tests, pays.
 */
public class PurchaseTest extends AppDriver {

    /** The home screen with a store that pays every purchase, and the products asked for. */
    public static class PaidHome extends HomeActivity {
        final List<String> mSkus = new ArrayList<>();

        @Override
        public void launchIAB(String sku, IabHelper.OnIabPurchaseFinishedListener listener) {
            mSkus.add(sku);
            listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase());
        }
    }

    @Test
    public void lockedRecordStaysLockedWhenThePurchaseIsNotPaid() {
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 2);

        // Still on the grid, the record shown and stored locked, no record opened.
        assertEquals(R.drawable.ic_lock_holo_dark, stateIcon(grid(home).getChildAt(2)));
        assertNull(AppDriver.shown(home.getWindow().getDecorView(), R.id.record_information_header));
        assertEquals(EvaluationStatus.lock, RecordHelper.getRecordsBySpecializationId(1).get(2).getEvaluationStatus());
        assertEquals(EvaluationStatus.lock, IsolatedRecordHelper.getRecordsBySpecializationId(1).get(1).getEvaluationStatus());
    }

    @Test
    public void paidPurchaseUnlocksTheRecordsOfItsSpecializationOnly() {
        PaidHome home = Robolectric.buildActivity(PaidHome.class).setup().get();
        AppDriver.idle();
        AppDriver.tapItem(home, R.id.gridview, 0);
        AppDriver.tap(home, R.id.fragment_textview_to_records);
        AppDriver.tapItem(home, R.id.evaluationGridView, 2);

        // The product is the specialization's id in lower case; the bought record opens.
        assertEquals(List.of("cardiologie"), home.mSkus);
        TextView header = (TextView) AppDriver.shown(home.getWindow().getDecorView(), R.id.record_information_header);
        assertEquals("Dossier progressif 3", header.getText().toString());

        // Every record of Cardiologie unlocked, progressive and isolated; Santé Publique's stay locked.
        for (int i = 0; i < 4; i++) {
            assertEquals(EvaluationStatus.ready, RecordHelper.getRecordsBySpecializationId(1).get(i).getEvaluationStatus());
        }
        assertEquals(EvaluationStatus.ready, IsolatedRecordHelper.getRecordsBySpecializationId(1).get(1).getEvaluationStatus());
        assertEquals(EvaluationStatus.lock, RecordHelper.getRecordsBySpecializationId(2).get(1).getEvaluationStatus());
        assertEquals(EvaluationStatus.lock, IsolatedRecordHelper.getRecordsBySpecializationId(2).get(1).getEvaluationStatus());

        // Back on the grid, the records show no lock any more.
        home.onBackPressed();
        AppDriver.idle();
        assertNull(grid(home).getChildAt(2).findViewById(R.id.adapter_item_record_status_imageview).getBackground());
        assertNull(grid(home).getChildAt(3).findViewById(R.id.adapter_item_record_status_imageview).getBackground());
    }

    @Test
    public void failedBillingKeyReadLeavesTheDatabaseToOtherThreads() throws Exception {
        // The seed holds no billing key: the read that each purchase starts with fails, answers null.
        assertNull(IABHelper.getIAB());
        FutureTask<Integer> count = new FutureTask<>(() -> {
            try (Cursor cursor = DatabaseHandler.getInstance().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM dossier", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
        new Thread(count).start();
        assertEquals(6, (int) count.get(10, TimeUnit.SECONDS));
    }

    private static GridView grid(HomeActivity home) {
        return (GridView) AppDriver.shown(home.getWindow().getDecorView(), R.id.evaluationGridView);
    }
}
