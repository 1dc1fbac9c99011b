/*
 * Draws a placeholder made of a rounded card in cardColor, an inner rectangle inset by the default
 * margin, and a shadowed circle below the card. The inner color is chosen once in the constructor
 * from whether cardColor is light. onBoundsChange places all three rects as fractions of the
 * bounds, and draw paints them in the order card, inner, circle, so each covers the one before.
 */
package com.belrero.preview;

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

import com.belrero.R;

import app.palette.ColorUtils;

import androidx.core.content.ContextCompat;

public class IconPlaceholderDrawable extends Drawable {
    /**
     * These rects are reused and set in place on each bounds change; they stay empty until then.
     */
    private final RectF cardBounds = new RectF();
    private final RectF innerBounds = new RectF();
    private final RectF circleBounds = new RectF();
    /**
     * One paint serves both the card and the inner rectangle, its color switched before each draw.
     */
    private final Paint cardPaint;
    private final Paint circlePaint;
    private final int cornerRadius;
    private final int innerPadding;
    private int cardColor;
    private int innerColor;

    public IconPlaceholderDrawable(Context context, int cardColor) {
        cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Resources resources = context.getResources();

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle carries the shadow through its paint's shadow layer; the card has none.
        circlePaint.setColor(ContextCompat.getColor(context, R.color.icon_highlight_placeholder));
        circlePaint.setShadowLayer(resources.getDimension(R.dimen.preview_elem_shadow_radius), resources.getDimension(R.dimen.preview_elem_shadow_dx), resources.getDimension(R.dimen.preview_elem_shadow_dy), ContextCompat.getColor(context, R.color.preview_elem_shadow_color));

        // The inner panel is white unless ColorUtils.isLightColor(cardColor) holds. In that case the light
        // background tint is used.
        this.cardColor = cardColor;
        this.innerColor = Color.WHITE;
        if (ColorUtils.isLightColor(cardColor)) {
            this.innerColor = ContextCompat.getColor(context, R.color.material_light_background_tint);
        }

        this.cornerRadius = resources.getDimensionPixelSize(R.dimen.quantum_panel_round_radius);
        this.innerPadding = resources.getDimensionPixelSize(R.dimen.default_margin);
    }

    @Override
    public void draw(Canvas canvas) {
        cardPaint.setColor(cardColor);
        canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, cardPaint);
        cardPaint.setColor(innerColor);
        canvas.drawRect(innerBounds, cardPaint);

        canvas.drawOval(circleBounds, circlePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        float horizontalPadding = 0.05666f * bounds.width();
        float topPadding = 0.06359f * bounds.height();
        // The card leaves the bottom third of the bounds free for the circle.
        float btmPadding = 0.333f * bounds.height();
        cardBounds.set(
                bounds.left + horizontalPadding,
                bounds.top + topPadding,
                bounds.right - horizontalPadding,
                bounds.bottom - btmPadding);

        // The inner rectangle is inset by the same pixel margin on all sides, so its fraction of
        // the card changes with size.
        innerBounds.set(
                cardBounds.left + innerPadding,
                cardBounds.top + innerPadding,
                cardBounds.right - innerPadding,
                cardBounds.bottom - innerPadding
        );

        float size = 0.333f * bounds.height();
        // The radius is a ninth of the height; for height 300: size 99.9, radius 33.3, diameter
        // 66.6.
        float radius = size / 3f;
        circleBounds.set(0, 0, 2 * radius, 2 * radius);
        // Horizontally centred on the card and starting half a radius below it; with the card
        // ending at 200.1 the circle spans 216.75 to 283.35, inside the bounds.
        circleBounds.offset(cardBounds.left + cardBounds.width() / 2f - radius, cardBounds.bottom + radius / 2f);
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
