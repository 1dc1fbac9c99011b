/*
 * Builds a palette from pixel data. fromBitmap copies the bitmap's pixels, and the constructor
 * makes a histogram of the opaque colors. It then either turns each distinct color into a swatch
 * or runs median cut. The colors and populations arrays are parallel and shared by every Box:
 * split reorders a box's slice in place, so boxes hold index ranges rather than copies. quantize
 * keeps boxes in a priority queue, largest volume first, and splits until there are maxColors
 * boxes or nothing can be split; each remaining box gives its population-weighted average.
 */
package app.palette2;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Reduces a bitmap's colours to at most maxColors swatches by median cut: colours are grouped into
 * boxes of the RGB cube, and the box with the largest volume is split at the median of its longest
 * side until there are enough boxes. Each box gives one swatch, its population-weighted average
 * colour. Mostly transparent pixels are ignored.
 */
final class ColorCutQuantizer {

    /**
     * Distinct opaque colors, first in ascending int order; Box.split later reorders slices of it.
     */
    private final int[] colors;
    /**
     * populations[i] counts the pixels whose color was colors[i], and every reorder moves both
     * arrays together.
     */
    private final int[] populations;
    private final List<Palette.Swatch> quantizedColors;

    private ColorCutQuantizer(int[] pixels, int maxColors) {
        // Histogram of the distinct opaque colours.
        int[] opaque = new int[pixels.length];
        int n = 0;
        for (int pixel : pixels) {
            // Pixels with alpha below 128 are dropped, and the rest are forced fully opaque, so
            // colors that differ only in alpha merge: 0x80FF0000 and 0xC8FF0000 both become
            // 0xFFFF0000.
            if (Color.alpha(pixel) >= 128) {
                opaque[n++] = pixel | 0xFF000000;
            }
        }
        int[] sorted = Arrays.copyOf(opaque, n);
        // Sorting puts equal colors next to each other, so the loop below can count them in one
        // pass.
        Arrays.sort(sorted);

        int distinct = 0;
        int[] distinctColors = new int[n];
        int[] counts = new int[n];
        for (int i = 0; i < n; i++) {
            // A color equal to the last distinct one adds to that color's count; otherwise it
            // opens a new entry. Example: sorted A, A, B gives colors [A, B] and populations [2,
            // 1].
            if (distinct > 0 && distinctColors[distinct - 1] == sorted[i]) {
                counts[distinct - 1]++;
            } else {
                distinctColors[distinct] = sorted[i];
                counts[distinct] = 1;
                distinct++;
            }
        }
        colors = Arrays.copyOf(distinctColors, distinct);
        populations = Arrays.copyOf(counts, distinct);

        quantizedColors = new ArrayList<>();
        // Each distinct color becomes an exact swatch when there are few enough; an image without
        // opaque pixels gives distinct 0 and an empty list when maxColors is not negative.
        if (distinct <= maxColors) {
            for (int i = 0; i < distinct; i++) {
                quantizedColors.add(new Palette.Swatch(colors[i], populations[i]));
            }
        } else {
            quantize(maxColors);
        }
    }

