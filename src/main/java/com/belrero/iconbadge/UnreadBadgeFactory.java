package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.belrero.w4.Drawables;

import common.core.graphics.ColorFilterUtil;

/**
 * Unread-count badges: the text on a tinted pill (unread_badge_bg) in the host's top-right
 * corner. Hidden until setVisible(true), and empty text draws nothing.
 */
public abstract class UnreadBadgeFactory {

    public interface UnreadBadgeHost {
        Rect getBounds();
    }

    public static UnreadBadgeRenderer createUnreadBadge(Context context, UnreadBadgeHost host) {
        return new UnreadBadgeRenderer(context, host);
    }

    public static class UnreadBadgeRenderer {
        /** Text size as a share of the host's height, at scale 1. */
        private static final float TEXT_SIZE_FRACTION = 0.22f;

        private final UnreadBadgeHost host;
        private final Drawable background;
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect bounds = new Rect();

        private String text;
        private float scale = 1f;
        private float offsetX;
        private float offsetY;
        private boolean visible;
        /** Set by applyOutline: the pill is drawn as a ring with outlinePaint. */
        private boolean outlined;
        private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF outlineBounds = new RectF();

        UnreadBadgeRenderer(Context context, UnreadBadgeHost host) {
            this.host = host;
            background = context.getResources().getDrawable(Drawables.unread_badge_bg).mutate();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            update();
        }

        /**
         * Measures the text and places the pill at the host's top-right corner, moved by the
         * offset.
         */
        public void update() {
            Rect hostBounds = host.getBounds();
            float textSize = hostBounds.height() * TEXT_SIZE_FRACTION * scale;
            textPaint.setTextSize(textSize);

            int height = (int) (textSize * 1.6f);
            float textWidth = text != null ? textPaint.measureText(text) : 0;
            int width = Math.max(height, (int) (textWidth + height * 0.6f));

            int right = (int) (hostBounds.right + offsetX);
            int top = (int) (hostBounds.top + offsetY);
            bounds.set(right - width, top, right, top + height);
            background.setBounds(bounds);
            outlineBounds.set(bounds);
        }

        public void draw(Canvas canvas) {
            if (!visible || text == null || text.isEmpty() || bounds.isEmpty()) {
                return;
            }
            if (outlined) {
                float radius = bounds.height() / 2f;
                canvas.drawRoundRect(outlineBounds, radius, radius, outlinePaint);
            } else {
                background.draw(canvas);
            }
            // Centres the text vertically on the pill.
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
        }

        public void setTypeface(Typeface typeface) {
            textPaint.setTypeface(typeface);
            update();
        }

        public void setOffset(float x, float y) {
            offsetX = x;
            offsetY = y;
            update();
        }

        public void setText(String text) {
            this.text = text;
            update();
        }

        public void setScale(float scale) {
            this.scale = scale;
            update();
        }

        /**
         * A null background colour leaves the pill's own colour.
         */
        public void applyColor(Integer backgroundColor, int textColor) {
            outlined = false;
            background.setColorFilter(backgroundColor != null ? ColorFilterUtil.createColorFilter(backgroundColor) : null);
            textPaint.setColor(textColor);
        }

        /**
         * Draws the pill as a ring in the colour, and the text in it too, until applyColor fills
         * the pill again.
         */
        public void applyOutline(int color) {
            outlined = true;
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(bounds.height() / 8f);
            outlinePaint.setColor(color);
            textPaint.setColor(color);
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
