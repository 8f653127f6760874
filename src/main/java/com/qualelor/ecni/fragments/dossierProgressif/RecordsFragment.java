/*
 * Lists the records of one specialization in a two-row grid and routes taps on them.
 * setupGridViewAdapter reloads the records and stamps each with the highest reachable score. That
 * score is the sum, over the record's questions, of each question's QCM and QROC maxima. It then
 * binds the adapter and a click listener. A tap on a locked record starts launchIAB; any other tap
 * passes the record to the parent IntermediateFragment to open EVALUATION_CONTENT.
 */
package com.qualelor.ecni.fragments.dossierProgressif;

import android.os.Bundle;
import android.view.View;

import com.qualelor.ecni.adapters.RecordsGridViewAdapter;
import com.qualelor.ecni.constants.EvaluationStatus;
import com.qualelor.ecni.constants.FragmentType;
import com.qualelor.ecni.database.AnswerQCMHelper;
import com.qualelor.ecni.database.AnswerQROCHelper;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.fragments.BaseRecordsFragment;
import com.qualelor.ecni.fragments.IntermediateFragment;
import com.qualelor.ecni.models.Record;
import com.qualelor.ecni.views.TwoWayAdapterView;

import java.lang.ref.WeakReference;

/**
 * This fragment handles the gridvie list which displays the availabale evaluations
 *
 */
public class RecordsFragment extends BaseRecordsFragment {
    private RecordsGridViewAdapter mGridViewAdapter;

    public static RecordsFragment getNewInstance(final Bundle bundle) {
        RecordsFragment recordsFragment = new RecordsFragment();
        recordsFragment.setArguments(bundle);
        return recordsFragment;
    }

    @Override
    protected void setupGridViewAdapter() {
        mEvaluations.clear();
        // Clearing first keeps repeated setup calls from piling duplicate records into the list
        // the adapter shows.
        mEvaluations.addAll(RecordHelper.getRecordsBySpecializationId(mSpecialization.getSpecializationId()));

        // adds the highest score to the evaluation
        for (Record record : mEvaluations) {
            // Reset for each record: two questions with QCM maxima 3 and 4 and QROC maxima 2 and 0
            // give a top score of 9.
            int maxScore = 0;

            for (int questionId : QuestionHelper.getQuestionsIDSByRecord(QuestionHelper.getTableName(), record.getRecordId())) {
                maxScore += AnswerQCMHelper.getMaxScore(AnswerQCMHelper.getTableName(), questionId)
                        + AnswerQROCHelper.getMaxScore(questionId);
            }
            record.setTopScore(maxScore);
        }
        // Column count comes from getDCPCountInEvaluations and is paired with a fixed two rows.
        mEvaluationGridView.setNumColumns(getDCPCountInEvaluations());
        mEvaluationGridView.setNumRows(2);

        mGridViewAdapter = new RecordsGridViewAdapter(getBaseActivity(), mEvaluations);
        mEvaluationGridView.setAdapter(mGridViewAdapter);

        mEvaluationGridView.setOnItemClickListener(new TwoWayAdapterView.OnItemClickListener() {
            // Held weakly so the grid's listener does not keep a destroyed fragment alive; once
            // the fragment is collected, a tap is ignored.
            private final WeakReference<RecordsFragment> mFragmentWeakReference = new WeakReference<RecordsFragment>(RecordsFragment.this);

            @Override
            public void onItemClick(final TwoWayAdapterView<?> parent, final View view, final int position, final long id) {
                RecordsFragment strongRef = mFragmentWeakReference.get();
                if (strongRef != null) {
                    strongRef.handleOnRecordItemClick(position);
                }
            }
        });
    }

    /**
     * Position indexes mEvaluations, the same list given to the adapter, so grid positions and
     * data positions line up.
     */
    final void handleOnRecordItemClick(final int position) {
        if (mEvaluations.get(position).getEvaluationStatus().equals(EvaluationStatus.lock)) {
            // Remembered so the locked record can be found again when launchIAB reports back to
            // this fragment.
            mSelectedRecordPosition = position;
            mIABCommunicationChannel.launchIAB(mSpecialization.getSpecializationIDString().toLowerCase(), this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("dossier", mEvaluations.get(position));
            // Stored one-based, so the first tile (position 0) is sent as 1.
            bundle.putInt("selectedDossierPosition", position + 1);

            ((IntermediateFragment) getParentFragment()).onChildSwitchFragment(FragmentType.EVALUATION_CONTENT, bundle);
        }
    }
}
