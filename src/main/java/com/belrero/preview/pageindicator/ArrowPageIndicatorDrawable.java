/*
 * Draws an upward arrow icon centred in the bounds, with a thin white bar along the bottom edge
 * spanning the middle third. Alpha and color filter are passed to both the icon and the bar, so
 * they fade and tint together.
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

import com.belrero.injection.DrawableIds;

import app.launcher.LauncherUtils;

public class ArrowPageIndicatorDrawable extends Drawable {
    private final Drawable arrowIcon;
    private final Paint linePaint;
    private final RectF baseRect = new RectF();
    private final float dpSize;

    private Rect iconBounds = new Rect();

    public ArrowPageIndicatorDrawable(Context context) {
        arrowIcon = context.getDrawable(DrawableIds.vic_keyboard_arrow_up);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.WHITE);
        dpSize = LauncherUtils.dpToPx(1, context);
    }

    @Override
    public void draw(Canvas canvas) {
        arrowIcon.draw(canvas);
        canvas.drawRect(baseRect, linePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Example for bounds (0,0,90,60) with 1dp = 3px: iconSize is 57 and the offset is (16,1),
        // so the icon fills (16,1,73,58), and the bar is (30,57,60,60). The centring offsets use
        // only width and height, so they assume bounds at the origin.
        float minSize = Math.min(bounds.width(), bounds.height());

        int iconSize = (int) (minSize - dpSize);
        iconBounds.set(0,0, iconSize, iconSize);
        iconBounds.offset((bounds.width() - iconSize)/2, (bounds.height() - iconSize)/2);
        arrowIcon.setBounds(iconBounds);

        int widthMargin = bounds.width() / 3;
        baseRect.set(bounds.left + widthMargin, bounds.bottom - dpSize, bounds.right - widthMargin,bounds.bottom);
    }

    @Override
    public void setAlpha(int alpha) {
        linePaint.setAlpha(alpha);
        arrowIcon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        linePaint.setColorFilter(colorFilter);
        arrowIcon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
