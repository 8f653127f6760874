package com.qualelor.ecni.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.qualelor.ecni.constants.FragmentType;

/**
 * Base of the activities that host the app's screens. The fragments (support ones) switch screens
 * through it, see BaseFragment.onSwitchFragment.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Shows the screen of the given type.
     *
     * @param fragmentType   the screen to show
     * @param args           the new screen's arguments, may be null
     * @param replace        true to replace the shown screen, false to add over it
     * @param addToBackStack true to let back return to the previous screen
     * @param position       an optional item position, may be null
     */
    public abstract void onSwitchFragment(FragmentType fragmentType, Bundle args, boolean replace, boolean addToBackStack, Integer position);
}
