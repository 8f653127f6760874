/*
 * Loads Roboto typefaces from the app's assets by a numeric code and keeps each loaded typeface in
 * a static cache, so later calls reuse it. Codes 0 to 4 map to regular, medium, light, thin and
 * bold, and loadFontByType just delegates to get.
 */
package com.qualelor.ecni.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class CustomFont {

	public static final String ROBOTO_REGULAR = "fonts/Roboto-Regular.ttf";
	public static final String ROBOTO_MEDIUM  = "fonts/Roboto-Medium.ttf";
	public static final String ROBOTO_LIGHT   = "fonts/Roboto-Light.ttf";
	public static final String ROBOTO_THIN  = "fonts/Roboto-Thin.ttf";
	public static final String ROBOTO_BOLD  = "fonts/Roboto-Bold.ttf";

    /**
     * Keyed by the numeric font code.
     */
    private static final Hashtable<Integer, Typeface> cache = new Hashtable<Integer, Typeface>();

    public static Typeface loadFontByType(Context context, int typeFace) {

        return get(context,typeFace);
    }

    public static Typeface get(Context context, int typeFace) {

        Typeface tf = null;
        // Holding the cache's lock makes the lookup and the put one step, so two threads cannot
        // both load the same font.
        synchronized (cache) {
            if (!cache.containsKey(typeFace)) {
                try {
                    Typeface t = null;

                    // 0 regular, 1 medium, 2 light, 3 thin, 4 bold
                    if (typeFace == 0)
                        t = Typeface.createFromAsset(context.getAssets(), ROBOTO_REGULAR);
                    else if (typeFace == 1)
                        t = Typeface.createFromAsset(context.getAssets(), ROBOTO_MEDIUM);
                    else if (typeFace == 2)
                        t = Typeface.createFromAsset(context.getAssets(), ROBOTO_LIGHT);
                    else if (typeFace == 3)
                        t = Typeface.createFromAsset(context.getAssets(), ROBOTO_THIN);
                    else if (typeFace == 4)
                        t = Typeface.createFromAsset(context.getAssets(), ROBOTO_BOLD);


                    // An unknown code such as 7 leaves t null, and Hashtable rejects null values
                    // with NullPointerException. A missing asset also throws. In both cases the
                    // empty catch swallows the error, nothing is cached, and get returns null.
                    cache.put(typeFace, t);
                    tf = cache.get(typeFace);

                } catch (Exception e) {

                }

            } else {
                tf = cache.get(typeFace);
            }
        }

        return tf;
    }
}
