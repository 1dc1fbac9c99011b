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

    /**
     * The base drawable tinted with source (none when null). shading and rotation (the item's
     * flags) and unpack do not change the plain tint.
     */
    public Drawable buildDrawable(Context context, Drawable base, int shading, int rotation, Integer source, boolean unpack) {
        return applyTint(base, source);
    }

    /**
     * A tinted copy of icon; with a null source the icon is returned as it is.
     */
    public Drawable applyTint(Drawable icon, Integer source) {
        if (icon == null || source == null) {
            return icon;
        }
        Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(icon.mutate());
        androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, source);
        return wrapped;
    }

    /**
     * Tints the menu item's icon; info (the matching quickbar entry) may be null. Returns whether
     * the item had an icon to tint.
     */
    public boolean handleMenuItem(Context context, MenuItem item, QuickbarItemInfo info, Integer color) {
        Drawable icon = item.getIcon();
        if (icon == null) {
            return false;
        }
        item.setIcon(applyTint(icon, color));
        return true;
    }
}
