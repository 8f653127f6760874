package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.qualelor.ecni.activities.FullScreenImageActivity;
import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.database.IsolatedRecordHelper;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;
import com.qualelor.ecni.fragments.RecordDescriptionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/**
 * Job 12: the images of the seeded record "Douleur thoracique" open full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImageTest {

    /**
     * DatabaseHandler keeps its instance in a static field, which outlives a test in Robolectric's
     * shared sandbox: dropping it makes the next start copy the seeded database afresh. A read
     * first waits for the queued writes, so that the file can be closed.
     */
    @Before
    @After
    public void freshDatabase() throws ReflectiveOperationException {
        Field instance = DatabaseHandler.class.getDeclaredField("mDatabaseHandler");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            IsolatedRecordHelper.getRecordsBySpecializationId(1);
            ((DatabaseHandler) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    @Test
    public void recordImageOpensFullScreenInAZoomablePage() {
        HomeActivity home = openFirstRecord();
        tapImageIn(home, R.id.linear_layout_fragment_record_description_container);

        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ecg_dossier1", intent.getStringExtra("fullScreenImage"));

        FullScreenImageActivity fullScreen = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        AppDriver.idle();
        ViewPager pager = (ViewPager) fullScreen.findViewById(R.id.full_screen_image_pager);
        ImageViewTouch page = (ImageViewTouch) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        Bitmap shown = ((FastBitmapDrawable) page.getDrawable()).getBitmap();
        // ecg_dossier1.png is the seed image of 320 x 180 pixels.
        assertEquals(320, shown.getWidth());
        assertEquals(180, shown.getHeight());
    }

    @Test
    public void questionAndExplanationImagesOpenFullScreen() {
        HomeActivity home = openFirstRecord();
        AppDriver.tap(home, R.id.fragment_record_description_start_quiz_button);
        confirm(home, RecordDescriptionFragment.S_DIALOG_TAG);
        AppDriver.tap(home, R.id.questionImageView);
        assertEquals("radio_thorax", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("fullScreenImage"));

        // Through questions 1 and 2, then question 3 submits; its explanation has the image.
        for (int i = 0; i < 2; i++) {
            AppDriver.tap(home, R.id.validateAnswerButton);
            confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);
        }
        AppDriver.tap(home, R.id.validateAnswerButton);
        AppDriver.tap(home, R.id.fragment_results_see_correct_answers);
        AppDriver.tapItem(home, R.id.questions_listView, 2);
        tapImageIn(home, R.id.explanationsImagesLayout);
        assertEquals("coronarographie", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("fullScreenImage"));
    }

    /** Home → Cardiologie → progressive records → the first record, ready, with its statement image. */
    private static HomeActivity openFirstRecord() {
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        return home;
    }

    /** Taps the first image that ImageUtil added to this shown layout. */
    private static void tapImageIn(HomeActivity home, int layoutId) {
        ((ViewGroup) AppDriver.shown(home.getWindow().getDecorView(), layoutId)).getChildAt(0).performClick();
    }

    /** Presses the positive button of the dialog shown under this tag, at any fragment depth. */
    private static void confirm(HomeActivity home, String tag) {
        ((AlertDialog) find(home.getSupportFragmentManager(), tag).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        DialogFragment found = (DialogFragment) manager.findFragmentByTag(tag);
        for (int i = 0; found == null && manager.getFragments() != null && i < manager.getFragments().size(); i++) {
            Fragment fragment = manager.getFragments().get(i);
            found = fragment == null ? null : find(fragment.getChildFragmentManager(), tag);
        }
        return found;
    }
}
