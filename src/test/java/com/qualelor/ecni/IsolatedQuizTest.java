/*
 * Plays the isolated questions of Cardiologie through the home activity. Tapping a ready record
 * opens its question list, and both the list and the validate button move between questions.
 * Saving scores the record and opens the results, from which the correction can be reviewed; a
 * locked record does not open at all. The shown question is identified by a phrase of the HTML in
 * its statement web view, read by question(), and answers are ticked by list position through
 * tick(). Stored state is then read back through IsolatedRecordHelper for specialization 1.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.models.IsolatedRecord;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Job 11: the isolated questions of Cardiologie (seed records 11, ready, and 12, locked).
 */
public class IsolatedQuizTest extends AppDriver {

    @Test
    public void readyRecordIsAnsweredSubmittedReviewedAndStored() {
        // The first home grid entry, Cardiologie, opened on its isolated records; grid position 0
        // is the ready record 11.
        HomeActivity home = AppDriver.openRecords(0, true);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        assertTrue(question(home).contains("facteurs de risque"));

        // The list moves between the questions, both ways.
        AppDriver.tapItem(home, R.id.questions_listView, 1);
        assertTrue(question(home).contains("HTA essentielle"));
        AppDriver.tapItem(home, R.id.questions_listView, 0);
        assertTrue(question(home).contains("facteurs de risque"));

        // Question 101: the three right answers, 1 point each.
        tick(home, 0, 1, 3);
        AppDriver.tap(home, R.id.validateAnswerButton);
        assertTrue(question(home).contains("HTA essentielle"));
        // Question 102: the PMZ (1) and the other right answer (2).
        tick(home, 0, 1);
        // Saving ends the quiz from question 102 without validating it first, and its ticks still
        // count.
        AppDriver.tap(home, R.id.save_record_button);

        // 6 = 3 from question 101 (three right answers at 1 point each) + 3 from question 102 (the
        // PMZ at 1 plus the other right answer at 2).
        assertEquals("6", text(home, R.id.fragment_results_percentage_score));
        WebView results = (WebView) AppDriver.shown(home.getWindow().getDecorView(), R.id.fragment_results_new_record_description);
        // A missing field would appear as the text null in the built HTML, so the description must
        // not contain it anywhere.
        assertFalse(Shadows.shadowOf(results).getLastLoadDataWithBaseURL().data.contains("null"));
        AppDriver.tap(home, R.id.fragment_results_see_correct_answers);
        // One corrected row per suggested answer of question 101.
        assertEquals(4, ((ViewGroup) AppDriver.shown(home.getWindow().getDecorView(), R.id.correctedAnswersLayout)).getChildCount());
        // The review opens on the first question again, and the list still reaches the second.
        assertTrue(question(home).contains("facteurs de risque"));
        AppDriver.tapItem(home, R.id.questions_listView, 1);
        assertTrue(question(home).contains("HTA essentielle"));

        // Record 11 is the first isolated record of specialization 1; its stored best score is the
        // 6 just earned.
        IsolatedRecord stored = IsolatedRecordHelper.getRecordsBySpecializationId(1).get(0);
        assertEquals(EvaluationStatus.complete, stored.getEvaluationStatus());
        assertEquals(6, stored.getBestScore());
    }

    @Test
    public void questionWithOneSuggestedAnswerShowsItsEarlierTick() {
        AppDriver.startHome();
        // The home screen is started first so the database exists before it is edited. This
        // deletion leaves question 101 with only its answer of id 101, so the list below holds one
        // row.
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("DELETE FROM reponse_isole_qcm WHERE id_question = ? AND id <> ?", new Object[]{101, 101});
        HomeActivity home = AppDriver.openRecords(0, true);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        // The single row is ticked and validated, which stores the tick before moving to question
        // 102.
        tick(home, 0);
        AppDriver.tap(home, R.id.validateAnswerButton);
        assertTrue(question(home).contains("HTA essentielle"));

        // Back on question 101, its stored tick is shown again.
        AppDriver.tapItem(home, R.id.questions_listView, 0);
        ListView answers = (ListView) AppDriver.shown(home.getWindow().getDecorView(), R.id.suggestedAnswersListView);
        assertEquals(1, answers.getCount());
        assertTrue(answers.isItemChecked(0));
    }

    @Test
    public void lockedRecordStaysLocked() {
        HomeActivity home = AppDriver.openRecords(0, true);
        // Position 1 is the locked record 12. The tap must leave the grid on screen and open no
        // question list.
        AppDriver.tapItem(home, R.id.evaluationGridView, 1);

        assertNull(AppDriver.shown(home.getWindow().getDecorView(), R.id.questions_listView));
        assertNotNull(AppDriver.shown(home.getWindow().getDecorView(), R.id.evaluationGridView));
        // The stored status stays lock, not just the screen.
        assertEquals(EvaluationStatus.lock, IsolatedRecordHelper.getRecordsBySpecializationId(1).get(1).getEvaluationStatus());
    }

    /** Ticks these suggested answers of the shown question. */
    private static void tick(HomeActivity home, int... positions) {
        // Rows are tapped in the given order. Because a tap toggles a row, tapping an already
        // ticked row would untick it.
        for (int position : positions) {
            AppDriver.tapItem(home, R.id.suggestedAnswersListView, position);
        }
    }

    /** The statement of the shown question, as loaded in its web view. */
    private static String question(HomeActivity home) {
        WebView view = (WebView) AppDriver.shown(home.getWindow().getDecorView(), R.id.questionDeclarationWebView);
        // The last data loaded with a base URL is the statement's HTML, so callers check it with
        // contains().
        return Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
