package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.SuggestedAnswerAdapter;
import com.qualelor.ecni.database.GivenAnswerForIsolatedQCMHelper;
import com.qualelor.ecni.models.AnswerQCM;
import com.qualelor.ecni.models.GivenAnswerQCM;
import com.qualelor.ecni.utils.KeyboardUtil;

import java.util.ArrayList;

public abstract class BaseQuestionCMFragment extends BaseQuestionInProgressFragment{

    //    View
    protected ListView mSuggestedAnswersListView;

    // Data
    protected SuggestedAnswerAdapter mAdapter;
    protected ArrayList<AnswerQCM> mSuggestedAnswersList;
    protected ArrayList<Integer> mChosenAnswers = new ArrayList<Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2130968616, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.validateAnswerButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (getParentFragment() != null &&  !getParentFragment().isDetached() && getParentFragment() instanceof  BaseEvaluationFragment) {
                    KeyboardUtil.hideKeyboardFromCurrentFocus(getBaseActivity());
                    ((BaseEvaluationFragment) getParentFragment()).handleQuizContinue();
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }



    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupSuggestedAnswersList(getView());

    }

    protected void setupSuggestedAnswersList(View view) {
        if (mSuggestedAnswersList.size() > 0) {
            this.mSuggestedAnswersListView = (ListView) view.findViewById(R.id.suggestedAnswersListView);
            mAdapter = new SuggestedAnswerAdapter(getBaseActivity(), mSuggestedAnswersList);
            mSuggestedAnswersListView.setAdapter(mAdapter);
        }

        ArrayList<GivenAnswerQCM> givenAnswers = GivenAnswerForIsolatedQCMHelper.getGivenAnswerByQuestionId(getQuestion().getQuestionId());
        if (givenAnswers != null) {
            // For each answer, look for its position and tick it off
            for(int iGiven = 0; iGiven < givenAnswers.size(); iGiven++) {
                for(int iSuggested = 0; iSuggested < mAdapter.getCount(); iSuggested++) {
                    if (mAdapter.getItem(iSuggested).getAnswerId() == givenAnswers.get(iGiven).getGivenAnswerId()) {
                        this.mSuggestedAnswersListView.setItemChecked(iSuggested, true);
                    }
                }
            }
        }
    }

    public void saveGivenAnswer() {
        SparseBooleanArray checkedItemPositions = getGivenAnswersForQCM();
        int nbCheckedItemPositions = checkedItemPositions.size();

        for (int cpt = 0; cpt <= nbCheckedItemPositions - 1; cpt++) {
            int keyAt = checkedItemPositions.keyAt(cpt);
            AnswerQCM answerQCM = mAdapter.getItem(keyAt);
            int answerId = answerQCM.getAnswerId();

            this.mChosenAnswers.add(answerId);
        }
    }

    public int computeScore() {
        int score = 0;
        SparseBooleanArray checkedItemPositions = getGivenAnswersForQCM();
        int nbCheckedItemPositions = checkedItemPositions.size();
        ArrayList<Integer> suggestedAnswersPMZ = new ArrayList<Integer>();
        ArrayList<Integer> suggestedAnswersMZ = new ArrayList<Integer>();
        ArrayList<Integer> givenAnswersToUse = new ArrayList<Integer>();



        // Make a transform on the suggested answer to get pmz / MZ positions
        int cptToLengthSuggested = mSuggestedAnswersList.size() - 1;
        for (int cpt =0 ; cpt <= cptToLengthSuggested; cpt++) {
            // Look in the strings (PMZ or MZ)
            if (mSuggestedAnswersList.get(cpt).getAnswerPMZ().equals("1"))	{
                suggestedAnswersPMZ.add(cpt);
            } else if (mSuggestedAnswersList.get(cpt).getAnswerMZ().equals("1")) {
                suggestedAnswersMZ.add(cpt);
            }
        }

        // Transform the checked answers to positions
        for (int cpt =0 ; cpt <= nbCheckedItemPositions - 1; cpt++) {
            int keyAt = checkedItemPositions.keyAt(cpt);
            givenAnswersToUse.add(keyAt);
        }

        // Was a PMZ missing?
        for (Integer pmzAnswerPosition : suggestedAnswersPMZ) {
            if (!givenAnswersToUse.contains(pmzAnswerPosition)) {
                // If a PMZ was missing, never mind the rest, return 0
                return score;
            }
        }

        // Was a MZ selected?
        for (Integer mzAnswerPosition : suggestedAnswersMZ) {
            if (givenAnswersToUse.contains(mzAnswerPosition)) {
                // If a MZ was selected, never mind the rest, return 0
                return score;
            }
        }

        // Finally we can compute the score.
        for (int cpt = 0 ; cpt <= nbCheckedItemPositions - 1; cpt++) {
            int position = checkedItemPositions.keyAt(cpt);
            score += mSuggestedAnswersList.get(position).getAnswerScore();
        }

        // All the points that ought to have been deducted have already been removed.
        // However, if you had found, say, 33 good answers for +2, and missed the +1 for the other ones, you would end up with a score of -66, which would be bad.
        // Therefore, in case of a negative score, we set it at 0
        if (score >= 0) {
            return score;
        }
        return 0;
    }

    // Extract the given answers in the sparse array formed out of pairs {given answer list position, given answer Boolean}
    protected SparseBooleanArray getGivenAnswersForQCM() {
        SparseBooleanArray checkedItemPositions = this.mSuggestedAnswersListView.getCheckedItemPositions();

        // Walk backwards so that deleting an entry does not skip the next one
        for (int cpt = checkedItemPositions.size() - 1; cpt >= 0; cpt--) {
            int keyAt = checkedItemPositions.keyAt(cpt);
            if (!checkedItemPositions.get(keyAt)) {
                // If it is not checked, remove it
                checkedItemPositions.delete(keyAt);
            }
        }

        return checkedItemPositions;
    }
}
