/*
 * Plays and reviews the seeded progressive record through the home activity. Each validated answer
 * waits for the positive button of BaseEvaluationFragment's dialog. That confirmation moves on to
 * the next question and disables the answered one in the list. On the last question the button
 * reads Soumettre and submits directly, which scores the record, stores the ticks and typed parts,
 * and opens the results. submitAndReview replays one fixed run and opens the correction; the
 * helpers at the end read span colours, left icons and stored answer ids.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.models.GivenAnswerQCM;
import com.qualelor.ecni.models.GivenAnswerQROC;
import com.qualelor.ecni.models.Record;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * Jobs 9 and 10 on the seeded record "Douleur thoracique" (Cardiologie, first record): question 1
 * QCM, question 2 QROC in two parts, question 3 QCM.
 */
public class ProgressiveQuizTest extends AppDriver {

    @Test
    public void quizScoresEachAnswerUnlocksTheNextAndSubmitsTheRecord() {
        HomeActivity home = startQuiz();
        assertEquals("Question 1", text(home, R.id.questionNumber));

        // Troponine (2, PMZ) and scintigraphie (-1).
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 2);
        // Validating only opens the confirmation. The question stays at 1 until the positive
        // button is pressed.
        AppDriver.tap(home, R.id.validateAnswerButton);
        DialogFragment confirm = dialog(home, BaseEvaluationFragment.S_DIALOG_TAG);
        assertTrue(confirm.getDialog().isShowing());
        assertEquals("Question 1", text(home, R.id.questionNumber));
        press(confirm, AlertDialog.BUTTON_POSITIVE);

