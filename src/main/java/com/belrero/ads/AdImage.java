package com.belrero.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * An image of an ad: a drawable at hand, or an address to load it from.
 */
public class AdImage {

    public final Drawable drawable;
    public final Uri uri;

    public AdImage(Drawable drawable) {
        this.drawable = drawable;
        this.uri = null;
    }

    public AdImage(Uri uri) {
        this.drawable = null;
        this.uri = uri;
    }
}
