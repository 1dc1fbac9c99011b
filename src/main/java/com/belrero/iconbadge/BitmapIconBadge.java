/*
 * Draws one bitmap badge in a corner of the host's bounds. update() stores the count and indicator
 * type, picks size and margins by mode, and calls layout() to recompute the drawing rectangle.
 * setColorOverride() then chooses the bitmap: from the BadgeBitmapCache in default mode, or from
 * the indicator table otherwise. Because update() does not reload the bitmap, a new count only
 * shows after setColorOverride() is called again.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.settings.ThemeAppearanceSource;
import app.settings.ThemeStatusKt;
import iconpack.AppComponentProvider;

class BitmapIconBadge implements IconBadges.Badge {
    final Context context;

    /**
     * Reused rectangle holding the current draw area in host coordinates; each layout() call
     * overwrites it.
     */
    final Rect bounds = new Rect();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    boolean hidden = false;
    float scale = 1;

    ThemeAppearanceSource themeSource;
    Bitmap badgeBitmap;
    BadgeResources resources;

    IconBadges.BadgeHost host;
    BadgeBitmapCache bitmapProvider;

    /**
     * Not assigned in this class. While it is null, layout() always uses the computed bottom-right
     * corner.
     */
    IconBadges.Badge.BoundsProvider boundsProvider;

    boolean defaultMode;

    boolean applyMargins;

    int indicatorType;

    int count;

    Integer overrideColor;

    float size;
    float endMargin;
    float bottomMargin;

    BitmapIconBadge(Context context, IconBadges.BadgeHost host, BadgeResources resources, BadgeBitmapCache bitmapProvider, boolean applyMargins) {
        this.context = context;

        this.host = host;

        themeSource = AppComponentProvider.getAppComponent(context).getSettings();

        this.resources = resources;

        this.bitmapProvider = bitmapProvider;

        this.applyMargins = applyMargins;

        count = 0;

        layout();
    }

    @Override
    public void layout() {
        Rect hostBounds = host.getBounds();

        Rect newDimensions = null;
        if(boundsProvider != null) {
            newDimensions = boundsProvider.mapBounds(hostBounds);
        }

        if (newDimensions != null) {
            bounds.set(newDimensions.left, newDimensions.top, newDimensions.right, newDimensions.bottom);
        } else {
            bounds.set(hostBounds.left, hostBounds.top, hostBounds.right, hostBounds.bottom);

            // Worked example: host bounds 0,0,100,100 with size 20, scale 1.5, bottom margin 4 and
            // end margin 6 give dim 30, bm 6 and em 9. The result is top 64, bottom 94, left 61
            // and right 91.
            int dim = (int)(size * scale);

            int bm = 0;
            int em = 0;
            // Without applyMargins the square sits flush against the host's right and bottom
            // edges.
            if(applyMargins) {
                bm = (int)(bottomMargin * scale);
                em = (int)(endMargin * scale);
            }

            bounds.top = bounds.bottom - dim - bm;
            bounds.bottom = bounds.bottom - bm;

            bounds.left = bounds.right - dim - em;
            bounds.right = bounds.right - em;
        }
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;

        layout();
    }

    @Override
    public void draw(Canvas canvas) {
        if(!hidden) {
            // A zero count draws nothing, even if an earlier bitmap is still set.
            if(count == 0) {
                return;
            }

            if(badgeBitmap != null) {
                canvas.drawBitmap(badgeBitmap, null, bounds, paint);
            }
        }
    }

    @Override
    public void setColorOverride(Integer color) {
        overrideColor = host.overrideColor(color);

        // In default mode, a null color from the host or a zero count clears the bitmap. Otherwise
        // the cache renders a badge for this count and color, following the theme's dark-indicator
        // setting.
        if(defaultMode) {
            if(overrideColor == null) {
                badgeBitmap = null;
                return;
            }

            if(count == 0) {
                badgeBitmap = null;
                return;
            }

            badgeBitmap = bitmapProvider.getBadge(count, overrideColor, ThemeStatusKt.getDarkIconIndicators(themeSource), null);
        } else {
            // Outside default mode the count is used as the table index, so it must be within 0..5
            // or getIndicatorBitmap throws.
            badgeBitmap = resources.getIndicatorBitmap(context, indicatorType, count);
        }
    }

    @Override
    public boolean update(int newCount, int newIndicatorType) {
        // Returns false when nothing changed, so the caller can skip redrawing. The bitmap is
        // refreshed only by setColorOverride().
        if (newCount == count && newIndicatorType == indicatorType) {
            return false;
        }

        // Size and margins are re-read on every change, so moving between modes also moves and
        // resizes the badge in the layout() call below.
        defaultMode = IndicatorTypes.isDefaultMode(newIndicatorType);

        size = resources.getSize(defaultMode);
        endMargin = resources.getEndMargin(defaultMode);
        bottomMargin = resources.getBottomMargin(defaultMode);

        indicatorType = newIndicatorType;
        count = newCount;

        layout();
        return true;
    }
}
