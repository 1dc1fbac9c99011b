/*
 * Draws a badge as up to two stacked bitmaps in a corner of the host's bounds. update() picks size
 * and padding by mode, chooses the bitmaps directly and re-lays out, so no color call is needed to
 * show a new count. setColorOverride() tints only the background layer through its Paint. layout()
 * places the single square rectangle that both layers are stretched into.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import common.core.graphics.ColorFilterUtil;

class LayeredIconBadge implements IconBadges.Badge {
    final Context context;

    final Rect bounds = new Rect();
    final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    boolean hidden = false;
    float scale = 1;

    Bitmap backgroundBitmap;
    Bitmap overlayBitmap;
    final BadgeResources resources;

    final IconBadges.BadgeHost host;
    BoundsProvider boundsProvider;

    /**
     * When true, layout() subtracts the scaled end and bottom padding. In either case the
     * rectangle stays anchored to the host's right and bottom edges.
     */
    final boolean isStartAligned;

    int count;

    float badgeSize;
    float endPadding;
    float bottomPadding;

    LayeredIconBadge(Context context, IconBadges.BadgeHost host, BadgeResources resources, boolean startAligned) {
        this.context = context;

        this.resources = resources;
        this.host = host;

        this.isStartAligned = startAligned;

        count = 0;

        layout();
    }

    @Override
    public void layout() {
        Rect hostBounds = host.getBounds();

        Rect newDimensions = null;
        if (boundsProvider != null) {
            newDimensions = boundsProvider.mapBounds(hostBounds);
        }

        if (newDimensions != null) {
            bounds.set(newDimensions.left, newDimensions.top, newDimensions.right, newDimensions.bottom);
        } else {
            bounds.set(hostBounds.left, hostBounds.top, hostBounds.right, hostBounds.bottom);

            int dim = (int) (badgeSize * scale);

            int bm = 0;
            int em = 0;
            if (isStartAligned) {
                bm = (int) (bottomPadding * scale);
                em = (int) (endPadding * scale);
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
        if (!hidden) {
            if (count == 0) {
                return;
            }

            if (backgroundBitmap != null) {
                canvas.drawBitmap(backgroundBitmap, null, bounds, backgroundPaint);
            }

            if (overlayBitmap != null) {
                canvas.drawBitmap(overlayBitmap, null, bounds, overlayPaint);
            }

        }
    }

    @Override
    public void setColorOverride(Integer color) {
        Integer overrideColor = host.overrideColor(color);
        // A null color from the host removes the filter, so the background is drawn in its own
        // colors.
        backgroundPaint.setColorFilter(overrideColor != null ? ColorFilterUtil.createColorFilter(overrideColor.intValue()) : null);
    }

    @Override
    public boolean update(int newCount, int newIndicatorType) {
        // Only the count is compared. A changed indicator type with the same count returns false
        // and keeps the old size, padding and bitmaps.
        if (newCount == count) {
            return false;
        }

        boolean defaultMode = IndicatorTypes.isDefaultMode(newIndicatorType);

        badgeSize = resources.getSize(defaultMode);
        endPadding = resources.getEndMargin(defaultMode);
        bottomPadding = resources.getBottomMargin(defaultMode);

        count = newCount;

        // The count doubles as the index into the type's six-entry table, so it must stay within
        // 0..5.
        Bitmap overlay = resources.getIndicatorBitmap(context, newIndicatorType, newCount);
        if (overlay != null) {
            // In default mode the indicator becomes the overlay and the shared background bitmap
            // goes underneath it. In other modes the indicator itself becomes the background, so
            // it takes the color filter, and there is no overlay. Example: in default mode with
            // count 1, the overlay is entry 1 and the background is ic_indicator_background.
            if (defaultMode) {
                overlayBitmap = overlay;
                overlay = resources.getBackgroundBitmap(context);
            } else {
                overlayBitmap = null;
            }
            backgroundBitmap = overlay;
        } else {
            // With no indicator for this count only the overlay is cleared; backgroundBitmap keeps
            // its previous value.
            overlayBitmap = null;
        }

        layout();
        return true;
    }
}
