package com.qualelor.ecni.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.qualelor.ecni.R;

/**
 * This class simply display the splash screen, for 1 second, and redirect to the
 * {@link com.qualelor.ecni.activities.HomeActivity}.
 *
 */
public class SplashActivity extends Activity {

    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private static final int S_SPLASH_TIME = 1000;

    /**
     * Kept as one instance so that removeCallbacks in onPause matches the exact runnable that was
     * posted.
     */
    private Runnable mRunnable;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mRunnable = new NavigateToHomeRunnable(this);
        // Created on the UI thread, so the delayed runnable also runs on the UI thread.
        mHandler = new Handler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending navigation when the screen leaves the foreground, so the home screen
        // is not opened from the background.
        mHandler.removeCallbacks(mRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, matching the removal in onPause, so the one second delay
        // restarts when the user comes back.
        postRunnable();
    }

    /**
     * Post the runnable to the running thread. Post delayed is used
     * to time the screen duration.
     */
    private void postRunnable() {
        mHandler.postDelayed(mRunnable, S_SPLASH_TIME);
    }
}
