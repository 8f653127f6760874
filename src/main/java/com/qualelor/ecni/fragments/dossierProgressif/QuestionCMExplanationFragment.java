/*
 * Explanation screen for a multiple-choice question. On creation it loads the question's suggested
 * answers and the answers given to it, both by question id.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;

import com.qualelor.ecni.database.AnswerQCMHelper;
import com.qualelor.ecni.database.GivenAnswerForQCMHelper;
import com.qualelor.ecni.fragments.BaseQuestionCMExplanationFragment;

public class QuestionCMExplanationFragment extends BaseQuestionCMExplanationFragment {

    public static QuestionCMExplanationFragment getNewInstance(Bundle arguments) {
        QuestionCMExplanationFragment questionFragment = new QuestionCMExplanationFragment();
        questionFragment.setArguments(arguments);

        return questionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnswersList = AnswerQCMHelper.getSuggestedAnswersForQuestion(AnswerQCMHelper.getTableName(), getQuestion()
                .getQuestionId());
        mGivenAnswerQCMList = GivenAnswerForQCMHelper.getGivenAnswerByQuestionId(getQuestion().getQuestionId());

        // Both lists are handed to mQCMMixedAnswers, which receives them only here in onCreate
        // after super has run.
        mQCMMixedAnswers.setAnswersList(mAnswersList);
        mQCMMixedAnswers.setGivenAnswerQCMList(mGivenAnswerQCMList);

    }
}
