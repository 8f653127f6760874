package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.fragments.DisplayImageFullScreenFragment;

/**
 * <p>
 * OnClickListener managing the click on the icon to display the image full screen.
 * </p>
 */
public class OnFullScreenImageClickListener extends OnClickListener<DisplayImageFullScreenFragment> {

    public OnFullScreenImageClickListener(DisplayImageFullScreenFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        DisplayImageFullScreenFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            // The clicked view's tag must be a String or null; any other tag type throws
            // ClassCastException here.
            fragment.startFullScreenImageActivity((String) view.getTag());
        }
    }
}
