/*
 * Draws a shortcut preview of three equal pills stacked vertically, the lowest with a triangular
 * tail at its lower left. onBoundsChange builds one outline path from the three pills and the tail
 * and records an AnchorShape per pill from top to bottom. draw fills the outline over its shadow
 * in white, with an alpha read from the shared IntValueHolder on each call. Nothing appears until
 * the bounds have been set.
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

public class StackedPillDrawable extends Drawable {
    /**
     * Read on every draw, so holder changes show at the next redraw without rebuilding the
     * outline.
     */
    private IntValueHolder alphaSource;
    private Paint fillPaint;
    private Paint shadowPaint;

    private final float cornerRadius;

    private List<AnchorShape> anchors;
    private Path outline;

    public StackedPillDrawable(Context context, IntValueHolder alphaSource) {
        this.alphaSource = alphaSource;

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
        // Each pill is tailHeight tall: with top 0 the lowest spans y 155 to 210.
        float backgroundTop = backgroundBottom - tailHeight;

        RectF backgroundBounds = new RectF(bounds.left + horizontalPadding, backgroundTop, bounds.right - horizontalPadding, backgroundBottom);

        float stretch = 1.1f;
        // Widens the tail by 10%, from 29 to 31.9.
        tailWidth *= stretch;

        float tailMidX = tailLeft;
        float tailTop = bounds.bottom - 0.02851f * bounds.height();
        Path tailPath = new Path();
        tailPath.moveTo(tailMidX, tailTop);
        // The base is raised 10% past the pill's bottom edge: tip 221.5, base at 221.5 - 12.65 =
        // 208.85, so the union overlaps the pill rather than meeting it at a seam.
        tailPath.lineTo(tailMidX - 0.5f * tailWidth, tailTop - stretch * (tailTop - backgroundBottom));
        tailPath.rLineTo(tailWidth, 0);
        tailPath.close();

        RectF pillBounds2 = new RectF(backgroundBounds);
        // Each step up is one pill height plus the spacing, 70.5: the middle pill spans 84.5 to
        // 139.5.
        pillBounds2.offset(0, -(tailHeight + spacing));

        RectF pillBounds1 = new RectF(pillBounds2);
        // The top pill spans 14 to 69, just inside the bounds.
        pillBounds1.offset(0, -(tailHeight + spacing));

        outline.rewind();

        outline.addRoundRect(pillBounds1, cornerRadius, cornerRadius, Path.Direction.CW);
        outline.addRoundRect(pillBounds2, cornerRadius, cornerRadius, Path.Direction.CW);
        outline.addRoundRect(backgroundBounds, cornerRadius, cornerRadius, Path.Direction.CW);

        // The union joins the tail to the lowest pill; the three pills stay separate contours
        // because the spacing keeps them apart.
        outline.op(tailPath, Path.Op.UNION);

        // Cleared first so each bounds change leaves exactly three anchors, all sharing the tail's
        // x.
        anchors.clear();
        anchors.add(new AnchorShape(pillBounds1, tailMidX));
        anchors.add(new AnchorShape(pillBounds2, tailMidX));
        anchors.add(new AnchorShape(backgroundBounds, tailMidX));
    }

    @Override
    public void draw(Canvas canvas) {
        // The stacked pills are drawn white with the shared opacity, over their shadow.
        int alpha = alphaSource.getValue();
        shadowPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(outline, shadowPaint);
        // Unlike PillShortcutDrawable, the fill stays pure white whatever the holder's offset.
        fillPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(outline, fillPaint);
    }


}
