package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.dossierProgressif.EvaluationFragment;

/**
 * <p>
 * OnClickListener managing the click on the icon displaying the DCP record.
 * </p>
 */
public class OnDCPClickListener extends OnClickListener<EvaluationFragment> {

    public OnDCPClickListener(EvaluationFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        // Null after the fragment is collected; the click is then ignored rather than failing.
        EvaluationFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.handleRecordDescriptionFragmentVisibility();
        }
    }
}
