package color;

public final class ColorChecks {

    /**
     * Light if hue is 47–70 with strong brightness and saturation, or near-gray (saturation < 0.2)
     * and brightness > 0.58.
     */
    public static final boolean isLightBackground(int backgroundColor) {
        ColorModel $this$run = new ColorModel(backgroundColor);

        float h = $this$run.getHsl()[0];
        float s = $this$run.getHsb()[1];
        float b = $this$run.getHsb()[2];

        return (h >= 47 && h <= 70 && b > 0.7f && s + b > 1.65f)
                || (s < 0.2f && b > 0.58f);
    }

    public static final boolean isSupported(int color) {
        return true;
    }
}
