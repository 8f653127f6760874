/*
 * Shows the specialization names from an AvailableSpecializations result as a list in a titleless,
 * fixed-width dialog that closes on its OK button. getInstance keeps the result in a field,
 * onSaveInstanceState writes it into the saved state, and onCreateView reads it back before
 * building the list adapter, so the list survives the dialog being rebuilt.
 */
package com.qualelor.ecni.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.AvailableSpecializationsOnlineAdapter;
import com.qualelor.ecni.networking.base.AvailableSpecializations;

public class AvailableSpecializationsOnlineFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Must be non-null by onCreateView, coming either from getInstance or from the saved state,
     * because the adapter reads its list there.
     */
    private AvailableSpecializations mAvailableSpecializations;

    public static AvailableSpecializationsOnlineFragment getInstance(final AvailableSpecializations
                                                                             availableSpecializations) {

        AvailableSpecializationsOnlineFragment availableSpecializationsOnlineFragment = new
                AvailableSpecializationsOnlineFragment();

        availableSpecializationsOnlineFragment.mAvailableSpecializations = availableSpecializations;

        return availableSpecializationsOnlineFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dialog_available_specializations_online, container,
                false);
        // Saved state takes precedence when present; on a first show it is null and the value from
        // getInstance stays.
        if (savedInstanceState != null) {
            mAvailableSpecializations = savedInstanceState.getParcelable("availableSpecializations");
        }

        ((ListView) view.findViewById(R.id.available_specializations_online_listview)).
                setAdapter(new AvailableSpecializationsOnlineAdapter(getActivity(), mAvailableSpecializations.
                                        getAvailableSpecializations()));

        view.findViewById(R.id.available_specializations_online_ok_button).setOnClickListener(this);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close the dialog; the OK button or the back key still do.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width is the dialog_width dimension truncated to whole pixels, and the height wraps the
        // list.
        getDialog().getWindow()
                .setLayout((int) getResources().getDimension(R.dimen.dialog_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A dialog the system rebuilds is made without getInstance, so the list comes back from here.
        outState.putParcelable("availableSpecializations", mAvailableSpecializations);
    }


    @Override
    public void onClick(final View view) {

        // Only the OK button is given this listener, so no other id reaches this switch.
        switch (view.getId()) {

            case R.id.available_specializations_online_ok_button:

                dismiss();
                break;
        }
    }
}
