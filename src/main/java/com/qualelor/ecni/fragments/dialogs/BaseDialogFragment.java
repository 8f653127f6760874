/*
 * Builds a two-button AlertDialog from four string resource ids kept in the fragment arguments,
 * and reports button presses, with this fragment's tag, to the app's DialogInterface. getInstance
 * writes the ids, and onCreateDialog reads them back and, when arguments exist, gives both buttons
 * mClickListener.
 */
package com.qualelor.ecni.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.qualelor.ecni.interfaces.DialogInterface;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Clicks call this without a null check, so it must be set before a button is pressed.
     */
    DialogInterface mDialogClickListener;

    /**
     * Argument keys that getInstance and onCreateDialog must both use.
     */
    private static final String S_TITLE = "dialog_title";
    private static final String S_DESCRIPTION = "dialog_description";
    private static final String S_POSITIVE_BUTTON_TITLE = "positive_button_title";
    private static final String S_NEGATIVE_BUTTON_TITLE = "negative_button_title";

    /**
     * Creates the dialog from 4 string resource ids.
     *
     * @param dialogInterface receives the button presses
     * @param messages        title, description, positive and negative button string resource ids,
     *                        in this order; all 4 are needed, otherwise a crash will occur
     * @return the new dialog fragment
     */
    public static BaseDialogFragment getInstance(final DialogInterface dialogInterface, final int
            ... messages) {

        BaseDialogFragment dialogFragment = new BaseDialogFragment();

        Bundle bundle = new Bundle();
        // Ids past the fourth are ignored.
        bundle.putInt(S_TITLE, messages[0]);
        bundle.putInt(S_DESCRIPTION, messages[1]);
        bundle.putInt(S_POSITIVE_BUTTON_TITLE, messages[2]);
        bundle.putInt(S_NEGATIVE_BUTTON_TITLE, messages[3]);

        dialogFragment.setArguments(bundle);

        dialogFragment.mDialogClickListener = dialogInterface;

        return dialogFragment;
    }

    /**
     * Fully qualified because DialogInterface in this file names the app's own interface, not the
     * Android one.
     */
    private android.content.DialogInterface.OnClickListener mClickListener = new android.content.DialogInterface.OnClickListener() {
        @Override
        public void onClick(final android.content.DialogInterface dialogInterface, final int which) {

            // Only the positive and negative buttons are set, so no other value of which acts
            // here; passing the tag lets one receiver tell several dialogs apart.
            switch (which) {

                case AlertDialog.BUTTON_POSITIVE:
                    mDialogClickListener.onPositiveButtonPressed(getTag());
                    break;

                case AlertDialog.BUTTON_NEGATIVE:
                    mDialogClickListener.onNegativeButtonPressed(getTag());
                    break;
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog;

        if (this.getArguments() != null) {

            // A dialog the system rebuilds skips getInstance, so the receiver is taken from the
            // host activity on every creation, replacing the one given to getInstance. The
            // activity must implement DialogInterface, or this cast throws.
            mDialogClickListener = (DialogInterface) getActivity();

            final int titleId = this.getArguments().getInt(S_TITLE);
            final int descriptionId = this.getArguments().getInt(S_DESCRIPTION);
            final int postiveButtonId = this.getArguments().getInt(S_POSITIVE_BUTTON_TITLE);
            final int negativeButtonId = this.getArguments().getInt(S_NEGATIVE_BUTTON_TITLE);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity())
                            .setTitle(titleId)
                            .setMessage(descriptionId)
                            .setPositiveButton(postiveButtonId, mClickListener)
                            .setNegativeButton(negativeButtonId, mClickListener);

            dialog = builder.create();

        } else {

            // Without arguments, e.g. when made by the plain constructor, the default Dialog is
            // used and no button reports anything.
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;
    }
}
