package com.belrero.iconpack;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Random;

/**
 * One of a pack's image sets (backgrounds, masks or overlays). Each variant is decoded through the
 * source on first use and kept, so a variant always gives the same bitmap.
 */
public class IconVariants {
    private static final Random random = new Random();

    /**
     * The resource ids of the variants; empty when the set was built from one bitmap.
     */
    final int[] ids;
    private final IconBitmapSource source;
    private final Bitmap[] bitmaps;

    IconVariants(IconBitmapSource source, List<Integer> resIds) {
        this.source = source;
        this.ids = new int[resIds.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = resIds.get(i);
        }
        this.bitmaps = new Bitmap[ids.length];
    }

    IconVariants(IconBitmapSource source, Bitmap bitmap) {
        this.source = source;
        this.ids = new int[0];
        this.bitmaps = new Bitmap[]{source.scaleToIconSize(bitmap)};
    }

    /**
     * A random variant, or null when there is none or it cannot be decoded.
     */
    Bitmap pickRandomBitmap() {
        if (bitmaps.length == 0) {
            return null;
        }
        int i = random.nextInt(bitmaps.length);
        if (bitmaps[i] == null) {
            bitmaps[i] = source.decodeScaled(ids[i]);
        }
        return bitmaps[i];
    }

    public interface IconBitmapSource {
        Bitmap decodeScaled(int resId);

        Bitmap scaleToIconSize(Bitmap bitmap);
    }
}