    static ColorCutQuantizer fromBitmap(Bitmap bitmap, int maxColors) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // width * height must fit in an int; getPixels fills the array row by row with stride
        // width.
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new ColorCutQuantizer(pixels, maxColors);
    }

    List<Palette.Swatch> getQuantizedColors() {
        return quantizedColors;
    }

    private void quantize(int maxColors) {
        // The reversed comparator makes poll return the largest box. The PriorityQueue constructor
        // throws IllegalArgumentException for a capacity below 1, so maxColors must be at least 1
        // here.
        PriorityQueue<Box> queue = new PriorityQueue<>(maxColors, (a, b) -> Integer.compare(b.volume(), a.volume()));
        queue.offer(new Box(0, colors.length - 1));

        while (queue.size() < maxColors) {
            Box box = queue.poll();
            // A box of one color has volume 1, and any box of two or more distinct colors has
            // volume at least 2. So if the largest box cannot split, no box can: it goes back into
            // the queue and the loop stops with fewer than maxColors boxes.
            if (box == null || !box.canSplit()) {
                if (box != null) {
                    queue.offer(box);
                }
                break;
            }
            // The shrunk box is offered again after split because the queue orders each box by the
            // volume it had when inserted.
            queue.offer(box.split());
            queue.offer(box);
        }

        // PriorityQueue iteration order is unspecified, so the swatches come out in no particular
        // order.
        for (Box box : queue) {
            quantizedColors.add(box.averageColor());
        }
    }

    /** A range [lower, upper] of the colour arrays, and the bounds of its colours. */
    private final class Box {
        private final int lower;
        private int upper;
        private int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

        Box(int lower, int upper) {
            this.lower = lower;
            this.upper = upper;
            fitBox();
        }

        int volume() {
            // Each side adds 1, so a channel with a single value counts as 1: red 10..12, green
            // 5..5 and blue 0..1 give 3 * 1 * 2 = 6.
            return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
        }

        boolean canSplit() {
            return upper > lower;
        }

        /**
         * Recomputes the bounds from the colors in range; it must run whenever the range changes.
         */
        void fitBox() {
            minRed = minGreen = minBlue = 255;
            maxRed = maxGreen = maxBlue = 0;
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                int r = Color.red(color);
                int g = Color.green(color);
                int b = Color.blue(color);
                minRed = Math.min(minRed, r);
                maxRed = Math.max(maxRed, r);
                minGreen = Math.min(minGreen, g);
                maxGreen = Math.max(maxGreen, g);
                minBlue = Math.min(minBlue, b);
                maxBlue = Math.max(maxBlue, b);
            }
        }

        /**
         * Sorts this box's colours along its longest side and splits at the population median.
         * This box keeps the lower part; the upper part is returned.
         */
        Box split() {
            final int redLength = maxRed - minRed;
            final int greenLength = maxGreen - minGreen;
            final int blueLength = maxBlue - minBlue;
            final int shift;
            // Ties favour red, then green: lengths 40, 40, 10 pick red (shift 16).
            if (redLength >= greenLength && redLength >= blueLength) {
                shift = 16;
            } else if (greenLength >= redLength && greenLength >= blueLength) {
                shift = 8;
            } else {
                shift = 0;
            }

            // Sort indices lower..upper by the chosen channel, keeping populations aligned.
            Integer[] order = new Integer[upper - lower + 1];
            for (int i = 0; i < order.length; i++) {
                order[i] = lower + i;
            }
            // Sorting indices lets populations move with their colors; object sort is stable, so
            // colors equal in this channel keep their order.
            Arrays.sort(order, (a, b) -> Integer.compare((colors[a] >> shift) & 0xFF, (colors[b] >> shift) & 0xFF));
            int[] sortedColors = new int[order.length];
            int[] sortedPopulations = new int[order.length];
            int total = 0;
            for (int i = 0; i < order.length; i++) {
                sortedColors[i] = colors[order[i]];
                sortedPopulations[i] = populations[order[i]];
                total += sortedPopulations[i];
            }
            // Writing back in place keeps each half a contiguous index range of the shared arrays.
            System.arraycopy(sortedColors, 0, colors, lower, order.length);
            System.arraycopy(sortedPopulations, 0, populations, lower, order.length);

            int splitPoint = lower;
            int count = 0;
            for (int i = lower; i <= upper; i++) {
                count += populations[i];
                // The split is at the first color where the running count reaches total / 2
                // (integer division). Example: populations 1, 5, 2 (total 8) reach 6 >= 4 at the
                // second color, so the first two colors stay in this box.
                if (count >= total / 2) {
                    splitPoint = i;
                    break;
                }
            }
            // Both halves must hold at least one colour.
            splitPoint = Math.min(splitPoint, upper - 1);

            // The new box fits its own bounds in its constructor; this box refits after upper
            // shrinks.
            Box newBox = new Box(splitPoint + 1, upper);
            upper = splitPoint;
            fitBox();
            return newBox;
        }

        Palette.Swatch averageColor() {
            // Channel times population is summed in long; total is never zero because each box
            // holds at least one color with a population of at least 1.
            long red = 0;
            long green = 0;
            long blue = 0;
            int total = 0;
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                int population = populations[i];
                red += (long) Color.red(color) * population;
                green += (long) Color.green(color) * population;
                blue += (long) Color.blue(color) * population;
                total += population;
            }
            return new Palette.Swatch(
                    Math.round(red / (float) total),
                    Math.round(green / (float) total),
                    Math.round(blue / (float) total),
                    total);
        }
    }
}