        assertEquals("Question 2", text(home, R.id.questionNumber));
        ListView questions = (ListView) shown(home, R.id.questions_listView);
        // The answered question is disabled in the list and the current one enabled. Saving stays
        // off until the last question.
        assertFalse(questions.getAdapter().isEnabled(0));
        assertTrue(questions.getAdapter().isEnabled(1));
        assertFalse(shown(home, R.id.save_record_button).isEnabled());
        // Parts in their order, one display variant each, the accent of the second part ignored.
        ((EditText) shown(home, R.id.answerEditText)).setText("Infarctus du myocarde/Kardégic");
        AppDriver.tap(home, R.id.validateAnswerButton);
        // The QROC answer goes through the same confirmation as the QCM one.
        confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);

        assertEquals("Question 3", text(home, R.id.questionNumber));
        // On the last question the button becomes Soumettre and saving is allowed, so the tap
        // below submits without a dialog.
        assertEquals("Soumettre", text(home, R.id.validateAnswerButton));
        assertTrue(shown(home, R.id.save_record_button).isEnabled());
        // Angioplastie (3, PMZ) only.
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tap(home, R.id.validateAnswerButton);

        // 8 = 1 for question 1 (troponine 2, scintigraphie -1) + 4 for question 2 (both parts
        // found at 2 each) + 3 for question 3 (angioplastie).
        assertEquals("8", text(home, R.id.fragment_results_percentage_score));
        WebView main = (WebView) shown(home, R.id.fragment_results_new_record_description);
        assertTrue(Shadows.shadowOf(main).getLastLoadDataWithBaseURL().data.contains("reperfusion en urgence"));
        // The results screen closes the quiz: the end view shows and the save button is gone.
        assertNotNull(shown(home, R.id.End_of_quiz_view));
        assertNull(shown(home, R.id.save_record_button));

        Record record = RecordHelper.getRecordsBySpecializationId(1).get(0);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(8, record.getBestScore());
        // Ticks are stored as answer ids, not list positions: rows 0 and 2 give ids 1 and 3.
        assertEquals("[1, 3]", qcmIds(GivenAnswerForQCMHelper.getGivenAnswerByQuestionId(1)));
        assertEquals("[5]", qcmIds(GivenAnswerForQCMHelper.getGivenAnswerByQuestionId(3)));
        ArrayList<GivenAnswerQROC> typed = GivenAnswerForQROCHelper.getGivenAnswerByQuestionId(2);
        assertEquals(2, typed.size());
        // Typed parts are stored split at the slash and upper-cased, with the accent of KARDÉGIC
        // kept.
        assertEquals("INFARCTUS DU MYOCARDE", typed.get(0).getGivenAnswer());
        assertEquals("KARDÉGIC", typed.get(1).getGivenAnswer());
    }

    @Test
    public void reviewShowsTheCorrectAnswersQuestionByQuestion() {
        // Question 1 scored as in the first test, question 3 submitted with nothing ticked.
        HomeActivity home = submitAndReview("Infarctus du myocarde/Kardégic");

        // QCM: a right answer ticked (red, points in blue, PMZ mark), a right one missed (points in
        // blue), a wrong one ticked (green), a wrong MZ one left (MZ mark).
        assertEquals("Question 1", text(home, R.id.questionNumber));
        ViewGroup rows = (ViewGroup) shown(home, R.id.correctedAnswersLayout);
        // One row per suggested answer of question 1, in list order.
        assertEquals(4, rows.getChildCount());
        TextView ticked = (TextView) rows.getChildAt(0);
        assertEquals("Dosage de la troponine 2 pts", ticked.getText().toString());
        assertEquals(color(R.color.red), colourAt(ticked, 0));
        // Index 24 lies in the points text after the 22-character answer name, so the blue span
        // covers the points rather than the name.
        assertEquals(color(R.color.blue), colourAt(ticked, 24));
        assertEquals(0x7f0200fb, leftIcon(ticked));
        TextView missed = (TextView) rows.getChildAt(1);
        // A missed right answer has no span on its name (0); only its trailing points are blue.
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
        // The shown text drops the accent (KARDEGIC) that the stored answer keeps.
        assertEquals("INFARCTUS DU MYOCARDE/KARDEGIC", typed.getText().toString());
        // Indexes 0 and 22 start INFARCTUS and KARDEGIC, the matched variants. Index 12, the space
        // after DU, is outside any match and carries no span.
        assertEquals(color(0x7f0b001d), colourAt(typed, 0));
        assertEquals(0, colourAt(typed, 12));
        assertEquals(color(0x7f0b001d), colourAt(typed, 22));
        TextView expected = (TextView) shown(home, R.id.goodAnswerTextView);
        assertEquals("Bonnes réponses : Syndrome coronarien aigu / Aspirine (sur 4 points)", expected.getText().toString());
        assertEquals(color(0x7f0b0016), colourAt(expected, expected.length() - 1));

        // The answered-questions list opens any question; the last one has no next button.
        ListView list = (ListView) shown(home, R.id.questions_listView);
        // All three answered questions are listed. Opening the last one shows no validate button,
        // since no question follows it.
        assertEquals(3, list.getAdapter().getCount());
        AppDriver.tapItem(home, R.id.questions_listView, 2);
        assertEquals("Question 3", text(home, R.id.questionNumber));
        assertNull(shown(home, R.id.validateAnswerButton));
    }

    @Test
    public void reviewHighlightsVariantsTypedInAnotherOrder() {
        HomeActivity home = submitAndReview("Infarctus, syndrome coronarien/Aspirine");
        AppDriver.tap(home, R.id.validateAnswerButton);

        TextView typed = (TextView) shown(home, R.id.theCorrectedAnswersTextView);
        assertEquals("INFARCTUS, SYNDROME CORONARIEN/ASPIRINE", typed.getText().toString());
        assertEquals(color(0x7f0b001d), colourAt(typed, 0));
        // Index 11 is the S of SYNDROME, after "INFARCTUS, ". A variant typed second within its
        // part is highlighted as well as the first.
        assertEquals(color(0x7f0b001d), colourAt(typed, 11));
    }

    @Test
    public void lastQuestionSubmitsAndALowerScoreLeavesTheBest() {
        // Question 3 taken out of the record, so that the QROC question 2 is its last; a best
        // score of 5 kept from an earlier try.
        AppDriver.startHome();
        // Moving question 3 to record 99 takes it out of record 1, so question 2 becomes its last.
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("UPDATE question SET id_dossier = ? WHERE id = ?", new Object[]{99, 3});
        // A stored best score of 5 sits above the 2 this run earns.
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("UPDATE dossier SET user_best_score = ? WHERE id = ?", new Object[]{5, 1});
        HomeActivity home = startQuiz();
        assertFalse("Soumettre".equals(text(home, R.id.validateAnswerButton)));
        assertFalse(shown(home, R.id.save_record_button).isEnabled());
        // Question 1 is validated with nothing ticked, so it scores 0.
        AppDriver.tap(home, R.id.validateAnswerButton);
        confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);

        assertEquals("Question 2", text(home, R.id.questionNumber));
        assertEquals("Soumettre", text(home, R.id.validateAnswerButton));
        assertTrue(shown(home, R.id.save_record_button).isEnabled());
        ((EditText) shown(home, R.id.answerEditText)).setText("Syndrome coronarien aigu");
        AppDriver.tap(home, R.id.validateAnswerButton);

        // One expected answer found at 2 points: 0 + 2 = 2, below the best of 5, which stays
        // stored.
        assertEquals("2", text(home, R.id.fragment_results_percentage_score));
        Record record = RecordHelper.getRecordsBySpecializationId(1).get(0);
        assertEquals(EvaluationStatus.complete, record.getEvaluationStatus());
        assertEquals(5, record.getBestScore());
    }

    /** Question 1: troponine and scintigraphie ticked; question 2: this text; question 3: none; then the review. */
    private static HomeActivity submitAndReview(String typed) {
        HomeActivity home = startQuiz();
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 0);
        AppDriver.tapItem(home, R.id.suggestedAnswersListView, 2);
        AppDriver.tap(home, R.id.validateAnswerButton);
        confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);
        ((EditText) shown(home, R.id.answerEditText)).setText(typed);
        AppDriver.tap(home, R.id.validateAnswerButton);
        confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);
        // Question 3 is the last, so this tap submits at once with nothing ticked.
        AppDriver.tap(home, R.id.validateAnswerButton);
        AppDriver.tap(home, R.id.fragment_results_see_correct_answers);
        return home;
    }

    private static int color(int id) {
        // Resolves a colour resource to its ARGB int, the form ForegroundColorSpan returns, so the
        // two compare directly.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The colour of the last foreground span over this character, 0 when none. */
    private static int colourAt(TextView view, int at) {
        int colour = 0;
        if (view.getText() instanceof Spanned) {
            // Each span overlapping [at, at + 1) overwrites the colour, so the last one returned
            // wins. Plain text or a character without spans gives 0.
            for (ForegroundColorSpan span : ((Spanned) view.getText()).getSpans(at, at + 1, ForegroundColorSpan.class)) {
                colour = span.getForegroundColor();
            }
        }
        return colour;
    }

    private static int leftIcon(TextView view) {
        // Index 0 of getCompoundDrawables is the left drawable; its shadow gives the resource id
        // it was created from.
        return Shadows.shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static String qcmIds(ArrayList<GivenAnswerQCM> given) {
        // The ids are kept in the order of the stored list, so they compare as a string such as
        // "[1, 3]".
        ArrayList<Integer> ids = new ArrayList<>();
        for (GivenAnswerQCM answer : given) {
            ids.add(answer.getGivenAnswerId());
        }
        return ids.toString();
    }
}
