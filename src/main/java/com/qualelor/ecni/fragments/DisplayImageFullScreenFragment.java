/*
 * Fragment base whose subclasses can open an image full screen by starting FullScreenImageActivity
 * with the image name passed as an Intent extra.
 */
package com.qualelor.ecni.fragments;

import android.content.Intent;

import com.qualelor.ecni.activities.FullScreenImageActivity;

public class DisplayImageFullScreenFragment extends BaseFragment {
	
	
	public DisplayImageFullScreenFragment() {
		super();
	}
	
	
	// Starts the full screen image activity
	public void startFullScreenImageActivity(String imageName) {
		Intent fullScreenImageIntent = new Intent(getBaseActivity(), FullScreenImageActivity.class);
		// The receiving activity reads the name back under the "fullScreenImage" key.
		fullScreenImageIntent.putExtra("fullScreenImage", imageName);
		startActivity(fullScreenImageIntent);
	}
}
