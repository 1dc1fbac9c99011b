/*
 * Draws a shortcut preview of two equal pills stacked vertically, the lower one with a triangular
 * tail at its lower left. onBoundsChange builds one outline path from both pills and the tail and
 * records an AnchorShape per pill. draw fills that outline over its shadow with an alpha taken
 * from the shared IntValueHolder, and a shade that darkens slightly as the holder's offset grows.
 * Nothing appears until the bounds have been set.
 */
package com.belrero.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.belrero.R;
import com.belrero.util.IntValueHolder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PillShortcutDrawable extends Drawable {
    /**
     * Read on every draw, so holder changes show at the next redraw without rebuilding the
     * outline.
     */
    private IntValueHolder alphaSource;
    private Paint fillPaint;
    private Paint shadowPaint;

    private final float cornerRadius;

    private List<AnchorShape> anchors;
    /**
     * Set on each bounds change to the rect one pill step above the upper pill.
     */
    private RectF bounds;
    private Path outline;

    public PillShortcutDrawable(Context context, IntValueHolder alphaSource) {
        this.alphaSource = alphaSource;

        bounds = new RectF();
        outline = new Path();
        anchors = new ArrayList<>();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerRadius = context.getResources().getDimension(R.dimen.app_shortcut_v7_pill_corner_radius);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources res = context.getResources();
        shadowPaint.setShadowLayer(res.getDimension(R.dimen.preview_elem_shadow_radius), res.getDimension(R.dimen.preview_elem_shadow_dx), res.getDimension(R.dimen.preview_elem_shadow_dy), ContextCompat.getColor(context, R.color.preview_elem_shadow_color));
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

    @Override
    protected void onBoundsChange(Rect bounds) {
        // For 600x228 bounds: spacing 15.5, vertical padding 18, horizontal padding 26, tail
        // height 55, tail width 29, tail centre at x 82.
        float spacing = 0.06798f * bounds.height();
        float verticalPadding = 0.078947f * bounds.height();
        float horizontalPadding = 0.043333f * bounds.width();

        float tailHeight = 0.241228f * bounds.height();
        float tailWidth = 0.048333f * bounds.width();
        float tailLeft = bounds.left + 0.1366666f * bounds.width();

        float backgroundBottom = bounds.bottom - verticalPadding;
        // The lower pill is tailHeight tall: with top 0 it spans y 155 to 210.
        float backgroundTop = backgroundBottom - tailHeight;

        RectF backgroundBounds = new RectF(bounds.left + horizontalPadding, backgroundTop, bounds.right - horizontalPadding, backgroundBottom);

        float stretch = 1.1f;
        // Widens the tail by 10%, from 29 to 31.9.
        tailWidth *= stretch;

        float tailMidX = tailLeft;
        float tailTop = bounds.bottom - 0.02851f * bounds.height();
        Path tailPath = new Path();
        tailPath.moveTo(tailMidX, tailTop);
        // The base is raised 10% past the pill's bottom edge: tip 221.5, distance 11.5 × 1.1 =
        // 12.65, base at 208.85, slightly inside the pill so the union overlaps instead of
        // touching.
        tailPath.lineTo(tailMidX - 0.5f * tailWidth, tailTop - stretch * (tailTop - backgroundBottom));
        tailPath.rLineTo(tailWidth, 0);
        tailPath.close();

        RectF pillBounds = new RectF(backgroundBounds);
        // Moved up by one pill height plus the spacing: its top is 155 - 70.5 = 84.5.
        pillBounds.offset(0, -(tailHeight + spacing));
        outline.rewind();

        // pill
        outline.addRoundRect(pillBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Both pills go into one path; they stay separate contours because the spacing keeps them
        // apart.
        outline.addRoundRect(backgroundBounds, cornerRadius, cornerRadius, Path.Direction.CW);

        // The union merges the tail into the lower pill's contour.
        outline.op(tailPath, Path.Op.UNION);

        this.bounds.set(pillBounds);
        this.bounds.offset(0, -(tailHeight + spacing));

        anchors.clear();
        anchors.add(new AnchorShape(pillBounds, tailMidX));
        anchors.add(new AnchorShape(backgroundBounds, tailMidX));
    }

    @Override
    public void draw(Canvas canvas) {
        // The shape is drawn white with the shared opacity, over its shadow. A lighter shade for
        // more transparent settings keeps the pill visible on light wallpapers.
        int alpha = alphaSource.getValue();
        shadowPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(outline, shadowPaint);
        // Integer division makes the shade drop by one per 8 units of offset; offset 0 gives pure
        // white, offset 80 gives 245.
        int shade = 255 - alphaSource.getOffset() / 8;
        fillPaint.setColor(android.graphics.Color.argb(alpha, shade, shade, shade));
        canvas.drawPath(outline, fillPaint);
    }


}
