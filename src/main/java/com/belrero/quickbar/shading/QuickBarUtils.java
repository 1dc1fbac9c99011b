package com.belrero.quickbar.shading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.belrero.injection.ColorResources;
import com.belrero.quickbar.QuickbarItemInfo;

public class QuickBarUtils {
    /**
     * Returns a new four-entry array each call, in the order green, blue, red, yellow. Drawables
     * that place colours by index depend on this order.
     */
    public static int [] getGoogleColors(Context context)
    {
        int [] colors = new int [] {
                androidx.core.content.ContextCompat.getColor(context, ColorResources.google_green),
                androidx.core.content.ContextCompat.getColor(context, ColorResources.google_blue ),
                androidx.core.content.ContextCompat.getColor(context, ColorResources.google_red),
                androidx.core.content.ContextCompat.getColor(context, ColorResources.google_yellow)
        };

        return colors;
    }

    public Drawable buildDrawable(Context context, Drawable base, int shading, int rotation, Integer source, boolean unpack) {
        throw null;
    }

    public Drawable applyTint(Drawable icon, Integer source) {
        throw null;
    }

    public boolean handleMenuItem(Context context, MenuItem item, QuickbarItemInfo info, Integer color) {
        throw null;
    }
}
