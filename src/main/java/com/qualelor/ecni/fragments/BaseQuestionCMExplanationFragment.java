/*
 * Shows the corrected answers of a multiple-choice question under the question and its
 * explanation. It inflates its own layout, lets BaseQuestionExplanationFragment bind the question
 * and explanation views, then adds one row per entry of a CorrectAnswersAdapter built over
 * mQCMMixedAnswers.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.CorrectAnswersAdapter;
import com.qualelor.ecni.models.AnswerQCM;
import com.qualelor.ecni.models.GivenAnswerQCM;
import com.qualelor.ecni.models.QCMMixedAnswers;

import java.util.ArrayList;

public class BaseQuestionCMExplanationFragment extends BaseQuestionExplanationFragment {
    // Views
    protected LinearLayout mCorrectedAnswersView;

    // Data
    protected ArrayList<GivenAnswerQCM> mGivenAnswerQCMList;
    protected ArrayList<AnswerQCM> mAnswersList;
    protected CorrectAnswersAdapter mAnswersAdapter;
    /**
     * Created empty in the constructor; the rows shown come from whatever it holds when
     * onActivityCreated runs.
     */
    protected QCMMixedAnswers mQCMMixedAnswers;


    // Construction
    public BaseQuestionCMExplanationFragment() {
        super();
        this.mQCMMixedAnswers = new QCMMixedAnswers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the ids that the superclasses look up in onViewCreated, such as
        // validateAnswerButton and the explanation views.
        return inflater.inflate(2130968615, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mCorrectedAnswersView = (LinearLayout) view.findViewById(R.id.correctedAnswersLayout);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built here rather than in onViewCreated because the adapter needs the attached
        // BaseActivity.
        this.mAnswersAdapter = new CorrectAnswersAdapter(getBaseActivity(),mQCMMixedAnswers);
        int len = this.mAnswersAdapter.getCount();
        for (int cpt = 0; cpt < len; cpt++) {
            // Creates the row view
            final View rowView = this.mAnswersAdapter.getView(cpt, null, null);
            this.mCorrectedAnswersView.addView(rowView);
        }
    }
}
