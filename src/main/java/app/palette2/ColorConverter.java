package app.palette2;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * RGB to HSL / HSB conversions. Hue is in degrees [0, 360), saturation and lightness (or
 * brightness) in [0, 1].
 */
public final class ColorConverter {

    private ColorConverter() {
    }

    public static void rgbToHsl(int r, int g, int b, float[] hsl) {
        ColorUtils.RGBToHSL(r, g, b, hsl);
    }

    /**
     * Fully opaque colour for the HSL values.
     */
    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    public static void rgbToHsb(int r, int g, int b, float[] hsb) {
        Color.RGBToHSV(r, g, b, hsb);
    }
}
