package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.database.AnswerQCMHelper;
import com.qualelor.ecni.database.AnswerQROCHelper;
import com.qualelor.ecni.database.IsolatedAnswerQCMHelper;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.fragments.BaseQuestionCMFragment;
import com.qualelor.ecni.fragments.dossierProgressif.QuestionCMFragment;
import com.qualelor.ecni.fragments.isolated.IsolatedQuestionCMFragment;

import org.junit.Test;

/**
 * QCM scoring (BaseQuestionCMFragment.computeScore), and the QCM and QROC maximum scores, on
 * seeded questions, each shown by its fragment.
 * Question 1: troponine V 2 PMZ, ECG V 1, scintigraphie F -1, épreuve d'effort F 0 MZ.
 * Isolated question 101: tabagisme 1, HTA 1, groupe O -1, diabète 1.
 */
public class QcmScoringTest extends AppDriver {

    @Test
    public void tickedScoresAddUpUnlessAPmzIsMissedAnMzTickedOrTheSumNegative() {
        HomeActivity home = AppDriver.startHome();
        BaseQuestionCMFragment question = show(home, QuestionCMFragment.getNewInstance(args("question", 1, 0)));
        assertEquals(3, score(question, 0, 1));
        // A wrong answer's negative score is taken off.
        assertEquals(1, score(question, 0, 2));
        // The PMZ troponine missed: nothing, whatever else is right.
        assertEquals(0, score(question, 1));
        // The MZ épreuve d'effort ticked: nothing.
        assertEquals(0, score(question, 0, 1, 3));
        // Ticked, then unticked: it no longer counts.
        ((ListView) question.getView().findViewById(R.id.suggestedAnswersListView)).setItemChecked(3, true);
        assertEquals(3, score(question, 0, 1));

        BaseQuestionCMFragment isolated = show(home, IsolatedQuestionCMFragment.getNewInstance(args("question_isole", 11, 0)));
        assertEquals(1, score(isolated, 0, 1, 2));
        // A negative sum gives 0.
        assertEquals(0, score(isolated, 2));
    }

    @Test
    public void maximumScores() {
        AppDriver.startHome();
        // QCM: the positive scores only (2 + 1; the -1 and the 0 left out).
        assertEquals(3, (int) AnswerQCMHelper.getMaxScore(AnswerQCMHelper.getTableName(), 1));
        assertEquals(3, (int) IsolatedAnswerQCMHelper.getMaxScore(IsolatedAnswerQCMHelper.getTableName(), 101));
        // QROC: every expected answer (2 + 2).
        assertEquals(4, (int) AnswerQROCHelper.getMaxScore(2));
        // The records grid adds both for each question: a QCM question has no QROC part and back.
        assertEquals(0, (int) AnswerQCMHelper.getMaxScore(AnswerQCMHelper.getTableName(), 2));
        assertEquals(0, (int) AnswerQROCHelper.getMaxScore(1));
    }

    /** The arguments of question `index` of a record, as the evaluation gives them. */
    private static Bundle args(String table, int record, int index) {
        Bundle args = new Bundle();
        args.putParcelable("question", QuestionHelper.getQuestionsByRecord(table, record).get(index));
        args.putInt("questionNR", index + 1);
        return args;
    }

    /** Unticks the rows, ticks the given ones as the user would, then scores. */
    private static int score(BaseQuestionCMFragment question, int... rows) {
        ListView list = (ListView) question.getView().findViewById(R.id.suggestedAnswersListView);
        for (int row = 0; row < list.getCount(); row++) {
            if (list.isItemChecked(row)) {
                list.performItemClick(null, row, row);
            }
        }
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
        return question.computeScore();
    }
}
