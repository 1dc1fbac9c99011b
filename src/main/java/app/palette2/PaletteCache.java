/*
 * Memoises palettes per bitmap. getPalette returns a cached palette or generates and stores a
 * default one, and putPalette stores a palette generated elsewhere. With debugEnabled set, each
 * generation is timed and logged through Timber with running totals.
 */
package app.palette2;

import android.graphics.Bitmap;

import java.util.HashMap;

import timber.log.Timber;

/**
 * Keyed by the bitmap's hashCode, so bitmaps with equal hash codes share an entry. Reads and
 * writes take the lock.
 */
public class PaletteCache {

    private static boolean debugEnabled = true;
    /**
     * Starts true when debugging is off, so "Start!" is logged once, on the first call, and only
     * in debug mode.
     */
    private static boolean startLogged = !debugEnabled;

    final Object lock = new Object();

    HashMap<Integer, Palette> cache;
    int totalTimeMillis = 0;
    int generatedCount = 0;

    public PaletteCache() {
        cache = new HashMap<>();
    }

    public Palette getPalette(Bitmap source, CharSequence imageInfoText) {

        if (!startLogged) {
            Timber.d("Start!");
            startLogged = true;
        }

        long time = debugEnabled ? System.currentTimeMillis() : 0;

        int key = source.hashCode();

        Palette cached;
        synchronized (lock) {
            cached = cache.get(key);
        }
        if (cached != null) {
            return cached;
        }

        // Generated outside the lock, so concurrent misses on one key can each generate a palette;
        // the later put replaces the earlier entry.
        Palette palette = Palette.generateDefault(source);

        synchronized (lock) {
            cache.put(key, palette);
        }

        if (debugEnabled) {
            time = System.currentTimeMillis() - time;
            generatedCount++;
            totalTimeMillis += time;

            Timber.d("Generate palette - %s, time: %d, count: %d, total: %d", imageInfoText, time, generatedCount, totalTimeMillis);
        }

        return palette;
    }

    public void putPalette(Bitmap source, Palette palette, CharSequence imageInfoText) {
        if (!startLogged) {
            Timber.d("Start!");
            startLogged = true;
        }

        int key = source.hashCode();

        Palette cached;
        synchronized (lock) {
            cached = cache.get(key);
        }
        // An existing entry is never overwritten here, even by a different palette.
        if (cached != null) {
            return;
        }

        synchronized (lock) {
            cache.put(key, palette);
        }
    }

}
