/*
 * Forwards a click to handleSubmitRecord on whichever BaseEvaluationFragment subclass it was built
 * with. The weak reference keeps the listener from holding the fragment alive; once the fragment
 * is collected, clicks do nothing.
 */
package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.BaseEvaluationFragment;

/**
 * <p>
 * OnClickListener handling the submit action on the QCM question.
 * </p>
 */
public class OnSubmitClickListener extends OnClickListener<BaseEvaluationFragment> {

    public OnSubmitClickListener(BaseEvaluationFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        BaseEvaluationFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.handleSubmitRecord();
        }
    }
}
