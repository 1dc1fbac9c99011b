/*
 * Paints equal-width vertical stripes over the wrapped drawable, one per color from left to right,
 * each blended with SRC_ATOP so the stripes follow its shape.
 */
package com.belrero.quickbar.shading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class StripeDrawable extends ColorOverlayDrawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StripeDrawable(Drawable drawable) {
        super(drawable);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        redraw();
    }

    @Override
    protected void drawColors(Canvas canvas, int [] colors) {
        // Integer division: a 48-pixel canvas with 3 colors gives 16-pixel stripes starting at 0,
        // 16 and 32.
        int w = canvas.getWidth() / colors.length;
        int h = canvas.getHeight();
        int c = 0;
        for (int i : colors) {
            paint.setColor(i);
            canvas.drawRect(c, 0, (c + w), h, paint);
            c += w;
        }
    }
}
