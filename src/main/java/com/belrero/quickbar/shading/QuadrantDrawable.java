/*
 * Paints four equal squares of color over the wrapped drawable, each blended with SRC_ATOP so that
 * color lands only where the drawable already has pixels, keeping its shape.
 */
package com.belrero.quickbar.shading;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class QuadrantDrawable extends ColorOverlayDrawable {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QuadrantDrawable(Drawable drawable) {
        super(drawable);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Fewer than four colors wrap by modulo: [A,B] gives A,B,A,B and a single color fills all
     * four. Each square is half the canvas width on a side, using the width for both axes, placed
     * top-right, top-left, bottom-left and bottom-right; a 48-pixel canvas gives 24-pixel squares.
     */
    @Override
    protected void drawColors(Canvas canvas, int [] colors) {
        int width = canvas.getWidth() / 2;
        int [] c = new int [] {
                colors[0],
                colors[1 % colors.length],
                colors[2 % colors.length],
                colors[3 % colors.length]
        };

        int [][] locs = {
                new int [] { width, 0 },
                new int [] { 0,     0 },
                new int [] { 0,     width },
                new int [] { width, width }};

        for (int i = 0; i < c.length; ++i) {
            paint.setColor(c[i]);
            canvas.drawRect(
                    locs[i][0], locs[i][1],
                    locs[i][0] + width, locs[i][1] + width, paint);
        }
    }
}
