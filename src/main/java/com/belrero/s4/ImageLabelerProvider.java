/*
 * Lazily creates a single PaletteImageLabeler on first access and returns it behind the
 * ImageLabeler interface on later calls.
 */
package com.belrero.s4;

import android.graphics.Bitmap;

import app.palette2.Palette;

public abstract class ImageLabelerProvider {
    private static ImageLabeler instance;

    public static ImageLabeler getInstance()
    {
        if (instance == null) {
            instance = new PaletteImageLabeler();
        }
        return instance;
    }

    public interface ImageLabeler {
        int dominantColor(Bitmap b);
        /**
         * Stores a palette already computed for the bitmap under the given key, for later lookups.
         */
        void setPalette(Bitmap b, Palette p, CharSequence source);
    }
}
