/*
 * Tints the wrapped drawable with one solid color, using SRC_ATOP so the fill follows the alpha of
 * what is already drawn.
 */
package com.belrero.quickbar.shading;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class SolidColorDrawable extends ColorOverlayDrawable {
    private int color;

    public SolidColorDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    protected void drawColors(Canvas canvas, int [] colors) {
        // Only the first entry is used; redraw guarantees there is one, and any further colors are
        // ignored.
        color = colors [0];
        canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP);
    }
}
