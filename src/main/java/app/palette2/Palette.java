/*
 * Picks up to six representative colour swatches from a bitmap, or holds six given ones. generate
 * scales the bitmap down, quantizes it, and passes the resulting swatches to the private
 * constructor. That constructor scores them with findSwatch against saturation and lightness
 * targets for each role, then derives a missing vibrant or dark vibrant swatch from the other.
 * Swatch carries an RGB colour with its pixel count and a lazily computed HSL.
 */
package app.palette2;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class Palette {

    /**
     * Candidate swatches in the order given; each of the six role fields points at one of them or
     * at a synthesized swatch.
     */
    private final List<Swatch> swatches;

    /**
     * Largest population among the candidates, used to normalise population in scoring; it is 0
     * when the list is empty.
     */
    private final int maxPopulation;

    private Swatch vibrant;

    private Swatch muted;

    private Swatch darkVibrant;

    private Swatch darkMuted;

    private Swatch lightVibrant;

    private Swatch lightMuted;

    /**
     * Keeps the six swatches as given. The candidate list holds just the non-null ones, in this
     * parameter order, and nothing is searched or filled in.
     */
    Palette(Swatch vibrant, Swatch muted, Swatch darkVibrant, Swatch darkMuted, Swatch lightVibrant, Swatch lightMuted) {
        this.vibrant = vibrant;
        this.muted = muted;
        this.darkVibrant = darkVibrant;
        this.darkMuted = darkMuted;
        this.lightVibrant = lightVibrant;
        this.lightMuted = lightMuted;

        this.swatches = new ArrayList<>();
        if (vibrant != null)
            this.swatches.add(vibrant);
        if (muted != null)
            this.swatches.add(muted);
        if (darkVibrant != null)
            this.swatches.add(darkVibrant);
        if (darkMuted != null)
            this.swatches.add(darkMuted);
        if (lightVibrant != null)
            this.swatches.add(lightVibrant);
        if (lightMuted != null)
            this.swatches.add(lightMuted);

        this.maxPopulation = findMaxPopulation();
    }

    private Palette(List<Swatch> swatches) {
        this.swatches = swatches;
        this.maxPopulation = findMaxPopulation();

        // Order matters, because findSwatch skips swatches already assigned. Vibrant roles are
        // picked before muted ones, and middle lightness before light and dark. Earlier picks win
        // where ranges overlap: a lightness of 0.55 to 0.7 fits both vibrant and light vibrant.
        this.vibrant = findSwatch(0.5f, 0.3f, 0.7f, 1.0f, 0.35f, 1.0f);
        this.lightVibrant = findSwatch(0.74f, 0.55f, 1.0f, 1.0f, 0.35f, 1.0f);
        this.darkVibrant = findSwatch(0.26f, 0.0f, 0.45f, 1.0f, 0.35f, 1.0f);

        this.muted = findSwatch(0.5f, 0.3f, 0.7f, 0.3f, 0.0f, 0.4f);
        this.lightMuted = findSwatch(0.74f, 0.55f, 1.0f, 0.3f, 0.0f, 0.4f);
        this.darkMuted = findSwatch(0.26f, 0.0f, 0.45f, 0.3f, 0.0f, 0.4f);

        this.fillMissingSwatches();
    }

    private static float similarity(float s1, float s2) {
        // Gives 1 for identical values and falls linearly with distance; inputs in 0..1 give 0..1,
        // e.g. 0.9 against 1.0 gives 0.9.
        return 1f - Math.abs(s1 - s2);
    }

    private static float targetScore(float saturation, float targetSaturation, float lightness, float targetLightness,
                                     int population, int maxPopulation) {
        // Lightness counts twice as much as saturation and six times as much as population.
        // Example: s 0.9 against target 1.0, l 0.5 against 0.5, and population 50 of max 100 give
        // (0.9*3 + 1*6 + 0.5*1) / 10 = 0.92.
        return weightedMean(
                similarity(saturation, targetSaturation), 3f,
                similarity(lightness, targetLightness), 6f,
                (float) population / maxPopulation, 1f
        );
    }

    private static float weightedMean(float... values) {
        float sum = 0;
        float sumWeight = 0;

        // Expects an even count of arguments, read as value, weight pairs.
        for (int i = 0; i < values.length; i += 2) {
            float value = values[i];
            float weight = values[i + 1];

            sum += (value * weight);
            sumWeight += weight;
        }

        return sum / sumWeight;
    }

    private Swatch findSwatch(float targetLightness, float minLightness, float maxLightness, float targetSaturation,
                              float minSaturation, float maxSaturation) {
        // The first swatch inside the ranges is taken whatever its score, and a later one replaces
        // it only with a strictly higher score. Ties therefore keep the earlier swatch, and the
        // result is null if none fits.
        Swatch max = null;
        float maxScore = 0;

        for (Swatch swatch : swatches) {
            float s = swatch.getHsl()[1];
            float l = swatch.getHsl()[2];

            if (s >= minSaturation &&
                    s <= maxSaturation &&
                    l >= minLightness &&
                    l <= maxLightness &&
                    !isChosen(swatch)) {
                float score = targetScore(s, targetSaturation, l, targetLightness, swatch.getPopulation(), maxPopulation);
                if (max == null || score > maxScore) {
                    max = swatch;
                    maxScore = score;
                }
            }
        }
        return max;
    }

    public static Palette generate(Bitmap bitmap, int numColors) {
        checkBitmap(bitmap);
        checkNumColors(numColors);

        // scaleDown may return the caller's bitmap. Only a scaled copy is recycled, so the
        // caller's bitmap stays usable.
        Bitmap bmp = scaleDown(bitmap);

        ColorCutQuantizer quantizer = ColorCutQuantizer.fromBitmap(bmp, numColors);

        if (bmp != bitmap) bmp.recycle();

        return new Palette(quantizer.getQuantizedColors());
    }

    public static Palette fromSwatches(Swatch vibrant, Swatch muted, Swatch darkVibrant, Swatch darkMuted, Swatch lightVibrant, Swatch lightMuted) {
        return new Palette(vibrant, muted, darkVibrant, darkMuted, lightVibrant, lightMuted);
    }

    private static void checkNumColors(int numColors) {
        if (numColors < 1) throw new IllegalArgumentException("numColors must be 1 of greater");
    }

    private static void checkBitmap(Bitmap bitmap) {
        if (bitmap == null) throw new IllegalArgumentException("bitmap can not be null");
        if (bitmap.isRecycled()) throw new IllegalArgumentException("bitmap can not be recycled");
    }

    private static float[] toHsl(Swatch swatch) {
        final float[] hsl = new float[3];
        // Copies because getHsl returns the swatch's cached array, and editing it in place would
        // change that swatch's HSL.
        System.arraycopy(swatch.getHsl(), 0, hsl, 0, 3);
        return hsl;
    }

    public static Palette generateDefault(Bitmap bitmap) {
        return generate(bitmap, 16);
    }

    private boolean isChosen(Swatch swatch) {
        // Compared with equals, so any swatch with the same RGB and population as an assigned one
        // also counts as chosen.
        return Objects.equals(vibrant, swatch)
                || Objects.equals(darkVibrant, swatch)
                || Objects.equals(lightVibrant, swatch)
                || Objects.equals(muted, swatch)
                || Objects.equals(darkMuted, swatch)
                || Objects.equals(lightMuted, swatch);
    }

    private static Bitmap scaleDown(final Bitmap bitmap) {
        // Scales so the shorter side becomes 100 pixels, e.g. 400x300 gives a ratio of 1/3 and
        // 133x100. Bitmaps whose shorter side is 100 or less are returned as is.
        final int sizeDifference = Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (sizeDifference <= 100) return bitmap;
        final float scaleRatio = (float) 100 / sizeDifference;
        return Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * scaleRatio),
                Math.round(bitmap.getHeight() * scaleRatio), false);
    }

    private int findMaxPopulation() {
        int population = 0;
        for (Swatch swatch : swatches) {
            population = Math.max(population, swatch.getPopulation());
        }
        return population;
    }

    private void fillMissingSwatches() {
        // Synthesized swatches have population 0 and are not added to the candidate list. If
        // neither vibrant swatch was found, both stay null, and the muted roles are never filled.
        if (vibrant == null && darkVibrant != null) {
            float[] hsl = toHsl(darkVibrant);
            // Keeps the dark vibrant hue and saturation but sets lightness to the vibrant target
            // of 0.5.
            hsl[2] = 0.5f;
            vibrant = new Swatch(ColorConverter.hslToColor(hsl), 0);
        }

        if (darkVibrant == null && vibrant != null) {
            float[] hsl = toHsl(vibrant);
            // Sets lightness to the dark vibrant target of 0.26. This branch cannot follow the one
            // above, since that one leaves darkVibrant non-null.
            hsl[2] = 0.26f;
            darkVibrant = new Swatch(ColorConverter.hslToColor(hsl), 0);
        }
    }

    public Swatch getLightMuted() {
        return lightMuted;
    }

    public Swatch getLightVibrant() {
        return lightVibrant;
    }

    public Swatch getVibrant() {
        return vibrant;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Palette.class != o.getClass()) return false;
        Palette palette = (Palette) o;
        // Compares the candidate list and all six roles; hashCode mixes the same fields.
        if (swatches != null ? !swatches.equals(palette.swatches) : palette.swatches != null) return false;
        if (darkMuted != null ? !darkMuted.equals(palette.darkMuted) : palette.darkMuted != null) return false;
        if (darkVibrant != null ? !darkVibrant.equals(palette.darkVibrant) : palette.darkVibrant != null) return false;
        if (lightMuted != null ? !lightMuted.equals(palette.lightMuted) : palette.lightMuted != null) return false;
        if (lightVibrant != null ? !lightVibrant.equals(palette.lightVibrant) : palette.lightVibrant != null)
            return false;
        if (muted != null ? !muted.equals(palette.muted) : palette.muted != null) return false;
        if (vibrant != null ? !vibrant.equals(palette.vibrant) : palette.vibrant != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = swatches != null ? swatches.hashCode() : 0;
        result = 31 * result + (vibrant != null ? vibrant.hashCode() : 0);
        result = 31 * result + (muted != null ? muted.hashCode() : 0);
        result = 31 * result + (darkVibrant != null ? darkVibrant.hashCode() : 0);
        result = 31 * result + (darkMuted != null ? darkMuted.hashCode() : 0);
        result = 31 * result + (lightVibrant != null ? lightVibrant.hashCode() : 0);
        result = 31 * result + (lightMuted != null ? lightMuted.hashCode() : 0);
        return result;
    }

    public static final class Swatch {

        private final int red;

        private final int green;

        private final int blue;

        private final int rgb;

        private final int population;

        /**
         * Filled on the first getHsl call and returned by reference afterwards.
         */
        private float[] hsl;

        private int bodyTextColor;

        private int titleTextColor;

        /**
         * Takes the channels from a packed colour int; the other constructor packs the colour from
         * its channels with Color.rgb.
         */
        public Swatch(int rgbColor, int population) {
            this.red = Color.red(rgbColor);
            this.green = Color.green(rgbColor);
            this.blue = Color.blue(rgbColor);
            this.rgb = rgbColor;
            this.population = population;
        }

        public Swatch(int red, int green, int blue, int population) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.rgb = Color.rgb(red, green, blue);
            this.population = population;
        }

        public float[] getHsl() {
            if (hsl == null) {
                hsl = new float[3];
                ColorConverter.rgbToHsl(red, green, blue, hsl);
            }
            return hsl;
        }

        public int getPopulation() {
            return population;
        }

        public int getRgb() {
            return rgb;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Swatch.class != o.getClass()) return false;
            Swatch swatch = (Swatch) o;
            // Identity is the RGB value plus the population; HSL and text colours are ignored.
            return population == swatch.population && rgb == swatch.rgb;
        }

        @Override
        public int hashCode() {
            return 31 * rgb + population;
        }

        @Override
        public String toString() {
            return new StringBuilder(Swatch.class.getSimpleName())
                    .append(" [RGB: #")
                    .append(Integer.toHexString(getRgb()))
                    .append(']')

                    .append(" [HSL: ")
                    .append(Arrays.toString(getHsl()))
                    .append(']')

                    .append(" [Population: ")
                    .append(population)
                    .append(']')

                    .append(" [Title Text: #")
                    .append(Integer.toHexString(titleTextColor))
                    .append(']')

                    .append(" [Body Text: #")
                    .append(Integer.toHexString(bodyTextColor))
                    .append(']')
                    .toString();
        }

    }

}
