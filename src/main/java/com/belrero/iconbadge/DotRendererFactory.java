/*
 * Draws a notification dot for a host. DotRenderer takes a square whose side is the badge size
 * times a scale, pins it to the top-right corner of the host's bounds, and draws a shadow and the
 * dot in it. Each setter then calls the invalidate listener so the host redraws. updateBounds must
 * be called again whenever the host's bounds change.
 */
package com.belrero.iconbadge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Notification dots: a filled circle in the host's top-right corner, the profile badge size at
 * full scale, over a soft shadow. Hidden until setVisible(true).
 */
public abstract class DotRendererFactory {

    public interface DotRendererHost {
        Rect getBounds();

        /**
         * A null result means no colour; the dot is then red.
         */
        Integer overrideColor(Integer color);
    }

    public static DotRenderer createDotRenderer(Context context, DotRendererHost host, BadgeResources resources, InvalidateListener invalidateListener) {
        return new DotRenderer(host, resources, invalidateListener);
    }

    public static class DotRenderer {
        private final DotRendererHost host;
        private final BadgeResources resources;
        private final InvalidateListener invalidateListener;

        private final Rect bounds = new Rect();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private float maxScale = 1f;
        private Integer colorOverride;
        private boolean visible;

        DotRenderer(DotRendererHost host, BadgeResources resources, InvalidateListener invalidateListener) {
            this.host = host;
            this.resources = resources;
            this.invalidateListener = invalidateListener;
            // A black shadow at alpha 48 of 255.
            shadowPaint.setColor(Color.argb(48, 0, 0, 0));
            updateBounds();
        }

        /**
         * Places the dot in the top-right corner of the host's current bounds.
         */
        public void updateBounds() {
            Rect hostBounds = host.getBounds();
            // The side is truncated to an int; for example, a size of 24 at scale 1.5 gives 36.
            int size = (int) (resources.getSize(true) * maxScale);
            // For example, host bounds with right = 100 and top = 0 and a side of 36 give the rect
            // (64, 0, 100, 36).
            bounds.set(hostBounds.right - size, hostBounds.top, hostBounds.right, hostBounds.top + size);
        }

        public Rect getBounds() {
            return bounds;
        }

        public void setMaxScale(float scale) {
            maxScale = scale;
            updateBounds();
            invalidate();
        }

        public void setColorOverride(Integer color) {
            colorOverride = color;
            invalidate();
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
            invalidate();
        }

        public void draw(Canvas canvas) {
            // A zero side, for example from a scale of 0, leaves the bounds empty, and then
            // nothing is drawn.
            if (!visible || bounds.isEmpty()) {
                return;
            }
            // The host may replace the colour; a null result draws the dot red.
            Integer color = host.overrideColor(colorOverride);
            paint.setColor(color != null ? color : Color.RED);

            // The shadow uses the full radius, shifted down by 8 %, and the dot 92 % of it, so a
            // rim of shadow shows below. For example, width 36 gives radius 18, a shadow 1.44 px
            // lower and a dot of radius 16.56.
            float radius = bounds.width() / 2f;
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            // The shadow sits a little lower than the dot.
            canvas.drawCircle(cx, cy + radius * 0.08f, radius, shadowPaint);
            canvas.drawCircle(cx, cy, radius * 0.92f, paint);
        }

        /**
         * The listener is optional, so a renderer without one only changes state.
         */
        private void invalidate() {
            if (invalidateListener != null) {
                invalidateListener.invalidate();
            }
        }
    }
}
