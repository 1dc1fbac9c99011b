/*
 * Declares two ways to turn a source bitmap into another bitmap.
 */
package com.belrero.bitmap;

import android.graphics.Bitmap;

public interface BitmapTransform {

    Bitmap transformWithFlags(Bitmap source, boolean firstFlag, boolean secondFlag);

    Bitmap transform(Bitmap source);
}
