package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

import common.core.graphics.ColorFilterUtil;

/**
 * Default-mode badge bitmaps: the indicator background tinted with the badge colour, with the
 * glyph for the count on top, dark or white. Each combination is built once and shared, so callers
 * must not modify or recycle the bitmaps.
 */
public class BadgeBitmapCache {
    private final Context context;
    private final BadgeResources resources;
    private final Map<String, Bitmap> cache = new HashMap<>();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BadgeBitmapCache(Context context, BadgeResources resources) {
        this.context = context;
        this.resources = resources;
    }

    /**
     * The count is the index into the default indicator table (0 to 5); a null glyph means that
     * table's glyph. A null colour leaves the background untinted.
     */
    public synchronized Bitmap getBadge(int count, Integer color, boolean dark, Bitmap glyph) {
        // Only badges with the table's glyph are cached.
        String key = glyph == null ? count + ":" + color + ":" + dark : null;
        Bitmap badge = key != null ? cache.get(key) : null;
        if (badge != null) {
            return badge;
        }

        int size = Math.max(resources.getSize(true), 1);
        badge = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badge);
        Rect bounds = new Rect(0, 0, size, size);

        backgroundPaint.setColorFilter(color != null ? ColorFilterUtil.createColorFilter(color) : null);
        canvas.drawBitmap(resources.getBackgroundBitmap(context), null, bounds, backgroundPaint);

        if (glyph == null) {
            glyph = resources.getIndicatorBitmap(context, IndicatorTypes.DEFAULT, count);
        }
        if (glyph != null) {
            glyphPaint.setColorFilter(ColorFilterUtil.createColorFilter(dark ? Color.BLACK : Color.WHITE));
            canvas.drawBitmap(glyph, null, bounds, glyphPaint);
        }
        canvas.setBitmap(null);

        if (key != null) {
            cache.put(key, badge);
        }
        return badge;
    }
}
