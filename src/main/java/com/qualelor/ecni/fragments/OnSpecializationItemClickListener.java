/*
 * Passes item clicks from a TwoWayAdapterView on to SpecializationFragment.handleOnItemClick. It
 * holds the fragment only through a weak reference, so the listener does not keep it alive, and
 * clicks that arrive after the fragment is collected are ignored.
 */
package com.qualelor.ecni.fragments;

import android.view.View;

import com.qualelor.ecni.views.TwoWayAdapterView;

import java.lang.ref.WeakReference;

class OnSpecializationItemClickListener implements TwoWayAdapterView.OnItemClickListener {

    private final WeakReference<SpecializationFragment> mFragmentWeakReference;

    protected OnSpecializationItemClickListener(final SpecializationFragment specializationFragment) {
        this.mFragmentWeakReference = new WeakReference<SpecializationFragment>(specializationFragment);
    }

    @Override
    public void onItemClick(TwoWayAdapterView<?> parent, View view, int position, long id) {

        SpecializationFragment fragment = mFragmentWeakReference.get();

        if (fragment != null) {
            fragment.handleOnItemClick(position);
        }
    }
}
