/*
 * Derives one representative color for a bitmap from a palette served by PaletteCache, which
 * setPalette fills as well. Swatches are preferred in the order vibrant, light vibrant, light
 * muted, and BitmapUtils.extractColor is used only when all three are absent.
 */
package com.belrero.s4;

import android.graphics.Bitmap;

import common.core.graphics.BitmapUtils;
import app.palette2.Palette;
import app.palette2.PaletteCache;

import io.reactivex.Single;

import java.util.concurrent.Callable;

class PaletteImageLabeler implements ImageLabelerProvider.ImageLabeler {
    PaletteCache palette = new PaletteCache();

    @Override
    public int dominantColor(Bitmap b) {
        // Uses a null tag as the cache key.
        return dominantColorFor(b, null);
    }

    public int dominantColorFor(Bitmap b, CharSequence tag) {
        // Single.fromCallable with no scheduler runs on the subscribing thread, so this blocks the
        // caller until the palette is returned.
        Palette p = analyzeAsync(b, tag).blockingGet();
        return pickSwatchColor(p, b);
    }

    int pickSwatchColor(Palette palette, Bitmap b) {
        Palette.Swatch swatch = palette.getVibrant();

        if (swatch == null) {
            swatch = palette.getLightVibrant();
            if (swatch == null) {
                swatch = palette.getLightMuted();
            }
        }

        if (swatch != null) {
            return swatch.getRgb();
        }

        // Reached only when the palette has none of the three swatches.
        return BitmapUtils.extractColor(b, 20);
    }

    @Override
    public void setPalette(Bitmap b, Palette p, CharSequence key) {
        palette.putPalette(b, p, key);
    }

    /**
     * Reads through the shared PaletteCache keyed by tag, the same cache setPalette writes to.
     */
    public Single<Palette> analyzeAsync(final Bitmap b, final CharSequence tag) {
        return Single.fromCallable((Callable<Palette>) () -> palette.getPalette(b, tag));
    }
}
