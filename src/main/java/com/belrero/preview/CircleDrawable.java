/*
 * Draws one filled circle in a fixed color with a shadow, sized and centred inside the bounds each
 * time they change.
 */
package com.belrero.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.belrero.R;

import androidx.core.content.ContextCompat;

public class CircleDrawable extends Drawable {
    private Paint fillPaint;
    private PointF center;
    private float radius;

    public CircleDrawable(Context context, int color) {
        Resources resources = context.getResources();

        center = new PointF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        // The shadow layer sits on the fill paint itself, so a single drawCircle paints both the
        // circle and its shadow.
        fillPaint.setShadowLayer(resources.getDimension(R.dimen.preview_elem_shadow_radius), resources.getDimension(R.dimen.preview_elem_shadow_dx), resources.getDimension(R.dimen.preview_elem_shadow_dy), ContextCompat.getColor(context, R.color.preview_elem_shadow_color));
    }

    @Override
    public void draw(Canvas canvas) {
        // Before the first bounds change the center is (0,0) and the radius 0.
        canvas.drawCircle(center.x, center.y, radius, fillPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The radius is 45% of the shorter side, leaving 10% of that side unfilled around the
        // circle; for 100x80 bounds the radius is 36 and the center is (50,40) from the bounds
        // origin.
        radius = 0.45f * Math.min(bounds.width(), bounds.height());
        center.set(bounds.left + 0.5f * bounds.width(), bounds.top + 0.5f * bounds.height());
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
