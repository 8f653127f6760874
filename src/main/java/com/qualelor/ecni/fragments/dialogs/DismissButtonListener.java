/*
 * Closes the SimpleDialogWithOneButton it was built for when its view is clicked, holding the
 * dialog only through a weak reference so the listener does not keep it alive.
 */
package com.qualelor.ecni.fragments.dialogs;

import android.view.View;

import java.lang.ref.WeakReference;

class DismissButtonListener implements View.OnClickListener {

    private final WeakReference<SimpleDialogWithOneButton> mWeakReference;

    public DismissButtonListener(SimpleDialogWithOneButton simpleDialogButton){

        mWeakReference = new WeakReference<SimpleDialogWithOneButton>(simpleDialogButton);
    }

    @Override
    public void onClick(final View v) {

        if(mWeakReference != null){
            mWeakReference.get().dismiss();
        }
    }
}
