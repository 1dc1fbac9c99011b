/*
 * Draws a horizontal row of equal dots across the bounds. The dot color is fixed in the
 * constructor from whether the given color is light, onBoundsChange computes the dot size, the gap
 * and the vertical centering, and draw fills one oval per computed rect.
 */
package com.belrero.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.belrero.R;

import app.palette.ColorUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class DotRowDrawable extends Drawable {

    private final List<RectF> dotBounds;
    private final Paint dotPaint;
    private final int dotCount;

    public DotRowDrawable(Context context, int dotCount, int dotColor) {
        // Stays empty until the first bounds change, so draw paints nothing before then.
        dotBounds = new ArrayList<>(dotCount);
        this.dotCount = dotCount;

        // Dots are white unless dotColor is light and its alpha is above 191.25 (so 192 or
        // more). In that case the dark preview icon color is used.
        int drawDotColor = Color.WHITE;
        if (ColorUtils.isLightColor(dotColor) && Color.alpha(dotColor) > 0.75 * 255) {
            drawDotColor = ContextCompat.getColor(context, R.color.preview_icon_color_dark);
        }

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(drawDotColor);
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < dotBounds.size(); i++) {
            canvas.drawOval(dotBounds.get(i), dotPaint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The dot size is the smaller of the height and one of 2n-1 equal slots across the width,
        // so gaps are at least as wide as a dot; for width 300, height 40 and 5 dots: 300 / 9 =
        // 33, giving a size of 33.
        int dimension = Math.min(bounds.height(), bounds.width() / (2 * dotCount - 1));
        // Integer division: (300 - 165) / 4 = 33, and the 3 leftover pixels end up at the right.
        int gap = (bounds.width() - (dimension * dotCount)) / (dotCount - 1);
        // Centres the row vertically: (40 - 33) / 2 = 3.
        int verticalOffset = Math.max(bounds.height() - dimension, 0) / 2;

        dotBounds.clear();
        for (int i = 0; i < dotCount; i++) {
            RectF item = new RectF(0, 0, dimension, dimension);
            item.offset(i * dimension + i * gap, verticalOffset);
            dotBounds.add(item);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Unimplemented
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unimplemented
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
