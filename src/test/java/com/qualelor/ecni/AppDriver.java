package com.qualelor.ecni;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.QuestionHelper;
import com.qualelor.ecni.fragments.RecordDescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * What the tests do as a user: start the home screen, tap views and grid items, answer dialogs.
 * Everything posted to the main looper runs before each call returns. Test classes that write to
 * or read the seeded database extend it, so that each of their tests gets a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    @Before
    @After
    public void dropDatabase() throws ReflectiveOperationException {
        freshDatabase();
    }

    /**
     * DatabaseHandler keeps its instance in a static field, which outlives a test in Robolectric's
     * shared sandbox: dropping it makes the next start copy the seeded database afresh. A read
     * first waits for the queued writes, so that the file can be closed.
     */
    public static void freshDatabase() throws ReflectiveOperationException {
        Field instance = DatabaseHandler.class.getDeclaredField("mDatabaseHandler");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            QuestionHelper.getQuestionsIDSByRecord(QuestionHelper.getTableName(), 1);
            ((DatabaseHandler) instance.get(null)).close();
            instance.set(null, null);
        }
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
        View view = shown(activity, id);
        if (view == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    /** Taps item `position` of the shown grid or list with this id. */
    public static void tapItem(FragmentActivity activity, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) shown(activity, id);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    public static View shown(FragmentActivity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    public static String text(FragmentActivity activity, int id) {
        return ((TextView) shown(activity, id)).getText().toString();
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

    /** The dialog shown under this tag by the activity or any of its fragments, at any depth, or null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return find(activity.getSupportFragmentManager(), tag);
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        DialogFragment found = (DialogFragment) manager.findFragmentByTag(tag);
        for (int i = 0; found == null && manager.getFragments() != null && i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            found = fragment == null ? null : find(fragment.getChildFragmentManager(), tag);
        }
        return found;
    }

    /** Presses this button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog. */
    public static void press(DialogFragment dialog, int button) {
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle();
    }

    /** Presses the positive button of the dialog shown under this tag; fails when none is shown. */
    public static void confirm(FragmentActivity activity, String tag) {
        DialogFragment dialog = dialog(activity, tag);
        if (dialog == null) {
            throw new AssertionError("no dialog " + tag);
        }
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /** Shows this fragment in the activity's container, as the app replaces its screens. */
    public static <T extends Fragment> T show(FragmentActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        idle();
        return fragment;
    }

    /** The resource the state icon (lock, check) of a records grid item was made from. */
    public static int stateIcon(View item) {
        return Shadows.shadowOf(item.findViewById(R.id.adapter_item_record_status_imageview).getBackground()).getCreatedFromResId();
    }

    /** Home → specialization `position` → progressive records (or isolated questions). */
    public static HomeActivity openRecords(int specialization, boolean isolated) {
        HomeActivity home = startHome();
        tapItem(home, R.id.gridview, specialization);
        tap(home, isolated ? R.id.fragment_textview_to_isolated_questions : R.id.fragment_textview_to_records);
        return home;
    }

    /** Home → Cardiologie → first progressive record → start, confirmed: its question 1 is shown. */
    public static HomeActivity startQuiz() {
        HomeActivity home = openRecords(0, false);
        tapItem(home, R.id.evaluationGridView, 0);
        tap(home, R.id.fragment_record_description_start_quiz_button);
        confirm(home, RecordDescriptionFragment.S_DIALOG_TAG);
        return home;
    }
}
