/*
 * Draws a white speech bubble: a rounded card with a small triangle pointing down from its bottom
 * edge near the left, laid over a drop shadow. onBoundsChange rebuilds the outline from fixed
 * fractions of the bounds and also cuts the card into three equal rows plus two thin bands on the
 * row borders. draw paints that outline twice, shadow pass then fill pass, taking the opacity from
 * the shared IntValueHolder on each call rather than from setAlpha.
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

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.util.IntValueHolder;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PreviewBubbleDrawable extends Drawable
{
    /**
     * Read once from resources in pixels, so the corner rounding stays the same size whatever the
     * bounds are.
     */
    private final float cornerRadius;

    private IntValueHolder alphaSource;
    private Path bubblePath;
    private RectF topRect;
    private RectF bottomRect;
    private List<AnchorShape> segments;
    private Paint fillPaint;
    private Paint shadowPaint;

    public PreviewBubbleDrawable(Context context, IntValueHolder alphaSource)
    {
        Resources res = context.getResources();
        this.alphaSource = alphaSource;
        this.bubblePath = new Path();
        this.topRect = new RectF();
        this.bottomRect = new RectF();
        this.segments = new ArrayList<>();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerRadius = res.getDimension(DimenRes.app_shortcut_v8_bubble_corner_radius);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint.setShadowLayer(res.getDimension(DimenRes.preview_elem_shadow_radius), res.getDimension(DimenRes.preview_elem_shadow_dx), res.getDimension(DimenRes.preview_elem_shadow_dy), ContextCompat.getColor(context, ColorResources.preview_elem_shadow_color));
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        // Rounded card with a small pointer triangle below it, split into three rows
        float cl = bounds.left + 0.03166f * bounds.width();
        float ct = bounds.top + 0.06359f * bounds.height();
        float cr = bounds.right - 0.05666f * bounds.width();
        float cb = bounds.bottom - 0.07894f * bounds.height();
        // Example with bounds (0,0,600,400): the card is about (19, 25.4, 566, 368.4). Each side
        // has its own inset, and the insets scale with the bounds.
        RectF card = new RectF(cl, ct, cr, cb);
        float bl = (bounds.left + 0.1366666f * bounds.width());
        float bt = bounds.bottom - (0.02851f * bounds.height());
        float bw = 0.048333f * bounds.width();
        // With the same bounds, bl is 82 and bw is 29. The apex sits at (82, 388.6), and the base
        // runs from x 67.5 to 96.5 along the card's bottom edge, so the tip points below the card.
        Path bubbleBottom = new Path();
        bubbleBottom.moveTo(bl, bt);
        bubbleBottom.lineTo(bl - 0.5f * bw, card.bottom);
        bubbleBottom.rLineTo(bw, 0);
        bubbleBottom.close();
        // rewind clears the previous outline; without it each bounds change would add another card
        // to the path.
        bubblePath.rewind();
        bubblePath.addRoundRect(card, cornerRadius, cornerRadius, Path.Direction.CW);
        // The union merges the triangle and card into one outline, so the shadow and fill show no
        // seam where they join.
        bubblePath.op(bubbleBottom, Path.Op.UNION);

        // The rows share one height; bot2 ends exactly at card.bottom, so rounding in h3 cannot
        // leave a gap. Each row is stored with the pointer's x position bl.
        float h3 = card.height() / 3.f;
        RectF top2 = new RectF(card.left, card.top, card.right, card.top + h3);
        RectF mid2 = new RectF(top2.left, top2.bottom, top2.right, top2.bottom + h3);
        RectF bot2 = new RectF(mid2.left, mid2.bottom, mid2.right, card.bottom);
        segments.clear();
        segments.add(new AnchorShape(top2, bl));
        segments.add(new AnchorShape(mid2, bl));
        segments.add(new AnchorShape(bot2, bl));

        // Thin bands are centred on the two inner row borders and inset from the left: for a
        // 547-wide card off is about 118.9, and a row about 114.3 tall gives a band about 2.3
        // tall.
        float off = top2.width() / 4.6f;
        float lines = top2.height() * 0.01f;
        topRect.set(top2.left + off, top2.bottom - lines, top2.right, top2.bottom + lines);
        bottomRect.set(mid2.left + off, mid2.bottom - lines, mid2.right, mid2.bottom + lines);
    }

    @Override
    public void draw(final Canvas canvas)
    {
        // The bubble is drawn white with the shared opacity, over its shadow.
        int alpha = alphaSource.getValue();
        shadowPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        // The shadow pass goes first so the fill then covers the interior, leaving the shadow
        // visible only where it spills past the outline.
        canvas.drawPath(bubblePath, shadowPaint);
        fillPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(bubblePath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

}
