package com.qualelor.ecni.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;

/**
 * <p>
 * Handle the click on a basic question item.
 * </p>
 */
public class OnAnsweredQuestionItemClickListener extends OnItemClickListener<EvaluationFragment> {

    public OnAnsweredQuestionItemClickListener(EvaluationFragment fragment) {
        super(fragment);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The weak reference may already be cleared; the click is then dropped.
        EvaluationFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            // The clicked row's position in the adapter, passed on unchanged.
            fragment.displayCorrectAnswerByPosition(position);
        }
    }
}
