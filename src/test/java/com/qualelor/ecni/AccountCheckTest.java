/*
 * Tests the home screen's account check under Robolectric against a local account-check server
 * that runs in its own JVM, started once before the tests and stopped after them. The
 * refused-check test submits credentials through the account dialog and waits for Volley's answer
 * to reach the main looper. It then checks the error dialog, the request URL, the locked record
 * count and the stored preferences. The other tests rebuild the home screen under an open
 * specializations dialog, and fake a disconnected network to check the no-connection dialog and
 * its settings button.
 */
package com.qualelor.ecni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.qualelor.ecni.activities.HomeActivity;
import com.qualelor.ecni.application.ECNIApplication;
import com.qualelor.ecni.database.DatabaseHandler;
import com.qualelor.ecni.fragments.WelcomeFragment;
import com.qualelor.ecni.listeners.OnAccountClickListener;
import com.qualelor.ecni.networking.base.AvailableSpecializations;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/** Job 4: the account check against the stand-in server (stubs/AccountCheckServer.java), and without a network. */
@RunWith(RobolectricTestRunner.class)
public class AccountCheckTest {

    /**
     * The server's port and the URL expected for the app's check request both come from this one
     * property.
     */
    private static final URI BASE_URL = URI.create(System.getProperty("ecni.base.url"));
    private static Process sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is the current JVM's java binary running a single source file directly, with
        // the port as its only argument.
        sServer = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/AccountCheckServer.java", String.valueOf(BASE_URL.getPort()))
                // Not to the test JVM's own output, which surefire reads as its channel.
                .redirectErrorStream(true).redirectOutput(new File("target/account-check-server.log")).start();
        // Tries to connect up to 300 times, 100 ms apart, giving the server about 30 seconds to
        // listen; the first connection that succeeds returns.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket(BASE_URL.getHost(), BASE_URL.getPort())) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("account check stand-in not listening on " + BASE_URL);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // waitFor blocks until the process has exited, so the server does not outlive the test
        // class.
        sServer.destroy();
        sServer.waitFor();
    }

    @Test
    public void refusedCheckShowsErrorDialogAndUnlocksNothing() throws Exception {
        // This class does not extend AppDriver, so it resets the database itself; the locked count
        // then comes from the seeded file and not from an earlier test's writes.
        AppDriver.freshDatabase();
        HomeActivity home = AppDriver.startHome();
        long locked = lockedRecords();
        assertTrue(locked > 0);
        List<Request<?>> sent = new ArrayList<>();
        // Each finished request is added to sent, one per submission, so each loop pass checks the
        // request its own tap produced.
        RequestQueue.RequestFinishedListener<Object> listener = sent::add;
        ECNIApplication.getRequestQueue().addRequestFinishedListener(listener);
        try {
            // Both a filled-in and an empty account must reach the server and end in the same
            // error dialog.
            String[][] accounts = {{"etudiant@example.org", "secret"}, {"", ""}};
            for (String[] account : accounts) {
                AppDriver.tap(home, R.id.account_image_button);
                DialogFragment dialog = AppDriver.dialog(home, OnAccountClickListener.S_ACCOUNT_FRAGMENT);
                ((EditText) dialog.getDialog().findViewById(R.id.account_dialog_id)).setText(account[0]);
                ((EditText) dialog.getDialog().findViewById(R.id.account_dialog_password)).setText(account[1]);
                dialog.getDialog().findViewById(R.id.account_dialog_send_button).performClick();
                DialogFragment error = awaitDialog(home, "ErrorAccountCheckFragment");
                assertTrue(error.getDialog().isShowing());
                // The account dialog must already be gone when the error shows.
                assertNull(AppDriver.dialog(home, OnAccountClickListener.S_ACCOUNT_FRAGMENT));
                // Delivered as an answer (not a connection failure): the stand-in was reached.
                Request<?> request = sent.remove(0);
                assertEquals(BASE_URL + "/ws/check", request.getUrl());
                assertTrue(request.hasHadResponseDelivered());
                // A refused check unlocks no record and stores no password in the account
                // preferences.
                assertEquals(locked, lockedRecords());
                assertFalse(home.getSharedPreferences("account", Context.MODE_PRIVATE).contains("password"));
                // Dismissing the error and idling leaves the home screen ready for the next tap on
                // the account button.
                error.getDialog().findViewById(R.id.simple_dialog_fragment_dismiss_button).performClick();
                AppDriver.idle();
            }
        } finally {
            // Removed in finally so that a failed assertion does not leave the listener on the
            // application-wide queue for later tests.
            ECNIApplication.getRequestQueue().removeRequestFinishedListener(listener);
        }
    }

    @Test
    public void accountSpecializationsDialogOutlivesARecreatedScreen() {
        // setup takes the activity through create, start and resume; idle then lets the first
        // screen's transaction commit, so the welcome fragment is in the container.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AppDriver.idle();
        WelcomeFragment welcome = (WelcomeFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Feeds a successful check's answer directly, parsed from JSON with one specialization,
        // without any network call.
        welcome.displayAccountCheckedFragment(new Gson().fromJson("{\"specialites\":[\"Cardiologie\"]}", AvailableSpecializations.class));
        AppDriver.idle();

        // recreate destroys and rebuilds the activity; the dialog must come back from the saved
        // state with its one-item list.
        HomeActivity home = controller.recreate().get();
        AppDriver.idle();
        DialogFragment dialog = AppDriver.dialog(home, "SpecializationsAccountCheckFragment");
        ListView list = (ListView) dialog.getDialog().findViewById(R.id.available_specializations_online_listview);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkDialogSaysSoAndSecondButtonOpensNetworkSettings() {
        HomeActivity home = AppDriver.startHome();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active but disconnected Wi-Fi network makes isConnected false, so
        // isNetworkingAvailable returns false even though an active network exists.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        AppDriver.tap(home, R.id.account_image_button);
        // Without a connection the account form is never shown; the no-connection dialog takes its
        // place.
        assertNull(AppDriver.dialog(home, OnAccountClickListener.S_ACCOUNT_FRAGMENT));
        DialogFragment dialog = AppDriver.dialog(home, OnAccountClickListener.S_NO_CONNECTION);
        assertTrue(dialog.getDialog().isShowing());
        // The negative button reaches HomeActivity.onNegativeButtonPressed with the no-connection
        // tag, which starts the wireless settings activity; Robolectric records that start instead
        // of launching it.
        AppDriver.press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /** Volley answers on its own threads, then posts to the main looper: idle until the dialog shows. */
    private static DialogFragment awaitDialog(HomeActivity home, String tag) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, before the test fails.
        for (int i = 0; i < 200; i++) {
            AppDriver.idle();
            DialogFragment dialog = AppDriver.dialog(home, tag);
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + tag);
    }

    private static long lockedRecords() {
        SQLiteDatabase database = DatabaseHandler.getInstance().getReadableDatabase();
        // Counts locked rows in both record tables, dossier and dossier_isole, directly in SQLite.
        return DatabaseUtils.queryNumEntries(database, "dossier", "state_dos = ?", new String[] {"lock"})
                + DatabaseUtils.queryNumEntries(database, "dossier_isole", "state_dos = ?", new String[] {"lock"});
    }
}
