/*
 * Forwards a click to WelcomeFragment.handleOnSpecializationButtonClick, reaching the fragment
 * through a weak reference, so nothing happens once the fragment has been collected.
 */
package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.WelcomeFragment;

public class OnBackToSpecializationClickListener extends OnClickListener<WelcomeFragment> {

    public OnBackToSpecializationClickListener(WelcomeFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        WelcomeFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.handleOnSpecializationButtonClick();
        }
    }
}
