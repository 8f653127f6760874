package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.GivenAnswerForQCMHelper;
import com.qualelor.ecni.database.GivenAnswerForQROCHelper;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.fragments.RecordDescriptionFragment;
import com.qualelor.ecni.models.GivenAnswerQCM;
import com.qualelor.ecni.models.GivenAnswerQROC;
import com.qualelor.ecni.models.Record;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Jobs 9 and 10 on the seeded record "Douleur thoracique" (Cardiologie, first record): question 1
 * QCM, question 2 QROC in two parts, question 3 QCM.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressiveQuizTest {

    /**
     * DatabaseHandler keeps its instance in a static field, which outlives a test in Robolectric's
     * shared sandbox: dropping it makes the next start copy the seeded database afresh. A read
     * first waits for the queued writes, so that the file can be closed.
     */
    @Before
    @After
    public void freshDatabase() throws ReflectiveOperationException {
        Field instance = DatabaseHandler.class.getDeclaredField("mDatabaseHandler");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            QuestionHelper.getQuestionsIDSByRecord(QuestionHelper.getTableName(), 1);
            ((DatabaseHandler) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    @Test
    public void quizScoresEachAnswerUnlocksTheNextAndSubmitsTheRecord() {
        HomeActivity home = startRecord();
        assertEquals("Question 1", text(home, R.id.questionNumber));

        // Troponine (2, PMZ) and scintigraphie (-1).
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 2);
        AppDriver.tap(home, R.id.validateAnswerButton);
        DialogFragment confirm = dialog(home, BaseEvaluationFragment.S_DIALOG_TAG);
        assertTrue(confirm.getDialog().isShowing());
        assertEquals("Question 1", text(home, R.id.questionNumber));
        press(confirm);

        assertEquals("Question 2", text(home, R.id.questionNumber));
        ListView questions = (ListView) shown(home, R.id.questions_listView);
        assertFalse(questions.getAdapter().isEnabled(0));
        assertTrue(questions.getAdapter().isEnabled(1));
        assertFalse(shown(home, R.id.save_record_button).isEnabled());
        // Parts in their order, one display variant each, the accent of the second part ignored.
        ((EditText) shown(home, R.id.answerEditText)).setText("Infarctus du myocarde/Kardégic");
        AppDriver.tap(home, R.id.validateAnswerButton);
        press(dialog(home, BaseEvaluationFragment.S_DIALOG_TAG));

        assertEquals("Question 3", text(home, R.id.questionNumber));
        assertEquals("Soumettre", text(home, R.id.validateAnswerButton));
        assertTrue(shown(home, R.id.save_record_button).isEnabled());
        // Angioplastie (3, PMZ) only.
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tap(home, R.id.validateAnswerButton);

        assertEquals("8", text(home, R.id.fragment_results_percentage_score));
        WebView main = (WebView) shown(home, R.id.fragment_results_new_record_description);
        assertTrue(Shadows.shadowOf(main).getLastLoadDataWithBaseURL().data.contains("reperfusion en urgence"));
        assertNotNull(shown(home, R.id.End_of_quiz_view));
        assertNull(shown(home, R.id.save_record_button));

        Record record = RecordHelper.getRecordsBySpecializationId(1).get(0);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(8, record.getBestScore());
        assertEquals("[1, 3]", qcmIds(GivenAnswerForQCMHelper.getGivenAnswerByQuestionId(1)));
        assertEquals("[5]", qcmIds(GivenAnswerForQCMHelper.getGivenAnswerByQuestionId(3)));
        ArrayList<GivenAnswerQROC> typed = GivenAnswerForQROCHelper.getGivenAnswerByQuestionId(2);
        assertEquals(2, typed.size());
        assertEquals("INFARCTUS DU MYOCARDE", typed.get(0).getGivenAnswer());
        assertEquals("KARDÉGIC", typed.get(1).getGivenAnswer());
    }

    @Test
    public void reviewShowsTheCorrectAnswersQuestionByQuestion() {
        HomeActivity home = startRecord();
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 2);
        AppDriver.tap(home, R.id.validateAnswerButton);
        press(dialog(home, BaseEvaluationFragment.S_DIALOG_TAG));
        ((EditText) shown(home, R.id.answerEditText)).setText("Infarctus du myocarde/Kardégic");
        AppDriver.tap(home, R.id.validateAnswerButton);
        press(dialog(home, BaseEvaluationFragment.S_DIALOG_TAG));
        AppDriver.tap(home, R.id.validateAnswerButton);
        AppDriver.tap(home, R.id.fragment_results_see_correct_answers);

        // QCM: a right answer ticked (red, points in blue, PMZ mark), a right one missed (points in
        // blue), a wrong one ticked (green), a wrong MZ one left (MZ mark).
        assertEquals("Question 1", text(home, R.id.questionNumber));
        ViewGroup rows = (ViewGroup) shown(home, R.id.correctedAnswersLayout);
        assertEquals(4, rows.getChildCount());
        TextView ticked = (TextView) rows.getChildAt(0);
        assertEquals("Dosage de la troponine 2 pts", ticked.getText().toString());
        assertEquals(color(R.color.red), colourAt(ticked, 0));
        assertEquals(color(R.color.blue), colourAt(ticked, 24));
        assertEquals(0x7f0200fb, leftIcon(ticked));
        TextView missed = (TextView) rows.getChildAt(1);
        assertEquals(0, colourAt(missed, 0));
        assertEquals(color(R.color.blue), colourAt(missed, missed.length() - 1));
        assertEquals(R.drawable.ic_coche_blanc, leftIcon(missed));
        assertEquals(color(R.color.green), colourAt((TextView) rows.getChildAt(2), 0));
        assertEquals(R.drawable.ic_croix_red, leftIcon((TextView) rows.getChildAt(2)));
        assertEquals(0, colourAt((TextView) rows.getChildAt(3), 0));
        assertEquals(R.drawable.ic_croix_green, leftIcon((TextView) rows.getChildAt(3)));

        // QROC: the typed parts with the found variants in green, then the expected answers and
        // their points.
        AppDriver.tap(home, R.id.validateAnswerButton);
        assertEquals("Question 2", text(home, R.id.questionNumber));
        TextView typed = (TextView) shown(home, R.id.theCorrectedAnswersTextView);
        assertEquals("INFARCTUS DU MYOCARDE/KARDEGIC", typed.getText().toString());
        assertEquals(color(0x7f0b001d), colourAt(typed, 0));
        assertEquals(0, colourAt(typed, 12));
        assertEquals(color(0x7f0b001d), colourAt(typed, 22));
        TextView expected = (TextView) shown(home, R.id.goodAnswerTextView);
        assertEquals("Bonnes réponses : Syndrome coronarien aigu / Aspirine (sur 4 points)", expected.getText().toString());
        assertEquals(color(0x7f0b0016), colourAt(expected, expected.length() - 1));

        // The answered-questions list opens any question; the last one has no next button.
        ListView list = (ListView) shown(home, R.id.questions_listView);
        assertEquals(3, list.getAdapter().getCount());
        AppDriver.tapItem(home, R.id.questions_listView, 2);
        assertEquals("Question 3", text(home, R.id.questionNumber));
        assertNull(shown(home, R.id.validateAnswerButton));
    }

    @Test
    public void lastQuestionSubmitsAndALowerScoreLeavesTheBest() {
        // Question 3 taken out of the record, so that the QROC question 2 is its last; a best
        // score of 5 kept from an earlier try.
        AppDriver.startHome();
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("UPDATE question SET id_dossier = ? WHERE id = ?", new Object[]{99, 3});
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("UPDATE dossier SET user_best_score = ? WHERE id = ?", new Object[]{5, 1});
        HomeActivity home = startRecord();
        assertFalse("Soumettre".equals(text(home, R.id.validateAnswerButton)));
        assertFalse(shown(home, R.id.save_record_button).isEnabled());
        AppDriver.tap(home, R.id.validateAnswerButton);
        press(dialog(home, BaseEvaluationFragment.S_DIALOG_TAG));

        assertEquals("Question 2", text(home, R.id.questionNumber));
        assertEquals("Soumettre", text(home, R.id.validateAnswerButton));
        assertTrue(shown(home, R.id.save_record_button).isEnabled());
        ((EditText) shown(home, R.id.answerEditText)).setText("Syndrome coronarien aigu");
        AppDriver.tap(home, R.id.validateAnswerButton);

        assertEquals("2", text(home, R.id.fragment_results_percentage_score));
        Record record = RecordHelper.getRecordsBySpecializationId(1).get(0);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(5, record.getBestScore());
    }

    /** Records grid → first record → start, confirmed: question 1 is shown. */
    private static HomeActivity startRecord() {
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        AppDriver.tap(home, R.id.fragment_record_description_start_quiz_button);
        press(dialog(home, RecordDescriptionFragment.S_DIALOG_TAG));
        return home;
    }

    /** The dialog under this tag in any fragment manager, nested ones included. */
    private static DialogFragment dialog(HomeActivity home, String tag) {
        DialogFragment found = find(home.getSupportFragmentManager(), tag);
        assertNotNull("no dialog " + tag, found);
        return found;
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) != null) {
            return (DialogFragment) manager.findFragmentByTag(tag);
        }
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                DialogFragment found = fragment == null ? null : find(fragment.getChildFragmentManager(), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void press(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static View shown(HomeActivity home, int id) {
        return AppDriver.shown(home.getWindow().getDecorView(), id);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) shown(home, id)).getText().toString();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The colour of the last foreground span over this character, 0 when none. */
    private static int colourAt(TextView view, int at) {
        int colour = 0;
        if (view.getText() instanceof Spanned) {
            for (ForegroundColorSpan span : ((Spanned) view.getText()).getSpans(at, at + 1, ForegroundColorSpan.class)) {
                colour = span.getForegroundColor();
            }
        }
        return colour;
    }

    private static int leftIcon(TextView view) {
        return Shadows.shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static String qcmIds(ArrayList<GivenAnswerQCM> given) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (GivenAnswerQCM answer : given) {
            ids.add(answer.getGivenAnswerId());
        }
        return ids.toString();
    }
}
