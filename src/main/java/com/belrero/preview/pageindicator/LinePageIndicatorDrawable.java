/*
 * Draws a white bar 1dp tall across the middle third of the bounds, centred vertically, with alpha
 * and tint applied through its single paint.
 */
package com.belrero.preview.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.launcher.LauncherUtils;

public class LinePageIndicatorDrawable extends Drawable {
    private final RectF lineRect = new RectF();
    private final Paint linePaint;
    private final float dpSize;


    public LinePageIndicatorDrawable(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        dpSize = LauncherUtils.dpToPx(1, context);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The third is taken with integer division. For bounds (0,0,100,30) with 1dp = 3px, the
        // bar is (33, 13.5, 67, 16.5). If the bounds are shorter than dpSize, top ends up below
        // bottom.
        lineRect.set(bounds.left + bounds.width() / 3,
                bounds.top + (bounds.height()- dpSize) / 2,
                bounds.right - bounds.width() / 3,
                bounds.bottom - (bounds.height()- dpSize) / 2);
    }
    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(lineRect, linePaint);
    }

    @Override
    public void setAlpha(int i) {
        linePaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        linePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
