/*
 * Lists the isolated records of one specialization in a two-row grid and opens the one tapped.
 * Each record's top score is the sum, over its questions, of the QCM maximum alone. A tap on a
 * locked record starts launchIAB. Any other tap first wipes every stored isolated QCM answer. It
 * then asks the parent IntermediateFragment to show ISOLATED_EVALUATION_FRAGMENT with the record
 * under "dossier".
 */
package com.qualelor.ecni.fragments.isolated;

import android.os.Bundle;
import android.view.View;

import com.qualelor.ecni.adapters.IsolatedRecordsGridViewAdapter;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.GivenAnswerForIsolatedQCMHelper;
import com.qualelor.ecni.database.IsolatedAnswerQCMHelper;
import com.qualelor.ecni.database.IsolatedQuestionHelper;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.fragments.BaseRecordsFragment;
import com.qualelor.ecni.fragments.IntermediateFragment;
import com.qualelor.ecni.models.IsolatedRecord;
import com.qualelor.ecni.views.TwoWayAdapterView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * This fragment handles the gridvie list which displays the availabale evaluations
 *
 */
public class IsolatedRecordsFragment extends BaseRecordsFragment {
    private IsolatedRecordsGridViewAdapter mGridViewAdapter;
    /**
     * Holds typed IsolatedRecord items; the adapter and the click handler both read this list,
     * which is refilled on every grid setup.
     */
    private ArrayList<IsolatedRecord> mEvaluations = new ArrayList<>();

    public static IsolatedRecordsFragment getNewInstance(final Bundle bundle) {
        IsolatedRecordsFragment recordsFragment = new IsolatedRecordsFragment();
        recordsFragment.setArguments(bundle);
        return recordsFragment;
    }

    @Override
    protected void setupGridViewAdapter() {
        // Cleared before refilling so repeated setups do not duplicate records.
        mEvaluations.clear();
        mEvaluations.addAll(IsolatedRecordHelper.getRecordsBySpecializationId(mSpecialization.getSpecializationId()));

        // adds the highest score to the evaluation
        for (IsolatedRecord isolatedRecord : mEvaluations) {
            // Reset for each record: three questions with QCM maxima 2, 3 and 5 give a top score
            // of 10.
            int maxScore = 0;

            for (int questionId : IsolatedQuestionHelper.getQuestionsIDSByRecord(IsolatedQuestionHelper.getTableName(), isolatedRecord.getRecordId())) {
                maxScore += IsolatedAnswerQCMHelper.getMaxScore(IsolatedAnswerQCMHelper.getTableName(), questionId);
            }
            isolatedRecord.setTopScore(maxScore);
        }
        mEvaluationGridView.setNumColumns(getDCPCountInEvaluations());
        mEvaluationGridView.setNumRows(2);

        mGridViewAdapter = new IsolatedRecordsGridViewAdapter(getBaseActivity(), mEvaluations);
        mEvaluationGridView.setAdapter(mGridViewAdapter);

        mEvaluationGridView.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
            // Kept weak so the listener does not hold the fragment; a tap after the fragment is
            // collected does nothing.
            private final WeakReference<IsolatedRecordsFragment> mFragmentWeakReference = new WeakReference<IsolatedRecordsFragment>(IsolatedRecordsFragment.this);

            @Override
            public void onItemClick(final TwoWayAdapterView<?> parent, final View view, final int position, final long id) {
                IsolatedRecordsFragment strongRef = mFragmentWeakReference.get();
                if (strongRef != null) {
                    strongRef.handleOnRecordItemClick(position);
                }
            }
        });
    }

    final void handleOnRecordItemClick(final int position) {
        if (mEvaluations.get(position).getEvaluationStatus().equals(EvaluationStatus.lock)) {
            // Kept so the locked record can be found again when launchIAB reports back to this
            // fragment.
            mSelectedRecordPosition = position;
            mIABCommunicationChannel.launchIAB(mSpecialization.getSpecializationIDString().toLowerCase(), this);
        } else {
            // Clears answers left by any earlier attempt, so the evaluation opens with none saved;
            // IsolatedQuestionCMFragment then rewrites the answers question by question.
            GivenAnswerForIsolatedQCMHelper.deleteAllGivenAnswers();
            Bundle bundle = new Bundle();
            // The record comes from the adapter, which was built on mEvaluations, so the position
            // refers to the same list.
            bundle.putParcelable("dossier", mGridViewAdapter.getItem(position));
            // One-based, so the first tile (position 0) is sent as 1.
            bundle.putInt("selectedDossierPosition", position + 1);

            ((IntermediateFragment) getParentFragment()).onChildSwitchFragment(FragmentType.ISOLATED_EVALUATION_FRAGMENT, bundle);
        }
    }
}
