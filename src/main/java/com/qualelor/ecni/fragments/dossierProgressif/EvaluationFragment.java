/*
 * Runs a record's questions one at a time as a progressive quiz. The record's questions are loaded
 * into the shared mQuestions list and shown in a list view, and each question opens as a child
 * fragment whose type depends on its question type. mLastQuestionAccessedPosition tracks progress.
 * onAgreeContinueQuiz closes and scores the previous row, opens the next question, and advances
 * the position; Save is enabled at the end. Submitting marks the record complete and may raise its
 * best score. The answered-questions list opens explanation fragments instead. A record
 * description child fragment is toggled, and its visibility flag survives state restoration.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;
import android.view.View;

import com.qualelor.ecni.adapters.AnsweredQuestionsAdapter;
import com.qualelor.ecni.adapters.QuestionsAdapter;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.constants.QuestionType;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.fragments.BaseFragment;
import com.qualelor.ecni.fragments.dialogs.BaseDialogFragment;
import com.qualelor.ecni.interfaces.DialogInterface;
import com.qualelor.ecni.listeners.OnAnsweredQuestionItemClickListener;
import com.qualelor.ecni.listeners.OnDCPClickListener;
import com.qualelor.ecni.listeners.OnQuestionItemClickListener;
import com.qualelor.ecni.models.Record;

public class EvaluationFragment extends BaseEvaluationFragment {

    /**
     * Filled from the "dossier" parcelable in getBundleInformation; its record id keys question
     * loading and the status and best-score updates, so that call must have happened before them.
     */
    private Record mRecord;
    /**
     * True while the record description child fragment is added; set by
     * handleRecordDescriptionFragmentVisibility, cleared by
     * hideRecordDescriptionFragmentIfVisible, and saved under "recordProgressIsShown".
     */
    private boolean mIsRecordDescriptionShown;

    public static EvaluationFragment getNewInstance(Bundle arguments) {
        EvaluationFragment evaluationFragment = new EvaluationFragment();
        evaluationFragment.setArguments(arguments);
        return evaluationFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header string resource is formatted with mSelectedRecordPosition as its argument,
        // and a tap on the header is handed to OnDCPClickListener with this fragment.
        String headerText = getString(2131099680, mSelectedRecordPosition);
        mHeaderTextView.setText(headerText);
        mHeaderTextView.setOnClickListener(new OnDCPClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // On first creation the flag is still false, so the toggle adds the description fragment;
        // on restore only the flag is read back and nothing is added again.
        if (savedInstanceState == null) {
            handleRecordDescriptionFragmentVisibility();
        }
        else {
            mIsRecordDescriptionShown = savedInstanceState.getBoolean("recordProgressIsShown");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("recordProgressIsShown", mIsRecordDescriptionShown);
    }

    @Override
    protected Bundle getBundleInformation() {
        Bundle basicBundle = super.getBundleInformation();
        mRecord = basicBundle.getParcelable("dossier");
        return basicBundle;
    }

    @Override
    public void setupQuestionList() {
        // Loads only when empty, so calling setup again with questions already held does not
        // append them a second time.
        if (mQuestions.isEmpty()) {
            mQuestions.addAll(QuestionHelper.getQuestionsByRecord(QuestionHelper.getTableName(), mRecord
                    .getRecordId()));
        }

        mQuestionsAdapter = new QuestionsAdapter(getBaseActivity(), mQuestions);

        // When resuming at position n > 0, the adapter marks questions up to n as answered.
        if (mLastQuestionAccessedPosition != 0) {
            ((QuestionsAdapter) mQuestionsAdapter).setupQuestionsAnsweredUpToPosition(mLastQuestionAccessedPosition);
        }
        mQuestionListView.setAdapter(mQuestionsAdapter);
        mQuestionListView.setOnItemClickListener(new OnQuestionItemClickListener(this));
    }

    @Override
    public void setupSubmitButtonAction() {
        super.setupSubmitButtonAction();
        // Save is enabled only when the position equals the question count; with 5 questions that
        // happens after the fifth onAgreeContinueQuiz, which leaves the position at 5.
        mSaveButton.setEnabled(mLastQuestionAccessedPosition == mQuestions.size());
    }

    @Override
    public void handleOnQuestionItemClick(int position) {
        hideRecordDescriptionFragmentIfVisible();

        Bundle arguments = new Bundle();
        arguments.putParcelable("question", mQuestions.get(position));
        arguments.putInt("questionNR", (position + 1));

        // "isLastQuestion" is put only for the final index and is absent for all the others.
        if (position == mQuestions.size() - 1) {
            arguments.putBoolean("isLastQuestion", true);
        }

        FragmentType fragmentType = FragmentType.QUESTION_CM_CONTENT;
        if (mQuestions.get(position).getQuestionType().equals(QuestionType.QROC)) {
            fragmentType = FragmentType.QUESTION_ROC_CONTENT;
        }

        onChildSwitchFragment(fragmentType, arguments, false, true);
    }

    /**
     * The position is reset before opening, so question 0 is opened; mQuizStarted becomes true
     * only afterwards.
     */
    public void handleQuizStart() {
        mLastQuestionAccessedPosition = 0;
        onAgreeContinueQuiz();
        mQuizStarted = true;
    }

    @Override
    public void handleQuizContinue() {
        // The activity is cast to DialogInterface, so it must implement it; the dialog is shown
        // before the description is hidden.
        BaseDialogFragment agreeContinueQuizDialog = BaseDialogFragment.getInstance((DialogInterface) getActivity(),
                2131099682, 2131099676, 2131099694, 2131099687);
        agreeContinueQuizDialog.show(getFragmentManager(), "AgreeContinueQuizDialog");
        hideRecordDescriptionFragmentIfVisible();
    }

    /**
     * Trace with 3 questions: p=0 enables row 0, opens question 0, p becomes 1. At p=1, row 1 is
     * enabled, row 0 is closed, then score and answer are saved and question 1 opens. At p=2
     * (last), row 2 is closed and marked visited, Save is enabled, row 1 is closed and saved,
     * question 2 opens, and p becomes 3.
     */
    public void onAgreeContinueQuiz() {
        // enable the current question, close the previous one and move on to the next position
        if (mQuestionsAdapter instanceof QuestionsAdapter) {
            // the last question is reached: close it and allow submitting
            if (mLastQuestionAccessedPosition != mQuestionsAdapter.getCount() - 1) {
                ((QuestionsAdapter) mQuestionsAdapter).setEnabledForViewAtPosition(mLastQuestionAccessedPosition, true);
                mQuestionListView.smoothScrollToPosition(mLastQuestionAccessedPosition + 1);
            }
            else {
                ((QuestionsAdapter) mQuestionsAdapter).setEnabledForViewAtPosition(mLastQuestionAccessedPosition,
                        false);
                ((QuestionsAdapter) mQuestionsAdapter)
                        .setWasVisitedForViewAtPosition(mLastQuestionAccessedPosition, true);
                // Scrolling to getCount, one past the last index, brings the end of the list into
                // view.
                mQuestionListView.smoothScrollToPosition(mQuestionsAdapter.getCount());
                mSaveButton.setEnabled(true);
            }
            if (mLastQuestionAccessedPosition > 0) {
                ((QuestionsAdapter) mQuestionsAdapter).setEnabledForViewAtPosition(
                        (mLastQuestionAccessedPosition - 1),
                        false);
                ((QuestionsAdapter) mQuestionsAdapter).setWasVisitedForViewAtPosition(
                        (mLastQuestionAccessedPosition - 1), true);

                // Runs before handleOnQuestionItemClick below opens the next question's fragment.
                computeScore();
                saveGivenAnswer();
            }
        }
        // The adapter is refreshed even when it is not a QuestionsAdapter, so changes made above
        // become visible.
        mQuestionsAdapter.notifyDataSetChanged();
        handleOnQuestionItemClick(mLastQuestionAccessedPosition);
        // Incremented after opening, so it counts opened questions; this is what
        // setupSubmitButtonAction compares with the list size.
        mLastQuestionAccessedPosition++;
    }

    @Override
    public void handleSubmitRecord() {
        super.handleSubmitRecord();
        // The best score is written only when strictly greater, so an equal score leaves the
        // stored value unchanged.
        RecordHelper.updateRecordStatusByRecordId(mRecord.getRecordId(), EvaluationStatus.complete.toString());
        if (mScore > mRecord.getBestScore()) {
            RecordHelper.updateBestScoreByRecordId(mRecord.getRecordId(), mScore);
        }
    }

    @Override
    protected void displayResultsFragment(Bundle results) {
        if (mIsRecordDescriptionShown) {
            hideRecordDescriptionFragmentIfVisible();
        }
        // The base class receives a new bundle carrying only the record's getQPrincipale value
        // under "qPrincipale".
        Bundle resultsArguments = new Bundle();
        resultsArguments.putString("qPrincipale", mRecord.getQPrincipale());
        super.displayResultsFragment(resultsArguments);
    }

    @Override
    public void displayCorrectAnswerByPosition(int position) {
        hideRecordDescriptionFragmentIfVisible();

        Bundle arguments = new Bundle();
        arguments.putParcelable("question", mQuestions.get(position));
        arguments.putInt("questionNR", (position + 1));

        // Explanation fragments are chosen by question type in the same way as the content
        // fragments in handleOnQuestionItemClick.
        FragmentType fragmentType = FragmentType.QUESTION_CM_EXPLANATION_CONTENT;
        if (mQuestions.get(position).getQuestionType().equals(QuestionType.QROC)) {
            fragmentType = FragmentType.QUESTION_ROC_EXPLANATION_CONTENT;
        }

        onChildSwitchFragment(fragmentType, arguments, false, true);

        ((AnsweredQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(position);
        mQuestionsAdapter.notifyDataSetChanged();

        // The clicked index is kept in mLastQuestionAccessedPosition, so
        // setupListViewForAnsweredQuestions can restore the highlighted row.
        mLastQuestionAccessedPosition = position;
    }

    @Override
    public void setupListViewForAnsweredQuestions() {
        if (mQuestions.isEmpty()) {
            mQuestions.addAll(QuestionHelper.getQuestionsByRecord(QuestionHelper.getTableName(), mRecord
                    .getRecordId()));
        }

        // The answered view uses a different adapter and click listener, but the same question
        // list and loading rule as setupQuestionList.
        mQuestionsAdapter = new AnsweredQuestionsAdapter(getBaseActivity(), mQuestions);

        mQuestionListView.setAdapter(mQuestionsAdapter);
        ((AnsweredQuestionsAdapter) mQuestionsAdapter).setSelectedPosition(mLastQuestionAccessedPosition);

        mQuestionListView.setOnItemClickListener(new OnAnsweredQuestionItemClickListener(this));
    }

    /**
     * The fragment's own arguments bundle is modified with "quizStarted" and passed to the
     * description fragment; when the description is already shown, calling this hides it instead.
     */
    public void handleRecordDescriptionFragmentVisibility() {
        if (!mIsRecordDescriptionShown) {
            Bundle arguments = getArguments();
            arguments.putBoolean("quizStarted", mQuizStarted);
            onChildSwitchFragment(FragmentType.RECORD_DESCRIPTION_CONTENT, arguments, true, true);
            mIsRecordDescriptionShown = true;
        }
        else {
            hideRecordDescriptionFragmentIfVisible();
        }
    }

    private void hideRecordDescriptionFragmentIfVisible() {
        if (mIsRecordDescriptionShown) {
            // The tag is the enum's toString, matching the one used when the description was
            // switched in.
            BaseFragment descriptionFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(
                    FragmentType.RECORD_DESCRIPTION_CONTENT.toString());
            removeChildFragment(descriptionFragment, true);
            mIsRecordDescriptionShown = false;
        }
    }
}
