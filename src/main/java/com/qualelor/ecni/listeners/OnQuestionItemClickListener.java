package com.qualelor.ecni.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;

/**
 * <p>
 * Handle the click on a basic question.
 * </p>
 */
public class OnQuestionItemClickListener extends OnItemClickListener<EvaluationFragment> {

    public OnQuestionItemClickListener(EvaluationFragment fragment) {
        super(fragment);
    }

    /**
     * The clicked position and id are ignored here: tapping any row advances the quiz the same
     * way.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EvaluationFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            //Move to the next question.
            fragment.handleQuizContinue();
        }
    }
}
