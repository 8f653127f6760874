/*
 * Asks for an account id and a password and posts them, with the device id, as an account check.
 * On success it unlocks the records of each specialization the server names. The send button shows
 * a progress dialog and starts CheckAccountRequest with mCheckAccountListener. Every outcome
 * closes this dialog and the progress dialog, then tells the WelcomeFragment in
 * mFragmentWeakReference to show either the returned list or an error.
 */
package com.qualelor.ecni.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.qualelor.ecni.R;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.database.RecordHelper;
import com.qualelor.ecni.database.SpecializationHelper;
import com.qualelor.ecni.fragments.WelcomeFragment;
import com.qualelor.ecni.networking.base.AvailableSpecializations;
import com.qualelor.ecni.networking.base.VolleyListener;
import com.qualelor.ecni.networking.http.CheckAccountRequest;
import com.qualelor.ecni.utils.DialogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class AccountDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText mAccountIDEditText;
    private EditText mPasswordEditText;

    /**
     * Set only by getInstance and kept out of the arguments, so a dialog the system recreates has
     * null here; the WelcomeFragment callbacks and the unlocking are then skipped.
     */
    WeakReference<WelcomeFragment> mFragmentWeakReference;

    public static AccountDialogFragment getInstance(final WelcomeFragment welcomeFragment) {

        AccountDialogFragment accountDialogFragment = new AccountDialogFragment();

        accountDialogFragment.mFragmentWeakReference = new WeakReference<WelcomeFragment>
                (welcomeFragment);

        return accountDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_account, container, false);

        mAccountIDEditText = (EditText) view.findViewById(R.id.account_dialog_id);
        mPasswordEditText = (EditText) view.findViewById(R.id.account_dialog_password);

        view.findViewById(R.id.account_dialog_cancel_button).setOnClickListener(this);
        view.findViewById(R.id.account_dialog_send_button).setOnClickListener(this);


        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the window do not close the dialog; the back key still can, since only
        // outside touches are turned off.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width is the dialog_width dimension truncated to whole pixels, and the height follows
        // the content; this runs in onStart, once the dialog window exists.
        getDialog().getWindow().
                setLayout((int) getResources().getDimension(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {

            case R.id.account_dialog_cancel_button:

                dismiss();
                break;

            case R.id.account_dialog_send_button:
                // The progress dialog is closed later on every outcome, by onResponse or by
                // displayErrorMessageDialog.
                DialogUtils.getInstance().showCustomProgressDialog(getActivity(), "Loading...");
                // The request object is not kept; its result comes back only through
                // mCheckAccountListener.
                new CheckAccountRequest(getAuthentication(), mCheckAccountListener);
                break;
        }
    }

    /**
     * Builds a form body email=…&password=…&device=…, where device is the ANDROID_ID. Each value
     * is URL-encoded, so an & or = inside it cannot split the fields; e.g. an id of "a b@c"
     * becomes email=a+b%40c.
     */
    private String getAuthentication() {

        String hardcoded = "email" + "=" + encodeFormValue(mAccountIDEditText.getText().toString());

        hardcoded += "&password" + "=" + encodeFormValue(mPasswordEditText.getText().toString());

        hardcoded += "&device" + "=" + encodeFormValue(Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID));

        SharedPreferences sharedPref = getActivity().getSharedPreferences(
                "account", Context.MODE_PRIVATE);

        // Only the e-mail is kept: the password goes in the request alone, never to storage.
        sharedPref.edit().putString("email",
                mAccountIDEditText.getText().toString()).commit();

        return hardcoded;
    }

    /**
     * Encodes in application/x-www-form-urlencoded form as UTF-8, and String.valueOf turns a null
     * into the text "null". UTF-8 is always available, so the catch only rethrows as an unchecked
     * exception.
     */
    private static String encodeFormValue(final String value) {

        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Receives the account check result; each of the three callbacks closes this dialog and the
     * progress dialog.
     */
    private VolleyListener<AvailableSpecializations> mCheckAccountListener = new VolleyListener<AvailableSpecializations>() {
        @Override
        public void onJsonErrorResponse(final AvailableSpecializations availableSpecializations) {

            // Ends the same way as a network error; the dismiss inside displayErrorMessageDialog
            // follows this one.
            dismiss();
            displayErrorMessageDialog();
        }

        @Override
        public void onErrorResponse(final VolleyError error) {

            displayErrorMessageDialog();
        }

        @Override
        public void onResponse(final AvailableSpecializations availableSpecializations) {

            dismiss();
            // Without a reference or a result, nothing is shown or unlocked; if only the
            // WelcomeFragment has been collected, the list dialog is skipped but the records are
            // still unlocked.
            if (mFragmentWeakReference != null && availableSpecializations != null) {

                WelcomeFragment welcomeFragment = mFragmentWeakReference.get();
                if (welcomeFragment != null) {
                    welcomeFragment.displayAccountCheckedFragment(availableSpecializations);
                }

                //unlocks the specializations
                for(String specialization : availableSpecializations.getAvailableSpecializations()){

                    // A name the local database does not know gives null and is skipped. A known
                    // id unlocks its records in both RecordHelper and IsolatedRecordHelper.
                    Integer ids = SpecializationHelper.getSpecializationIdBySpecializationName(specialization);

                    if(ids != null) {

                        RecordHelper.unlockRecordBySpecializationID(ids);
                        IsolatedRecordHelper.unlockRecordBySpecializationID(ids);
                    }
                }
            }
            DialogUtils.getInstance().dismiss();
        }
    };

    /**
     * Shared error path: closes this dialog, asks the WelcomeFragment, if it is still reachable,
     * to show the error dialog, then closes the progress dialog.
     */
    final void displayErrorMessageDialog() {

        dismiss();
        if (mFragmentWeakReference != null) {

            WelcomeFragment welcomeFragment = mFragmentWeakReference.get();
            if (welcomeFragment != null) {
                welcomeFragment.displayErrorAccountFragment();
            }
        }
        DialogUtils.getInstance().dismiss();
    }
}
