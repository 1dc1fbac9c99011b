/*
 * Draws three white dots in a row with a shared drop shadow. The centre dot's diameter is half the
 * bounds' shorter side and each side dot's is a third of it. Each side dot sits apart from the
 * centre dot by half its own diameter.
 */
package com.belrero.preview.pageindicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;

public class DotsPageIndicatorDrawable extends Drawable {
    private final RectF centerDot = new RectF();
    private final RectF leftDot = new RectF();
    private final RectF rightDot = new RectF();
    private Paint dotPaint;

    public DotsPageIndicatorDrawable(Context context) {
        Resources resources = context.getResources();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setShadowLayer(resources.getDimension(DimenRes.preview_elem_shadow_radius), resources.getDimension(DimenRes.preview_elem_shadow_dx), resources.getDimension(DimenRes.preview_elem_shadow_dy), androidx.core.content.ContextCompat.getColor(context, ColorResources.preview_elem_shadow_color));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        float minSize = Math.min(bounds.width(), bounds.height());
        centerDot.set(0,0, minSize * 0.5f, minSize * 0.5f);
        // Offsets use only width and height, so the dots are centred for bounds at the origin.
        centerDot.offset((bounds.width() - centerDot.width())/2, (bounds.height() - centerDot.height())/2);

        leftDot.set(0,0, minSize * 0.333f, minSize * 0.333f);
        // rightDot copies leftDot's size while both still sit at the origin; once leftDot is
        // moved, a copy would carry its position too.
        rightDot.set(leftDot);
        // Example for 120x60 bounds: the centre dot is (45,15,75,45) and the side diameter is
        // about 20. The left dot starts near x 15 and the right near x 85, both centred
        // vertically.
        leftDot.offset(centerDot.left - leftDot.width() - leftDot.width()* 0.5f, (bounds.height() - leftDot.height())/2);
        rightDot.offset(centerDot.right + rightDot.width()* 0.5f, (bounds.height() - leftDot.height())/2);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(leftDot, dotPaint);
        canvas.drawOval(centerDot, dotPaint);
        canvas.drawOval(rightDot, dotPaint);
    }

    @Override
    public void setAlpha(int i) {
        dotPaint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        dotPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
