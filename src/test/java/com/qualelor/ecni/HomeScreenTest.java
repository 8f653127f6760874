/*
 * Drives the splash and home screens under Robolectric and checks what they show and start. The
 * splash must hand over to the home activity at one second of the paused main-looper clock. The
 * home grid must list specializations by display name, each with its icon. The information button
 * swaps the grid for a web page and back, and the logo fires a view intent. Activities are built
 * directly or through AppDriver helpers, and the main looper is idled so posted work runs before
 * each assertion.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.activities.SplashActivity;
import com.qualelor.ecni.database.DatabaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Jobs 1 to 3: the start, the information page and the logo, from the home screen. */
public class HomeScreenTest extends AppDriver {

    @Test
    public void splashOpensHomeAfterOneSecondListingSpecializationsByName() {
        // Sorts first by name but last by id and by ordre_spe.
        DatabaseHandler.getInstance().getWritableDatabase().execSQL("INSERT INTO specialite VALUES (?, ?, ?, ?)",
                new Object[] {3, "ANATOMIE", "Anatomie", 3});
        // Read before the splash is built, so the wait below counts from before its setup rather
        // than after it.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Showing the window moves the clock on a little: wait up to 1 ms before the second ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
        // One millisecond short of the second, no activity may have been started yet. The next
        // millisecond must start exactly one.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must start HomeActivity and also finish itself.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The home activity is built from the splash's own intent, so it receives whatever that
        // intent carries.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        AppDriver.idle();
        GridView grid = (GridView) AppDriver.shown(home.getWindow().getDecorView(), R.id.gridview);
        String[] names = {"Anatomie", "Cardiologie", "Santé Publique"};
        // 0 stands for "no drawable": the inserted Anatomie row has no icon, and the check below
        // maps a null drawable to 0.
        int[] icons = {0, R.drawable.cardiologie, R.drawable.sante_publique};
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View item = grid.getChildAt(i);
            assertEquals(names[i], ((TextView) item.findViewById(R.id.adapter_item_available_record_item_textview)).getText().toString());
            ImageView icon = item.findViewById(R.id.adapter_item_record_imageview);
            assertEquals(icons[i], icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void infoButtonShowsInformationPageAndSpecializationsButtonBringsGridBack() throws Exception {
        HomeActivity home = AppDriver.startHome();
        View root = home.getWindow().getDecorView();
        AppDriver.tap(home, R.id.information_image_button);
        WebView page = (WebView) AppDriver.shown(root, R.id.informationWebView);
        // The page must be the bundled asset. Opening that asset with open() throws if the file is
        // missing from the assets.
        assertEquals("file:///android_asset/ecni_web.html", shadowOf(page).getLastLoadedUrl());
        home.getAssets().open("ecni_web.html").close();
        // While the page shows, both the grid and the info button are gone.
        assertNull(AppDriver.shown(root, R.id.gridview));
        assertNull(AppDriver.shown(root, R.id.information_image_button));

        // The specializations button undoes the swap: the grid and info button return, and the
        // page and the button itself are hidden.
        AppDriver.tap(home, R.id.specialization_image_button);
        assertNotNull(AppDriver.shown(root, R.id.gridview));
        assertNull(AppDriver.shown(root, R.id.informationWebView));
        assertNotNull(AppDriver.shown(root, R.id.information_image_button));
        assertNull(AppDriver.shown(root, R.id.specialization_image_button));
    }

    @Test
    public void logoOpensWebSite() {
        HomeActivity home = AppDriver.startHome();
        AppDriver.tap(home, R.id.img_view_logo);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the scheme and a non-empty host are checked, not a full address.
        assertEquals("http", intent.getData().getScheme());
        assertFalse(intent.getData().getHost().isEmpty());
    }
}
