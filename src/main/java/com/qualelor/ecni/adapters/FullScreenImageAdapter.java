/*
 * Feeds a ViewPager with one zoomable page per image name. instantiateItem turns the name into a
 * drawable resource through ImageUtil, decodes it to a bitmap, and wraps an ImageViewTouch in a
 * full-size FrameLayout. It adds that frame to the container and returns it as the page key, and
 * destroyItem removes the same frame. Tap listeners passed to the setters reach only pages created
 * after they are set.
 */
package com.qualelor.ecni.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualelor.ecni.utils.ImageUtil;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchDoubleTapListener;
import it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter is about displaying the full screen images
 * in a view pager.
 *
 */
public class FullScreenImageAdapter extends PagerAdapter {

    protected Context context;
    protected List<String> images;
    private OnImageViewTouchSingleTapListener mSingleTapListener;
    private OnImageViewTouchDoubleTapListener mDoubleTapListener;

    public FullScreenImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // A null list becomes an empty one, so getCount returns 0 and does not fail.
        if(this.images == null) {
            this.images = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Declare a frame that will include our item.
        FrameLayout layout = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams =
                new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        // Create an image view.
        ImageViewTouch imageViewTouch = new ImageViewTouch(context, null);
        imageViewTouch.setDisplayType(DisplayType.FIT_TO_SCREEN);
        // position indexes images directly, so it has to stay below getCount.
        String imageName = images.get(position);
        int resource = ImageUtil.getImageResourceWithIdentifier(context, imageName);
        Bitmap myImage = ImageUtil.getBitmapFromResources(context.getResources(), resource);
        // No starting matrix is passed, and zoom is limited to between 1x and 3x.
        imageViewTouch.setImageBitmap(myImage, null, 1f, 3f);

        // Set the tap event listeners.
        if (mSingleTapListener != null) {
            // Read only when the page is built; a listener set later does not reach pages that
            // already exist.
            imageViewTouch.setSingleTapListener(mSingleTapListener);
        }

        if (mDoubleTapListener != null) {
            imageViewTouch.setDoubleTapListener(mDoubleTapListener);
        }

        // Add the view to the layout.
        layout.addView(imageViewTouch);

        // Add the item to the container.
        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the FrameLayout that instantiateItem returns as the page key.
        container.removeView((FrameLayout) object);
    }

    public void setDoubleTapListener(OnImageViewTouchDoubleTapListener doubleTapListener) {
       mDoubleTapListener = doubleTapListener;
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener singleTapListener) {
        mSingleTapListener = singleTapListener;
    }
}
