/*
 * Forwards a click to WelcomeFragment.handleOnInformationClick; the fragment is reached through a
 * weak reference, so the click is ignored once it has been collected.
 */
package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.WelcomeFragment;

public class OnInformationClickListener extends OnClickListener<WelcomeFragment> {

    public OnInformationClickListener(WelcomeFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        WelcomeFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.handleOnInformationClick();
        }
    }
}
