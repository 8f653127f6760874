/*
 * Base for a question the user is still answering. It adds the isLastQuestion flag to the
 * arguments read when the fragment is created. On the last question it relabels the validate
 * button and makes it submit the whole record through the parent BaseEvaluationFragment.
 * Subclasses supply saving and scoring of the answer.
 */
package com.qualelor.ecni.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.qualelor.ecni.R;

public abstract class BaseQuestionInProgressFragment extends BaseQuestionFragment {

	protected boolean isLastPosition;

    public BaseQuestionInProgressFragment() {
        super();
    }

    @Override
    protected void getBundleInformation() {
        super.getBundleInformation();

        // Defaults to false when the argument is absent, so the button keeps its continue
        // behaviour.
        this.isLastPosition = getArguments().getBoolean("isLastQuestion", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setOnClickListener replaces the earlier listener; BaseQuestionCMFragment sets its
        // continue listener before calling super, so on the last question the submit action wins.
        if (this.isLastPosition) {
            ((Button) view.findViewById(R.id.validateAnswerButton)).setText(2131099704);
            view.findViewById(R.id.validateAnswerButton).setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // Clicks are ignored unless the parent is present, still attached and a
                    // BaseEvaluationFragment.
                    if (getParentFragment() != null && !getParentFragment().isDetached() && getParentFragment() instanceof  BaseEvaluationFragment) {
                        ((BaseEvaluationFragment) getParentFragment()).handleSubmitRecord();
                    }
                }
            });
        }
    }

    public abstract void saveGivenAnswer();

    public abstract int computeScore();

}
