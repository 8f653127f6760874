package com.qualelor.ecni.fragments.isolated;

import android.os.Bundle;

import com.qualelor.ecni.database.GivenAnswerForIsolatedQCMHelper;
import com.qualelor.ecni.database.IsolatedAnswerQCMHelper;
import com.qualelor.ecni.fragments.BaseQuestionCMExplanationFragment;

/**
 * Review screen for an isolated question, showing its suggested answers together with the answers
 * that were given.
 */
public class IsolatedQuestionCMExplanationFragment extends BaseQuestionCMExplanationFragment {

    /**
     * Generates an {@code IsolatedQuestionCMExplanationFragment} instance with a {@code Bundle}
     * argument containing the current question.
     * @param questionsBundle {@code Bundle} containing the current question.
     * @return {@code IsolatedQuestionCMExplanationFragment} instance.
     */
    public static IsolatedQuestionCMExplanationFragment getNewInstance(final Bundle questionsBundle) {
        IsolatedQuestionCMExplanationFragment fragment = new IsolatedQuestionCMExplanationFragment();
        fragment.setArguments(questionsBundle);
        return fragment;
    }

    /**
     * Loads the suggested and given answers for the current question.
     * @param savedInstanceState {@code Bundle} instance of the last fragment state, if any.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gets the suggested answers from the database.
        mAnswersList = IsolatedAnswerQCMHelper.getSuggestedAnswersForQuestion(IsolatedAnswerQCMHelper.getTableName(), getQuestion().getQuestionId());
        // Given answers are the ones stored by IsolatedQuestionCMFragment.saveGivenAnswer. Both
        // lists are handed to mQCMMixedAnswers so it can show them side by side.
        mGivenAnswerQCMList = GivenAnswerForIsolatedQCMHelper.getGivenAnswerByQuestionId(getQuestion().getQuestionId());
        mQCMMixedAnswers.setAnswersList(mAnswersList);
        mQCMMixedAnswers.setGivenAnswerQCMList(mGivenAnswerQCMList);
    }
}
