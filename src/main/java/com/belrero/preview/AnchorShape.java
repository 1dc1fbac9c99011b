/*
 * Derives, from a content rectangle and an x position, an anchor point at the rectangle's vertical
 * middle, a radius of 24.4% of its height, and a thin strip to the right of the anchor.
 */
package com.belrero.preview;

import android.graphics.PointF;
import android.graphics.RectF;

public class AnchorShape {
    private PointF anchorPoint;
    private RectF tailBounds;
    private float tailRadius;

    public AnchorShape(RectF bounds, float anchorX) {
        float anchorY = bounds.top + bounds.height() * 0.5f;
        tailRadius = 0.244f * bounds.height();
        anchorPoint = new PointF(anchorX, anchorY);

        float tailHalfHeight = 0.4f * tailRadius;
        float tailWidth = 0.44f * bounds.width();
        // For bounds left 0, height 100 and anchorX 50: radius 24.4, so tailLeft = 50 + 24.4 + (50
        // - 24.4) * 1.5 = 112.8.
        float tailLeft = anchorX + tailRadius + (anchorX - tailRadius - bounds.left) * 1.5f;

        tailBounds = new RectF(tailLeft, anchorY - tailHalfHeight, tailLeft + tailWidth, anchorY + tailHalfHeight);
    }
}
