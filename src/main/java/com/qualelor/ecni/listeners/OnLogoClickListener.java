/*
 * Forwards a logo click to SpecializationFragment.goToEcniWebSite. The base class holds the
 * fragment only weakly, so this listener does not keep it alive and ignores clicks after it is
 * gone.
 */
package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.SpecializationFragment;

/**
 * <p>
 * OnClickListener managing the click on the logo.
 * </p>
 */
public class OnLogoClickListener extends OnClickListener<SpecializationFragment> {

    public OnLogoClickListener(SpecializationFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        SpecializationFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            fragment.goToEcniWebSite();
        }
    }
}
