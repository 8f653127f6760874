/*
 * Checks that leaving a running quiz goes through the stop dialog tagged by IntermediateFragment.
 * Back and a tap on the specialization name in the header both open it. Its positive button leaves
 * to the records grid, its negative button keeps the question, and the home button goes straight
 * to the specialization grid with an empty back stack. Back asks only while a question is on
 * screen; from an opened but unstarted progressive record, it returns to the grid directly.
 */
package com.qualelor.ecni;

import static com.qualelor.ecni.AppDriver.press;
import static com.qualelor.ecni.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.fragments.IntermediateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13: leaving a running quiz asks first; the home button goes home. The quiz is the first
 * progressive record of Cardiologie, started, on its question 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveQuizTest {

    @Test
    public void backAsksAndStopLeavesToTheRecordsGrid() {
        HomeActivity home = AppDriver.startQuiz();
        assertNotNull(shown(home, R.id.questionDeclarationWebView));
        // onBackPressed is called directly, then the looper is idled so the dialog fragment is
        // added before it is looked up.
        home.onBackPressed();
        AppDriver.idle();

        DialogFragment stop = AppDriver.dialog(home, IntermediateFragment.S_DIALOG_TAG);
        assertTrue(stop.getDialog().isShowing());
        // The question stays underneath while the dialog asks.
        assertNotNull(shown(home, R.id.questionDeclarationWebView));
        // Stop returns to the records grid, not to the home grid.
        press(stop, AlertDialog.BUTTON_POSITIVE);

        assertNull(shown(home, R.id.questions_listView));
        assertNotNull(shown(home, R.id.evaluationGridView));
    }

    @Test
    public void headerAsksContinueStaysAndHomeButtonGoesHome() {
        HomeActivity home = AppDriver.startQuiz();
        assertNotNull(shown(home, R.id.questionDeclarationWebView));
        AppDriver.tap(home, R.id.specialization_name_text_view);

        DialogFragment stop = AppDriver.dialog(home, IntermediateFragment.S_DIALOG_TAG);
        assertTrue(stop.getDialog().isShowing());
        // Continue closes the dialog and keeps the same question on screen.
        press(stop, AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(shown(home, R.id.questionDeclarationWebView));

        // The home button skips the records grid. The back stack is emptied as well, so no quiz
        // screen remains behind the home grid.
        AppDriver.tap(home, R.id.home_imageButton);
        assertNotNull(shown(home, R.id.gridview));
        assertNull(shown(home, R.id.questions_listView));
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Back asks only while a question is on screen, in an isolated quiz as well. */
    @Test
    public void backAsksOnlyWhileAQuestionIsShown() {
        // false opens the progressive records. Tapping the first one opens the record but shows no
        // question, so back must leave without asking.
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        home.onBackPressed();
        AppDriver.idle();
        assertNull(AppDriver.dialog(home, IntermediateFragment.S_DIALOG_TAG));
        assertNotNull(shown(home, R.id.evaluationGridView));

        // The same back press on an isolated record, which opens straight onto a question, must
        // ask.
        home = AppDriver.openRecords(0, true);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        home.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.dialog(home, IntermediateFragment.S_DIALOG_TAG).getDialog().isShowing());
        assertNotNull(shown(home, R.id.questionDeclarationWebView));
    }
}
