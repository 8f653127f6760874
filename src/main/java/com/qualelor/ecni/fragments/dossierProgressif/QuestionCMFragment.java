/*
 * Multiple-choice question screen. On creation it loads the question's suggested answers. When
 * saving, it replaces any stored answer for the question with a new base answer row and links
 * mChosenAnswers to that row's id.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;

import com.qualelor.ecni.database.AnswerQCMHelper;
import com.qualelor.ecni.database.BaseGivenAnswerHelper;
import com.qualelor.ecni.database.GivenAnswerForQCMHelper;
import com.qualelor.ecni.fragments.BaseQuestionCMFragment;
import com.qualelor.ecni.models.BaseGivenAnswer;

public class QuestionCMFragment extends BaseQuestionCMFragment {

    public static QuestionCMFragment getNewInstance(Bundle arguments) {
        QuestionCMFragment questionCMFragment = new QuestionCMFragment();
        questionCMFragment.setArguments(arguments);
        return questionCMFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuggestedAnswersList = AnswerQCMHelper.getSuggestedAnswersForQuestion(AnswerQCMHelper.getTableName(),
                getQuestion().getQuestionId());
    }

    @Override
    public void saveGivenAnswer() {
        super.saveGivenAnswer();
        BaseGivenAnswer baseGivenAnswer = new BaseGivenAnswer(getQuestion().getQuestionId());

        /**
         * We delete the previous given answer for this question (it exists because we need to know if the question has
         * response or not)
         */
        BaseGivenAnswerHelper.deleteGivenAnswerByQuestionID(baseGivenAnswer.getQuestionId());
        // Inserted only after the delete above, so the id read back below belongs to the row just
        // added for this question.
        BaseGivenAnswerHelper.insertBaseGivenAnswer(baseGivenAnswer);

        // The new row's id is looked up from the object and then keys the stored chosen answers.
        int givenAnswerId = BaseGivenAnswerHelper.getIdForBaseGivenAnswer(baseGivenAnswer);
        GivenAnswerForQCMHelper.insertGivenAnswerQCM(givenAnswerId, mChosenAnswers);
    }
}
