/*
 * Loads badge sizes and margins from resources once and returns them by mode: true gives the
 * profile-badge values and false gives the cover-indicator values. It also maps an indicator type
 * and an index to a drawable id, and converts each drawable to a bitmap. Those bitmaps are cached
 * by resource id so that badges sharing one instance reuse them. getIndicatorBitmap returns null
 * wherever the table holds no drawable.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.belrero.injection.DimenRes;
import com.belrero.w4.Drawables;
import common.core.graphics.BitmapUtils;

public class BadgeResources {
    final int profileBadgeSize;
    final int profileBadgeEndMargin;
    final int profileBadgeBottomMargin;

    final int coverIndicatorSize;
    final int coverIndicatorEndMargin;
    final int coverIndicatorBottomMargin;

    /**
     * Keyed by drawable resource id. loadBitmap fills it lazily and nothing removes entries, so
     * each drawable is converted at most once per instance.
     */
    final android.util.SparseArray<Bitmap> bitmapCache;

    /**
     * Maps an indicator type to a six-entry array of drawable ids, indexed by the indicator index;
     * a null entry means that index has no bitmap.
     */
    final SparseArray<Integer[]> indicatorIds;

    public BadgeResources(Context context) {
        bitmapCache = new SparseArray<>();

        profileBadgeSize = context.getResources().getDimensionPixelSize(DimenRes.profile_badge_size);
        // Profile-badge margins are fixed at zero, so getEndMargin(true) and getBottomMargin(true)
        // always return 0.
        profileBadgeEndMargin = 0;
        profileBadgeBottomMargin = 0;

        coverIndicatorSize = context.getResources().getDimensionPixelSize(DimenRes.cover_indicator_size);
        coverIndicatorEndMargin = context.getResources().getDimensionPixelSize(DimenRes.cover_indicator_end_margin);
        coverIndicatorBottomMargin = context.getResources().getDimensionPixelSize(DimenRes.cover_indicator_bottom_margin);

        indicatorIds = new SparseArray<>();
        // Every entry for type 3 is null, so getIndicatorBitmap returns null for any index of that
        // type.
        indicatorIds.put(3, new Integer[] {
            null,
            null,
            null,
            null,
            null,
            null
        });
        indicatorIds.put(1, new Integer[] {
            null,
            Drawables.ic_quickaction_indicator,
            Drawables.shutter_indicator_quantum,
            Drawables.shutter_indicator_quantum,
            Drawables.cover_indicator_quantum,
            Drawables.cover_indicator_quantum
        });
        // Type 2 reuses the very same array object as type 1, so both types resolve to identical
        // drawables.
        indicatorIds.put(2, indicatorIds.get(1));

        indicatorIds.put(0, new Integer[] {
            null,
            Drawables.ic_indicator_quickcut,
            Drawables.ic_indicator_panel_square_medium_outline,
            Drawables.ic_indicator_quickcut_and_panel_square_small_outline_vertical,
            Drawables.ic_indicator_panel_square_medium_outline,
            Drawables.ic_indicator_quickcut_and_panel_square_small_outline_vertical
        });
    }

    /**
     * Returns the cached bitmap when one exists; otherwise converts the drawable, stores it and
     * returns it. Later calls reuse the first bitmap whatever Context they pass.
     */
    private Bitmap loadBitmap(Context context, int resourceId) {
        Bitmap bitmap = bitmapCache.get(resourceId);
        if (bitmap == null) {
            bitmap = BitmapUtils.drawableToBitmap(context.getResources().getDrawable(resourceId));
            bitmapCache.put(resourceId, bitmap);
        }
        return bitmap;
    }

    public int getEndMargin(boolean defaultMode) {
        return defaultMode ? profileBadgeEndMargin : coverIndicatorEndMargin;
    }

    public Bitmap getBackgroundBitmap(Context context) {
        return loadBitmap(context, Drawables.ic_indicator_background);
    }

    public Bitmap getIndicatorBitmap(Context context, int indicatorType, int indicatorIndex) {
        // A type missing from the table makes get() return null and throws NullPointerException;
        // an index outside 0..5 throws ArrayIndexOutOfBoundsException. For example, type 1 with
        // index 2 yields the shutter indicator. Index 0 is null in every table, so a count of zero
        // gives null.
        Integer bitmapId = indicatorIds.get(indicatorType)[indicatorIndex];
        return bitmapId != null ? loadBitmap(context, bitmapId) : null;
    }

    public int getSize(boolean defaultMode) {
        return defaultMode ? profileBadgeSize : coverIndicatorSize;
    }

    public Bitmap getLetterBitmap(Context context) {
        return loadBitmap(context, Drawables.vic_letter_i);
    }

    public int getBottomMargin(boolean defaultMode) {
        return defaultMode ? profileBadgeBottomMargin : coverIndicatorBottomMargin;
    }
}
