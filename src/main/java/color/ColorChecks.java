/*
 * Decides whether a color counts as a light background: either a bright, strongly saturated hue
 * between 47 and 70, or any bright color with low saturation.
 */
package color;

public final class ColorChecks {

    public static final boolean isLightBackground(int backgroundColor) {
        ColorModel model = new ColorModel(backgroundColor);

        float h = model.getHsl()[0];
        float s = model.getHsb()[1];
        float b = model.getHsb()[2];

        return (h >= 47 && h <= 70 && b > 0.7f && s + b > 1.65f)
                || (s < 0.2f && b > 0.58f);
    }

    public static final boolean isSupported(int color) {
        return true;
    }
}
