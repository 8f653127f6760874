package com.qualelor.ecni.fragments.isolated;

import android.os.Bundle;

import com.qualelor.ecni.database.GivenAnswerForIsolatedQCMHelper;
import com.qualelor.ecni.database.IsolatedAnswerQCMHelper;
import com.qualelor.ecni.fragments.BaseQuestionCMFragment;

/**
 * Question screen for an isolated record. It loads the suggested answers and stores the user's
 * choice for each question.
 */
public class IsolatedQuestionCMFragment extends BaseQuestionCMFragment {

    /**
     * Generates an {@code IsolatedQuestionCMFragment} instance with a {@code Bundle}
     * argument containing the current question.
     * @param bundle {@code Bundle} containing the current question.
     * @return {@code IsolatedQuestionCMFragment} instance.
     */
    public static IsolatedQuestionCMFragment getNewInstance(final Bundle bundle) {
        IsolatedQuestionCMFragment questionCMFragment = new IsolatedQuestionCMFragment();
        questionCMFragment.setArguments(bundle);
        return questionCMFragment;
    }

    /**
     * Loads the suggested answers for the current question.
     * @param savedInstanceState {@code Bundle} instance of the last fragment state, if any.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuggestedAnswersList = IsolatedAnswerQCMHelper.getSuggestedAnswersForQuestion(IsolatedAnswerQCMHelper.getTableName(), getQuestion().getQuestionId());
    }

    @Override
    public void saveGivenAnswer() {
        super.saveGivenAnswer();
        // Deleting before inserting means each question keeps only its latest choice, so answering
        // again replaces the earlier answers instead of adding to them.
        GivenAnswerForIsolatedQCMHelper.deleteGivenAnswerByQuestionID(getQuestion().getQuestionId());
        GivenAnswerForIsolatedQCMHelper.insertGivenAnswerQCM(getQuestion().getQuestionId(), mChosenAnswers);
    }

}
