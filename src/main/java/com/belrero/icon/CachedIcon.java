/*
 * Pairs a loaded, iconSize-normalized icon bitmap with the IconSource that records where it came
 * from, so it can be reloaded.
 */
package com.belrero.icon;

import android.graphics.Bitmap;

public class CachedIcon {
    final IconSource source;
    final Bitmap bitmap;

    CachedIcon(IconSource source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public IconSource getSource() {
        return this.source;
    }
}
