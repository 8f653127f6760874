package com.qualelor.ecni.listeners;

import android.widget.AdapterView;

import java.lang.ref.WeakReference;

/**
 * <p>
 * Abstract class to hold the fragment reference.
 * </p>
 */
public abstract class OnItemClickListener<T> implements AdapterView.OnItemClickListener {

    /**
     * Weak so the adapter view's listener does not keep the fragment alive; check get() for null.
     */
    protected final WeakReference<T> mFragmentWeakReference;

    public OnItemClickListener(T fragment) {
        mFragmentWeakReference = new WeakReference<T>(fragment);
    }
}
