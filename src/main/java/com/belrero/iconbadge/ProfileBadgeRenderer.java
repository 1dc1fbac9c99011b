/*
 * Draws a profile badge as a background bitmap with a letter bitmap on top. Both are stretched
 * into the rectangle the caller passes and scaled about its center. The background is fetched in
 * the constructor and the letter on the first draw, both through the shared BadgeResources cache.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

import iconpack.AppComponentProvider;

public class ProfileBadgeRenderer implements ProfileBadges.ProfileBadge {
    /**
     * Static, so every instance shares these Paints; draw() sets their color filters each time
     * before using them.
     */
    private static final Paint backgroundPaint = new Paint();
    private static final Paint overlayPaint = new Paint();

    private final Context context;
    private final BadgeResources resources;
    private final Bitmap backgroundBitmap;
    private Bitmap letterBitmap;

    private ColorFilter colorFilter;
    private ColorFilter overlayFilter;
    private ColorFilter defaultFilter;
    private float scale;

    public ProfileBadgeRenderer(Context context, BadgeResources resources, ProfileBadges.ProfileBadgeHost host, InvalidateListener invalidateListener) {
        this.context = context;
        this.resources = resources;

        backgroundBitmap = this.resources.getBackgroundBitmap(context);
        // draw() returns without drawing while scale is 0 or less.
        scale = 0;

        AppComponentProvider.getAppComponent(context).getSettings();
    }

    private Bitmap getLetterBitmap() {
        if (letterBitmap == null) {
            letterBitmap = resources.getLetterBitmap(context);
        }
        return letterBitmap;
    }

    @Override
    public void draw(Canvas canvas, Rect dimensions) {

        if (scale <= 0)
            return;

        // Uses colorFilter when set and defaultFilter otherwise; if both are null, the background
        // is drawn untinted.
        backgroundPaint.setColorFilter(colorFilter != null ? colorFilter : defaultFilter);

        // save() and restore() keep the scale from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        {
            canvas.scale(scale, scale, dimensions.centerX(), dimensions.centerY());

            canvas.drawBitmap(backgroundBitmap, null, dimensions, backgroundPaint);

            overlayPaint.setColorFilter(overlayFilter);
            canvas.drawBitmap(getLetterBitmap(), null, dimensions, overlayPaint);
        }
        canvas.restore();
    }
}
