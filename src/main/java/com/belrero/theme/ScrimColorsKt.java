/*
 * Picks a scrim colour that contrasts with a given colour: translucent black over light colours,
 * white otherwise. The style variant forces translucent black when transparent is set and
 * ColorChecks accepts the colour.
 */
package com.belrero.theme;

import android.graphics.Color;

public final class ScrimColorsKt {
    public static final int getScrimColor(int scrimColorFor) {
        return scrimColorFor(scrimColorFor);
    }

    public static final int getScrimColorForStyle(int scrimColorFor, boolean transparent) {
        return transparent && color.ColorChecks.isSupported(scrimColorFor)
                ? 0xDE000000 // 87% alpha black
                : scrimColorFor(scrimColorFor);
    }

    public static final int scrimColorFor(int scrimColorFor) {
        return color.ColorChecks.isLightBackground(scrimColorFor)
                ? 0xDE000000 // 87% alpha black
                : Color.WHITE;
    }
}
