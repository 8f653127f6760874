/*
 * Runs one isolated record as a quiz: a list view shows its questions, and a child fragment shows
 * the current question or its explanation. The record arrives in the "dossier" argument, and
 * questions are loaded once from IsolatedQuestionHelper. mLastQuestionAccessedPosition tracks
 * which row is open and highlighted. In the question list, taps open
 * ISOLATED_QUESTION_CM_FRAGMENT; in the answered-question list, they open
 * ISOLATED_QUESTION_CM_EXPLANATION. Submitting marks the record complete and keeps its best score.
 */
package com.qualelor.ecni.fragments.isolated;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.IsolatedQuestionsAdapter;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.IsolatedQuestionHelper;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.models.IsolatedRecord;

public class IsolatedEvaluationFragment extends BaseEvaluationFragment {
    /**
     * Set in getBundleInformation; setupQuestionList, setupListViewForAnsweredQuestions and
     * handleSubmitRecord read its record id, so it must be filled before they run.
     */
    private IsolatedRecord mIsolatedRecord;


    public static IsolatedEvaluationFragment getNewInstance(final Bundle bundle) {
        IsolatedEvaluationFragment evaluationFragment = new IsolatedEvaluationFragment();
        evaluationFragment.setArguments(bundle);
        return evaluationFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeaderTextView.setText(getString(R.string.label_cec));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reopens the last question accessed while the quiz is running, or shows the corrected
        // answers once mQuizEnded is set.
        if (!mQuizEnded) {
            handleOnQuestionItemClick(mLastQuestionAccessedPosition);
        } else {
            displayCorrectAnswers();
        }
    }

    /**
     * Sets up the local record
     * @return the received bundle argument
     */
    @Override
    protected Bundle getBundleInformation() {
        Bundle bundle = super.getBundleInformation();
        // Reads the record stored under the "dossier" key, the key IsolatedRecordsFragment writes
        // when a record is tapped.
        mIsolatedRecord = (IsolatedRecord) bundle.getParcelable("dossier");

        return bundle;
    }

    @Override
    public void setupQuestionList() {
        // Loads only into an empty list, so rebuilding the view keeps the questions already loaded
        // and adds no duplicates.
        if (mQuestions.isEmpty()) {
            mQuestions.addAll(IsolatedQuestionHelper.getQuestionsByRecord(IsolatedQuestionHelper.getTableName(), mIsolatedRecord.getRecordId()));
        }

        mQuestionsAdapter = new IsolatedQuestionsAdapter(getBaseActivity(), mQuestions);
        ((IsolatedQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(mLastQuestionAccessedPosition);
        mQuestionListView.setAdapter(mQuestionsAdapter);
        mQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                handleOnQuestionItemClick(position);
            }
        });
    }

    @Override
    public void setupListViewForAnsweredQuestions() {
        // Same load-once rule as setupQuestionList; the two setups share mQuestions.
        if (mQuestions.isEmpty()) {
            mQuestions.addAll(IsolatedQuestionHelper.getQuestionsByRecord(IsolatedQuestionHelper.getTableName(), mIsolatedRecord.getRecordId()));
        }

        mQuestionsAdapter = new IsolatedQuestionsAdapter(getBaseActivity(), mQuestions);
        mQuestionListView.setAdapter(mQuestionsAdapter);
        ((IsolatedQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(mLastQuestionAccessedPosition);
        mQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                displayCorrectAnswerByPosition(position);
            }
        });
    }

    @Override
    public void handleQuizContinue() {
        // Scores the current answers first, then opens the next question, then stores the given
        // answer.
        computeScore();
        handleOnQuestionItemClick(mLastQuestionAccessedPosition + 1);
        saveGivenAnswer();
    }

    @Override
    public void handleOnQuestionItemClick(final int position) {
        Bundle args = new Bundle();
        args.putParcelable("question", mQuestions.get(position));
        args.putInt("questionNR", position + 1);

        // The flag is written only for the final row. With 5 questions, position 4 sends
        // questionNR 5 and isLastQuestion true; other positions leave the key absent.
        if (position == mQuestions.size() - 1) {
            args.putBoolean("isLastQuestion", true);
        }

        onChildSwitchFragment(FragmentType.ISOLATED_QUESTION_CM_FRAGMENT, args, false, true);
        // Updated after the switch so the adapter highlights the row just opened;
        // notifyDataSetChanged redraws the list with the new selection.
        mLastQuestionAccessedPosition = position;
        ((IsolatedQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(mLastQuestionAccessedPosition);
        mQuestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayCorrectAnswerByPosition(final int position) {
        Bundle args = new Bundle();
        args.putParcelable("question", mQuestions.get(position));
        args.putInt("questionNR", position + 1);
        onChildSwitchFragment(FragmentType.ISOLATED_QUESTION_CM_EXPLANATION, args, false, true);
        // Tracks the explanation shown, so the highlight follows taps in the answered list as
        // well.
        mLastQuestionAccessedPosition = position;
        ((IsolatedQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(mLastQuestionAccessedPosition);
        mQuestionsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setupSubmitButtonAction() {
        super.setupSubmitButtonAction();
        // Enables the save button after the base setup has run, whatever state that setup left it
        // in.
        mSaveButton.setEnabled(true);
    }

    @Override
    public void handleSubmitRecord() {
        super.handleSubmitRecord();

        // Status is stored as the enum constant's string name.
        IsolatedRecordHelper.updateRecordStatusByRecordId(mIsolatedRecord.getRecordId(), EvaluationStatus.complete.toString());

        // Only a strictly higher score replaces the best: with a best of 12, a new 12 keeps it,
        // while 15 replaces it.
        if (mScore > mIsolatedRecord.getBestScore()) {
            IsolatedRecordHelper.updateBestScoreByRecordId(mIsolatedRecord.getRecordId(), mScore);
        }
    }

}
