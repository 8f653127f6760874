/*
 * Shows a single image full screen: onCreate reads the image name from the launching intent and
 * gives FullScreenImageAdapter a one-item list, which fills the ViewPager.
 */
package com.qualelor.ecni.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.qualelor.ecni.R;
import com.qualelor.ecni.adapters.FullScreenImageAdapter;
import com.qualelor.ecni.constants.BundleConstants;

import java.util.Collections;

/**
 * Shows the image named in the "fullScreenImage" extra full screen; the adapter's page view
 * zooms.
 */
public class FullScreenImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        // A missing extra gives null, and that null still becomes the list's single item.
        String imageName = getIntent().getStringExtra(BundleConstants.S_FULL_SCREEN_IMAGE);
        ViewPager pager = (ViewPager) findViewById(R.id.full_screen_image_pager);
        pager.setAdapter(new FullScreenImageAdapter(this, Collections.singletonList(imageName)));
    }
}
