package com.qualelor.ecni.listeners;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * <p>
 * Abstract class to hold the fragment reference
 * </p>
 */
public abstract class OnClickListener<T> implements View.OnClickListener {

    /**
     * Weak so a registered listener does not keep the fragment alive; subclasses must null-check
     * get().
     */
    protected final WeakReference<T> mFragmentWeakReference;

    public OnClickListener(T fragment) {
        mFragmentWeakReference = new WeakReference<T>(fragment);
    }
}
