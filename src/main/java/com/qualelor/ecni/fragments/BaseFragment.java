/*
 * Base class for the app's fragments, reaching the host through a cast to BaseActivity. Fragment
 * switching is forwarded to that activity, back presses are reported as unhandled by default, and
 * messages can be shown in a one-button dialog.
 */
package com.qualelor.ecni.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.qualelor.ecni.activities.BaseActivity;
import com.qualelor.ecni.constants.FragmentType;

/**
 *
 * Description: base Fragment with general methods
 */

public abstract class BaseFragment extends Fragment {
	
	public BaseFragment() {
		super();
	}
	
	/**************************************************************************************
	 * Getters
	 **************************************************************************************/
	public BaseActivity getBaseActivity() {
		// getActivity() returns null while the fragment is not attached, so callers must handle a
		// null result; a host that is not a BaseActivity makes the cast throw.
		return (BaseActivity) this.getActivity();
	}
	
	protected void onSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack, Integer position) {
		// When the fragment is detached the switch request is dropped without any error.
		if (getBaseActivity() != null) {
			getBaseActivity().onSwitchFragment(fragmentType, args, replace, addToBackStack, position);
		}
	}
	
	protected void onSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack) {
		// Passes a null position to the five-argument form.
		onSwitchFragment(fragmentType, args, replace, addToBackStack, null);
	}
	
	public boolean onBackPressed() {
		// Returns false to mean the press was not consumed, so the caller can apply its own back
		// handling; subclasses override this to consume it.
		return false;
	}
	
	/**
	 * Shows an alert dialog with a neutral button.
	 * 
	 * @param msg
	 *            the message to display
	 */
	public void alert(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(msg);
		// A null listener means the button only dismisses the dialog.
		builder.setNeutralButton("OK", null);
		AlertDialog infoAlert = builder.create();
		
		infoAlert.show();
	}
}
