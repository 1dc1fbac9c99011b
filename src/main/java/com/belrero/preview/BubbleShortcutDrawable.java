/*
 * Draws a speech-bubble card preview. onBoundsChange turns the bounds into paths and rects: a
 * rounded card with a small triangular tail at its lower left, a header strip with rounded top
 * corners, two AnchorShape entries for the halves below the header, and a thin indicator bar. draw
 * then fills these using an alpha read from the shared IntValueHolder. The paths start empty, so
 * nothing appears until the bounds have been set at least once.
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

public class BubbleShortcutDrawable extends Drawable {

    /**
     * Read on every draw, so a new value in the holder shows at the next redraw without rebuilding
     * any path.
     */
    private IntValueHolder alphaSource;
    private Paint fillPaint;
    private Paint shadowPaint;
    /**
     * Read once from resources and used for both the card outline and the header's top corners, so
     * their curves line up.
     */
    private final float cornerRadius;
    private List<AnchorShape> anchors;
    private Path outline;
    private Path headerOutline;

    /**
     * Allocated once and set in place on each bounds change.
     */
    private RectF indicatorBounds;

    public BubbleShortcutDrawable(Context context, IntValueHolder alphaSource) {

        Resources res = context.getResources();

        this.alphaSource = alphaSource;

        outline = new Path();
        headerOutline = new Path();

        indicatorBounds = new RectF();
        anchors = new ArrayList<>();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cornerRadius = res.getDimension(R.dimen.app_shortcut_v8_bubble_corner_radius);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shadow comes from this paint's shadow layer, so any path drawn with it casts the
        // shadow; fillPaint has none.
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

        // Paddings are fractions of the bounds, so the card scales with them; for 600x228 bounds:
        // left 19, top 14.5, bottom 18, right 34.
        float horizontalPadding = 0.03166f * bounds.width();
        float topPadding = 0.06359f * bounds.height();
        float bottomPadding = 0.07894f * bounds.height();
        float rightPadding = 0.05666f * bounds.width();

        float tailWidth = 0.048333f * bounds.width();
        // The tail is centred at 13.67% of the width from the left; for width 600 that is x 82,
        // with a tail width of 29.
        float tailLeft = bounds.left + 0.1366666f * bounds.width();

        // The tip sits 2.85% of the height above the bottom while the card ends 7.89% above it, so
        // the tail pokes out below the card; for height 228 the tip is at 221.5 and the card ends
        // at 210.
        float tailTip = bounds.bottom - 0.02851f * bounds.height();

        RectF backgroundBounds = new RectF(bounds.left + horizontalPadding, bounds.top + topPadding, bounds.right - rightPadding, bounds.bottom - bottomPadding);

        Path tailPath = new Path();
        // Triangle with its point downward and its base on the card's bottom edge, centred on
        // tailLeft.
        tailPath.moveTo(tailLeft, tailTip);
        tailPath.lineTo(tailLeft - 0.5f * tailWidth, backgroundBounds.bottom);
        tailPath.rLineTo(tailWidth, 0);
        tailPath.close();

        // Clears the previous outline while keeping its storage, so repeated bounds changes
        // replace the shape instead of stacking shapes.
        outline.rewind();

        outline.addRoundRect(backgroundBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The union merges the triangle into the card, so a single fill covers both and the shadow
        // follows one contour.
        outline.op(tailPath, Path.Op.UNION);

        // The header height is 21.05% of the whole bounds height, not of the card.
        RectF headerBounds = new RectF(backgroundBounds.left, backgroundBounds.top, backgroundBounds.right, backgroundBounds.top + bounds.height() * 0.2105f);

        headerOutline.rewind();
        // The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top corners are rounded and the header meets the content square along its
        // bottom.
        headerOutline.addRoundRect(headerBounds, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CW);

        // The area between the header and the card bottom is split into two equal halves, one per
        // anchor.
        RectF contentBounds = new RectF(headerBounds.left, headerBounds.bottom, headerBounds.right, headerBounds.bottom + (backgroundBounds.bottom - headerBounds.bottom) / 2);

        RectF contentBounds2 = new RectF(contentBounds.left, contentBounds.bottom, contentBounds.right, backgroundBounds.bottom);

        // Cleared first so that each bounds change leaves exactly two anchors.
        anchors.clear();
        anchors.add(new AnchorShape(contentBounds, tailLeft));
        anchors.add(new AnchorShape(contentBounds2, tailLeft));

        // The bar starts 1/4.6 of the content width in from the left, runs to the right edge, and
        // is 2% of the content height tall, centred on the line between the two halves; for
        // content width 547 it starts about 119 in.
        float indicatorWidth = contentBounds.width() / 4.6f;
        float indicatorVerticalSlack = contentBounds.height() * 0.01f;
        indicatorBounds.set(contentBounds.left + indicatorWidth, contentBounds.bottom - indicatorVerticalSlack, contentBounds.right, contentBounds.bottom + indicatorVerticalSlack);
    }

    @Override
    public void draw(Canvas canvas) {
        // White card with the shared opacity over its shadow, a grey header, and the indicator bar.
        int alpha = alphaSource.getValue();
        shadowPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(outline, shadowPaint);
        fillPaint.setColor(android.graphics.Color.argb(alpha, 255, 255, 255));
        canvas.drawPath(outline, fillPaint);
        fillPaint.setColor(android.graphics.Color.argb(alpha, 0xEE, 0xEE, 0xEE));
        canvas.drawPath(headerOutline, fillPaint);
        // Integer division gives the bar a quarter of the alpha, e.g. 255 becomes 63; it is drawn
        // last so it lies over the card.
        fillPaint.setColor(android.graphics.Color.argb(alpha / 4, 0, 0, 0));
        canvas.drawRect(indicatorBounds, fillPaint);
    }
}
