package com.qualelor.ecni.activities;

import android.content.Intent;

/**
 * This runnable simply leave the {@link com.qualelor.ecni.activities.SplashActivity}
 * and redirect to the {@link com.qualelor.ecni.activities.HomeActivity}.
 * 
 */
class NavigateToHomeRunnable implements Runnable {

    final SplashActivity activity;

    NavigateToHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Opens the home screen, then finishes the splash so that pressing Back from home does not
        // return to it.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
