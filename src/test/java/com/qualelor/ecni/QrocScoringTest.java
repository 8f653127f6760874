/*
 * Checks how a typed short answer to question 2 is scored, and how expected answers stored in
 * reponse_qroc are grouped into parts. Each scoring test shows the question's fragment once
 * through showQuestion2. It then calls score repeatedly, which puts new text in the answer field
 * and calls computeScore, so every assertion reuses one fragment. The grouping test writes its own
 * rows for question 99 and reads them back through AnswerQROCHelper.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.database.AnswerQROCHelper;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionROCFragment;
import com.qualelor.ecni.models.AnswerQROC;
import com.qualelor.ecni.utils.StringsUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * QROC scoring (QuestionROCFragment.computeScore) on the seeded question 2, shown by its fragment.
 * Part 1: SYNDROME CORONARIEN or INFARCTUS, 2 points; part 2: ASPIRINE, ACETYLSALICYLIQUE or
 * KARDEGIC, 2 points.
 */
public class QrocScoringTest extends AppDriver {

    @Test
    public void typedAnswerIsSplitIntoItsPartsInOrder() {
        QuestionROCFragment question = showQuestion2();
        // Extra words around an expected answer still count: "syndrome coronarien aigu" matches
        // SYNDROME CORONARIEN, so each part scores 2, for 4 in all.
        assertEquals(4, score(question, "syndrome coronarien aigu/aspirine"));
        // Each part is compared only with its own expected answers, so swapping them misses both
        // and scores 0.
        assertEquals(0, score(question, "aspirine/syndrome coronarien"));
        // Missing parts count as empty, whether no slash is typed, the first part is empty or the
        // last is (split drops it).
        assertEquals(2, score(question, "infarctus"));
        assertEquals(2, score(question, "/aspirine"));
        assertEquals(2, score(question, "infarctus/"));
        // Empty text leaves both parts empty, so nothing scores.
        assertEquals(0, score(question, ""));
    }

    @Test
    public void displayVariantsMatchWithoutAccents() {
        QuestionROCFragment question = showQuestion2();
        // Lower case and accents still match: "acétylsalicylique" becomes ACETYLSALICYLIQUE, and
        // "du myocarde" is extra text around INFARCTUS.
        assertEquals(4, score(question, "Infarctus du myocarde/Acide acétylsalicylique"));
        assertEquals(2, score(question, "/Kardégic"));
        // Two variants of one answer found score it once.
        assertEquals(2, score(question, "syndrome coronarien, infarctus/"));
        // Normalization drops only the accents and the cedilla; case, apostrophes and commas are
        // kept.
        assertEquals("Kardegic a l'aieul, ca", StringsUtil.normalizeFrenchCharacters("Kardégic à l'aïeul, ça"));
    }

    @Test
    public void expectedAnswersAreGroupedByPartUnderKeysFromZero() {
        AppDriver.startHome();
        // Question 99: the rows of part 1 stored on either side of the row of part 2.
        Object[][] rows = {{10, 1, "A"}, {11, 2, "B"}, {12, 1, "C"}};
        for (Object[] row : rows) {
            // Each row gives its id, its part number (numero_reponse 1 or 2) and its solution,
            // used both as stored and as displayed text; order and score are fixed at 1.
            DatabaseHandler.getInstance().getWritableDatabase().execSQL("INSERT INTO reponse_qroc (id, id_question, "
                    + "numero_reponse, ordre_reponse, score_reponse, sol_a_reponse, sol_a_reponse_affichage) "
                    + "VALUES (?, 99, ?, 1, 1, ?, ?)", new Object[]{row[0], row[1], row[2], row[2]});
        }
        // Parts come back keyed from 0, so numero_reponse 1 is key 0 and 2 is key 1, and part 1
        // keeps both of its rows even though they were stored apart.
        HashMap<Integer, ArrayList<AnswerQROC>> parts = AnswerQROCHelper.getQROCAnswerByQuestionId(99);
        assertEquals(2, parts.size());
        assertEquals("[A, C]", solutions(parts.get(0)));
        assertEquals("[B]", solutions(parts.get(1)));
        // The count is of distinct parts, 2, not of the 3 rows.
        assertEquals(2, (int) AnswerQROCHelper.getNumberOfQuestions(99));
    }

    private static QuestionROCFragment showQuestion2() {
        HomeActivity home = AppDriver.startHome();
        Bundle args = new Bundle();
        // Index 1 of record 1's question list is its second question, the QROC scored here.
        args.putParcelable("question", QuestionHelper.getQuestionsByRecord("question", 1).get(1));
        return show(home, QuestionROCFragment.getNewInstance(args));
    }

    /**
     * Replaces the whole field each time, so text from an earlier call never carries over into the
     * next score.
     */
    private static int score(QuestionROCFragment question, String typed) {
        ((EditText) question.getView().findViewById(R.id.answerEditText)).setText(typed);
        return question.computeScore();
    }

    /**
     * Lists the first solution of each answer in list order, printed in ArrayList's "[A, C]" form.
     */
    private static String solutions(ArrayList<AnswerQROC> answers) {
        ArrayList<String> firsts = new ArrayList<>();
        for (AnswerQROC answer : answers) {
            firsts.add(answer.getAnswerSolutions().get(0));
        }
        return firsts.toString();
    }
}
