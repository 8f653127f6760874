/*
 * Shows a title and a message, read from the fragment arguments, in a fixed-width dialog closed by
 * its dismiss button. getInstance stores both strings. onCreateView writes them into the layout's
 * two text views and gives the button a DismissButtonListener. onStart sizes the window.
 */
package com.qualelor.ecni.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.qualelor.ecni.R;

public class SimpleDialogWithOneButton extends DialogFragment {

    private static final String S_MESSAGE = "dialog_message";
    private static final String S_TITLE = "dialog_title";

    /**
     * Either string may be null, and its text view then shows nothing.
     */
    public static SimpleDialogWithOneButton getInstance(final String title, final String message) {
        SimpleDialogWithOneButton dialogFragment = new SimpleDialogWithOneButton();
        Bundle bundle = new Bundle();
        bundle.putString(S_TITLE, title);
        bundle.putString(S_MESSAGE, message);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_simple_message, container, false);
        TextView messageText = (TextView) view.findViewById(R.id.simple_dialog_fragment_message_text_view);
        TextView titleText = (TextView) view.findViewById(R.id.simple_dialog_fragment_title_text_view);

        Bundle bundle = getArguments();

        // Without arguments, both text views keep the text from the layout.
        if (bundle != null) {
            messageText.setText(bundle.getString(S_MESSAGE));
            titleText.setText(bundle.getString(S_TITLE));
        }

        // The listener holds this dialog weakly and calls dismiss on it when the button is
        // clicked.
        view.findViewById(R.id.simple_dialog_fragment_dismiss_button).setOnClickListener(new DismissButtonListener(this));

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //clears the title off the dialog
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sized in onStart because the dialog window exists by then; width is dialog_width
        // truncated to whole pixels, and the height follows the title and message.
        getDialog().getWindow()
                .setLayout((int) getResources().getDimension(R.dimen.dialog_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
