/*
 * A BitmapTransform that returns its input bitmap untouched; the context and both flags are
 * ignored.
 */
package com.belrero.s4;

import android.content.Context;
import android.graphics.Bitmap;

import com.belrero.bitmap.BitmapTransform;

public class PassThroughBitmapFilter implements BitmapTransform {
    public PassThroughBitmapFilter(Context context) {}

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // The result is discarded, and the same instance received is returned.
        transformWithFlags(bitmap, false, false);
        return bitmap;
    }

    @Override
    public Bitmap transformWithFlags(Bitmap b, boolean useAppFilter, boolean shallowMask) {
        return b;
    }
}
