package com.qualelor.ecni.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualelor.ecni.application.ECNIApplication;
import com.qualelor.ecni.listeners.OnFullScreenImageClickListener;

import java.util.ArrayList;

/**
 * Class used to retrieve images from resources
 */
public class ImageUtil {

    /**
     * Get integer resource id from a drawable located in the /drawables folder*/
    public static int getImageResourceWithIdentifier(Context context, String drawableIdentifier) {

        // The name is lower-cased before lookup. Returns 0 when no drawable matches, and a null
        // name throws.
        return context.getResources().getIdentifier("drawable/" + drawableIdentifier.toLowerCase(), null, context.getPackageName());
    }

    /**
     * Set background for a specified {@link android.view.View}*/
    public static void setBackgroundForView(View view, int resourceId) {
        view.setBackgroundResource(resourceId);
    }

    /**
     * Set a right compound drawable for a {@link android.widget.TextView}*/
    public static void setRightCompoundDrawableForView(TextView view, int resourceId) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0);
    }


    /**
     * Get a list of {@link android.widget.ImageView} for a specified layout
     *
     * @param viewToPopulate the {@link android.view.View} to which to add the {@link android.widget.ImageView}s
     * @param listOfImages the list of drawables which will make up the layout
     * @param onFullScreenImageClickListener the {@link com.qualelor.ecni.listeners.OnFullScreenImageClickListener}
     *                                       which will be attached to the {@link android.widget.ImageView}s
     *                                       so that they can notify that they have been clicked*/
    public static void getImageViewsForResources(ViewGroup viewToPopulate, ArrayList<String> listOfImages,
                                                 OnFullScreenImageClickListener onFullScreenImageClickListener) {

        Context context = ECNIApplication.getAppContext();
        // One params object is shared by every image view: a 10 px bottom margin, centred
        // horizontally. Changing it changes them all.
        LinearLayout.LayoutParams imageViewParams  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageViewParams.setMargins(0, 0, 0, 10);
        imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        for (String imagePath : listOfImages) {
            // The path is used as the resource name as is, so entries must already lack an
            // extension.
            int imageResourceId = getImageResourceWithIdentifier(context, imagePath);
            ImageView imageView = new ImageView(context);
            // The tag carries the original path so the click listener can tell which image was
            // tapped.
            imageView.setTag(imagePath);
            //Set click listener
            imageView.setOnClickListener(onFullScreenImageClickListener);
            imageView.setImageResource(imageResourceId);
            imageView.setLayoutParams(imageViewParams);
            viewToPopulate.addView(imageView);
        }
    }


    /**
     * Get a non mutable {@link android.graphics.Bitmap} from a {@link android.content.res.Resources} object
     *
     * @param res the {@link android.content.res.Resources} object to get the Bitmap from
     * @param resourceId the identifier of the image to be loaded
     *
     * @return non mutable {@link android.graphics.Bitmap} from a {@link android.content.res.Resources} object
     * */
    public static Bitmap getBitmapFromResources(Resources res, int resourceId) {

        BitmapFactory.Options bfo = new BitmapFactory.Options();
        // Decodes at full size, 1:1, with no density scaling, as 32-bit ARGB.
        bfo.inJustDecodeBounds = false;
        bfo.inDither = false;
        bfo.inSampleSize = 1;
        bfo.inScaled = false;

        bfo.inPreferredConfig = Config.ARGB_8888;

        return BitmapFactory.decodeResource(res, resourceId, bfo);
    }

}
