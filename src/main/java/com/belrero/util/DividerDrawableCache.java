/*
 * Builds oval divider drawables and keeps one for each background colour. Each has a stroke in the
 * settings divider colour and is filled with the requested colour.
 */
package com.belrero.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;

import com.belrero.injection.ColorResources;

import androidx.core.content.ContextCompat;

public class DividerDrawableCache {
    private Context context;
    private SparseArray<Drawable> drawableCache;

    public DividerDrawableCache(Context context) {
        // Only the application context is kept, so the cache does not hold a reference to the
        // caller's activity.
        this.context = context.getApplicationContext();
        this.drawableCache = new SparseArray<>();
    }

    public Drawable getDividerDrawable(int backgroundColor) {
        // A repeated colour returns the same drawable instance, so any state change to it shows
        // wherever it is used.
        Drawable drawable = drawableCache.get(backgroundColor);
        if (drawable != null) {
            return drawable;
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // The stroke width is the display density cut to an int, so a density of 2.75 gives a
            // 2-pixel stroke.
            gradientDrawable.setStroke((int) context.getResources().getDisplayMetrics().density, ContextCompat.getColor(context, ColorResources.settings_divider));
            gradientDrawable.setColor(backgroundColor);
            drawableCache.put(backgroundColor, gradientDrawable);
            return gradientDrawable;
        }
    }
}
