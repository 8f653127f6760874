package com.qualelor.ecni;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.qualelor.ecni.activities.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * What the tests do as a user: start the home screen, tap views and grid items, answer dialogs.
 * Everything posted to the main looper runs before each call returns.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this id; fails when none is shown. */
    public static void tap(FragmentActivity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Taps item `position` of the shown grid or list with this id. */
    public static void tapItem(FragmentActivity activity, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) shown(activity.getWindow().getDecorView(), id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The first shown view with this id, searched depth first. */
    public static View shown(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown under this tag by the activity or any of its fragments, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (found == null) {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getChildFragmentManager().findFragmentByTag(tag) != null) {
                    found = fragment.getChildFragmentManager().findFragmentByTag(tag);
                }
            }
        }
        return (DialogFragment) found;
    }

    /** Home → specialization `position` → progressive records (or isolated questions). */
    public static HomeActivity openRecords(int specialization, boolean isolated) {
        HomeActivity home = startHome();
        tapItem(home, R.id.gridview, specialization);
        tap(home, isolated ? R.id.fragment_textview_to_isolated_questions : R.id.fragment_textview_to_records);
        return home;
    }
}
