package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.fragments.RecordDescriptionFragment;
import com.qualelor.ecni.models.Record;

import org.junit.Test;

/**
 * Job 8: a ready record opens its evaluation (statement, images, a start button that asks first,
 * a header with the record number that toggles the statement); and the best score it keeps.
 */
public class RecordEvaluationTest extends AppDriver {

    @Test
    public void readyRecordOpensItsStatementThenStartsTheQuizOnConfirmation() {
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        View root = home.getWindow().getDecorView();

        assertEquals("Dossier progressif 1", text(home, R.id.record_information_header));
        assertEquals("Dossier 1", text(home, R.id.fragment_dossier_progressif_number_text_view));
        WebView statement = (WebView) AppDriver.shown(root, R.id.fragment_explications_web_view);
        assertTrue(shadowOf(statement).getLastLoadDataWithBaseURL().data.contains("Monsieur D., 58 ans"));
        ViewGroup images = (ViewGroup) AppDriver.shown(root, R.id.linear_layout_fragment_record_description_container);
        assertEquals(1, images.getChildCount());
        assertEquals(R.drawable.ecg_dossier1, shadowOf(((ImageView) images.getChildAt(0)).getDrawable()).getCreatedFromResId());

        AppDriver.tap(home, R.id.fragment_record_description_start_quiz_button);
        assertNull("no question before the start is confirmed", AppDriver.shown(root, R.id.questionNumber));
        confirm(home, RecordDescriptionFragment.S_DIALOG_TAG);
        assertEquals("Question 1", text(home, R.id.questionNumber));
        assertNull(AppDriver.shown(root, R.id.fragment_explications_web_view));

        // The header brings the statement back over the question, without the start button; the
        // info button hides it again.
        AppDriver.tap(home, R.id.record_information_header);
        assertNotNull(AppDriver.shown(root, R.id.fragment_explications_web_view));
        assertNull(AppDriver.shown(root, R.id.fragment_record_description_start_quiz_button));
        AppDriver.tap(home, R.id.fragment_dossier_progressif_info_button);
        assertNull(AppDriver.shown(root, R.id.fragment_explications_web_view));
    }

    @Test
    public void submitMarksTheRecordCompleteAndKeepsTheBestScoreOnlyWhenHigher() {
        RecordHelper.updateBestScoreByRecordId(2, 1);

        // Record 2 holds one question: ticking its PMZ answer scores 2, above the stored 1.
        submitRecord2(true);
        Record record = RecordHelper.getRecordsBySpecializationId(1).get(1);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(2, record.getBestScore());

        // Missing the PMZ scores 0, below the best kept.
        submitRecord2(false);
        record = RecordHelper.getRecordsBySpecializationId(1).get(1);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(2, record.getBestScore());
    }

    private static void submitRecord2(boolean tickPmz) {
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 1);
        AppDriver.tap(home, R.id.fragment_record_description_start_quiz_button);
        confirm(home, RecordDescriptionFragment.S_DIALOG_TAG);
        if (tickPmz) {
            AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        }
        // The last question's button submits the record.
        AppDriver.tap(home, R.id.validateAnswerButton);
    }
}
