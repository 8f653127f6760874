/*
 * Opens an account dialog from the welcome screen when InternetConnectionHelper reports a network
 * connection, and otherwise a dialog telling the user there is none. The fragment is held through
 * the base class's weak reference, so a click that arrives after the fragment has been collected
 * does nothing.
 */
package com.qualelor.ecni.listeners;

import android.view.View;

import com.qualelor.ecni.R;
import com.qualelor.ecni.fragments.WelcomeFragment;
import com.qualelor.ecni.fragments.dialogs.AccountDialogFragment;
import com.qualelor.ecni.fragments.dialogs.BaseDialogFragment;
import com.qualelor.ecni.networking.InternetConnectionHelper;

public class OnAccountClickListener extends OnClickListener<WelcomeFragment> {

    /**
     * Fragment manager tag for the account dialog; the no-connection dialog gets its own tag, so
     * each one can be looked up separately.
     */
    public static final String S_ACCOUNT_FRAGMENT = "AccountFragment";
    public static final String S_NO_CONNECTION = "NoInternetConnectionFragment";

    public OnAccountClickListener(WelcomeFragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        WelcomeFragment fragment = mFragmentWeakReference.get();
        if (fragment != null) {
            if (InternetConnectionHelper.isNetworkingAvailable(fragment.getBaseActivity())) {
                AccountDialogFragment.getInstance(fragment)
                        .show(fragment.getFragmentManager(), S_ACCOUNT_FRAGMENT);
            } else {
                BaseDialogFragment.getInstance(fragment, R.string.no_internet_connection_fragment_title
                        , R.string.no_internet_connection_fragment_message, 2131099693, R.string.no_internet_connection_fragment_button_connection_info)
                        .show(fragment.getFragmentManager(), S_NO_CONNECTION);
            }
        }
    }
}
