package com.belrero.s4;

import android.graphics.Bitmap;

import app.common.bitmap.BitmapUtils;
import app.common.palette.ColorPalette;
import app.palette2.PaletteCache;

import g.b.l_2;

import java.util.concurrent.Callable;

class PaletteImageLabeler implements ImageLabelerProvider.ImageLabeler {
    PaletteCache palette = new PaletteCache();

    @Override
    public int dominantColor(Bitmap b) {
        return dominantColorFor(b, null);
    }

    public int dominantColorFor(Bitmap b, CharSequence tag) {
        ColorPalette p = analyzeAsync(b, tag).a();
        return pickSwatchColor(p, b);
    }

    /**
     * Prefers vibrant, then light vibrant, then light muted. If none exists, it falls back to a
     * colour extracted from the bitmap itself.
     */
    int pickSwatchColor(ColorPalette palette, Bitmap b) {
        ColorPalette.Swatch swatch = palette.getVibrant();

        if (swatch == null) {
            swatch = palette.getLightVibrant();
            if (swatch == null) {
                swatch = palette.getLightMuted();
            }
        }

        if (swatch != null) {
            return swatch.getRgb();
        }

        return BitmapUtils.extractColor(b, 20);
    }

    @Override
    public void cachePalette(Bitmap b, ColorPalette p, CharSequence key) {
        palette.putPalette(b, p, key);
    }

    /**
     * Reads through the shared PaletteCache keyed by tag, the same cache cachePalette writes to.
     */
    public l_2<ColorPalette> analyzeAsync(final Bitmap b, final CharSequence tag) {
        return l_2.a((Callable<ColorPalette>) () -> palette.getPalette(b, tag));
    }
}
