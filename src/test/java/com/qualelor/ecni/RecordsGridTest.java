/*
 * Checks the records grid of the first specialization, as the records screen shows it. The first
 * test stores a state and a best score for record 2 through RecordHelper before opening the
 * screen. It then reads each cell's name, score text and state icon. The second test inserts a
 * fifth record with SQL and checks how many columns the grid gets.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.RecordHelper;

import org.junit.Test;

/**
 * Job 6: the records grid shows each record with its state and its score.
 */
public class RecordsGridTest extends AppDriver {

    @Test
    public void gridShowsEachRecordWithStateAndScore() {
        // Record 2 done with 1 point, as the app stores it after a submitted quiz.
        RecordHelper.updateRecordStatusByRecordId(2, "complete");
        // With this best score the complete cell reads "1/2": the stored best, a slash, then the
        // record's top score.
        RecordHelper.updateBestScoreByRecordId(2, 1);

        HomeActivity home = AppDriver.openRecords(0, false);
        GridView grid = (GridView) AppDriver.shown(home.getWindow().getDecorView(), R.id.evaluationGridView);
        assertEquals(4, grid.getCount());

        // Ready: no state icon, top score 3 + 4 + 4 of its three questions (QCM, QROC, QCM).
        View ready = grid.getChildAt(0);
        assertEquals("Douleur thoracique", text(ready, R.id.adapter_item_available_record_item_textview));
        // A record that was never done shows only its top score after the slash, with nothing
        // before it.
        assertEquals("/11", text(ready, R.id.adapter_item_record_title_textview));
        // A ready record has no background on its status image, unlike complete and locked ones.
        assertNull(ready.findViewById(R.id.adapter_item_record_status_imageview).getBackground());

        View complete = grid.getChildAt(1);
        assertEquals("1/2", text(complete, R.id.adapter_item_record_title_textview));
        assertEquals(R.drawable.btn_check_on_holo_dark, stateIcon(complete));

        View locked = grid.getChildAt(2);
        assertEquals("Palpitations", text(locked, R.id.adapter_item_available_record_item_textview));
        // A locked record also shows its top score with nothing before the slash.
        assertEquals("/2", text(locked, R.id.adapter_item_record_title_textview));
        assertEquals(R.drawable.ic_lock_holo_dark, stateIcon(locked));
    }

    @Test
    public void oddRecordCountStillFitsInTwoRows() {
        AppDriver.startHome();
        // Adds record 99 as ready, with an empty statement, to specialization 1, making five
        // records in all.
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("INSERT INTO dossier (id, id_specialization, nom_dos, "
                + "state_dos, enonce_dos) VALUES (?, 1, ?, 'ready', '')", new Object[]{99, "Syncope"});

        HomeActivity home = AppDriver.openRecords(0, false);
        GridView grid = (GridView) AppDriver.shown(home.getWindow().getDecorView(), R.id.evaluationGridView);
        assertEquals(5, grid.getCount());
        // Five records in two rows need 3 columns: 5 / 2 rounded up, which lays out as 3 + 2.
        assertEquals(3, grid.getNumColumns());
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
