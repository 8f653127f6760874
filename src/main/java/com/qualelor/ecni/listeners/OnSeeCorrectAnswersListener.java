package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.ResultsFragment;

/**
 * <p>
 * OnClickListener to manage the click on the see correct question button.
 * </p>
 */
public class OnSeeCorrectAnswersListener extends OnClickListener<ResultsFragment> {

    public OnSeeCorrectAnswersListener(ResultsFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        // Null after the results fragment is collected; the click is then dropped without any
        // effect.
        ResultsFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.handleSeeCorrectAnswers();
        }
    }
}
