/*
 * Checks that tapping a record's statement image, a question image and an explanation image each
 * starts FullScreenImageActivity with that image's name in the "fullScreenImage" extra. The first
 * test also builds the full-screen activity from the captured intent and reads its first page's
 * bitmap to check the image size. The second test plays a seeded quiz through to its results to
 * reach an explanation image. As an AppDriver subclass, every test starts from a fresh seeded
 * database.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.qualelor.ecni.activities.FullScreenImageActivity;
import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.fragments.BaseEvaluationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

/**
 * Job 12: the images of the seeded record "Douleur thoracique" open full screen.
 */
public class FullScreenImageTest extends AppDriver {

    @Test
    public void recordImageOpensFullScreenInAZoomablePage() {
        HomeActivity home = openFirstRecord();
        tapImageIn(home, R.id.linear_layout_fragment_record_description_container);

        // Robolectric records started activities instead of launching them; this takes the one
        // that the image tap started.
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ecg_dossier1", intent.getStringExtra("fullScreenImage"));

        FullScreenImageActivity fullScreen = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        AppDriver.idle();
        ViewPager pager = (ViewPager) fullScreen.findViewById(R.id.full_screen_image_pager);
        // The pager's first page holds the zoomable view as its first child, and its drawable
        // wraps the decoded bitmap.
        ImageViewTouch page = (ImageViewTouch) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        Bitmap shown = ((FastBitmapDrawable) page.getDrawable()).getBitmap();
        // ecg_dossier1.png is the seed image of 320 x 180 pixels.
        assertEquals(320, shown.getWidth());
        assertEquals(180, shown.getHeight());
    }

    @Test
    public void questionAndExplanationImagesOpenFullScreen() {
        HomeActivity home = AppDriver.startQuiz();
        AppDriver.tap(home, R.id.questionImageView);
        assertEquals("radio_thorax", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("fullScreenImage"));

        // Through questions 1 and 2, then question 3 submits; its explanation has the image.
        for (int i = 0; i < 2; i++) {
            // Confirming the evaluation dialog goes through HomeActivity to the evaluation's
            // onAgreeContinueQuiz, which moves on to the next question.
            AppDriver.tap(home, R.id.validateAnswerButton);
            confirm(home, BaseEvaluationFragment.S_DIALOG_TAG);
        }
        AppDriver.tap(home, R.id.validateAnswerButton);
        AppDriver.tap(home, R.id.fragment_results_see_correct_answers);
        // Position 2 is the third item, question 3, whose explanation carries the image.
        AppDriver.tapItem(home, R.id.questions_listView, 2);
        tapImageIn(home, R.id.explanationsImagesLayout);
        assertEquals("coronarographie", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("fullScreenImage"));
    }

    /** Home → Cardiologie → progressive records → the first record, ready, with its statement image. */
    private static HomeActivity openFirstRecord() {
        // Specialization 0 is Cardiologie, and false selects the progressive records rather than
        // the isolated questions.
        HomeActivity home = AppDriver.openRecords(0, false);
        AppDriver.tapItem(home, R.id.evaluationGridView, 0);
        return home;
    }

    /** Taps the first image that ImageUtil added to this shown layout. */
    private static void tapImageIn(HomeActivity home, int layoutId) {
        ((ViewGroup) AppDriver.shown(home.getWindow().getDecorView(), layoutId)).getChildAt(0).performClick();
    }
}
