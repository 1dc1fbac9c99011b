package common.drag.core;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * What a row drag carries: the dragged item's id, the shadow's size and touch point, and where in
 * the list the drag started.
 */
public class DragData {
    public final long itemId;
    public final Point shadowSize;
    public final Point shadowTouchPoint;
    public final PointF touchPoint;

    public DragData(long itemId, Point shadowSize, Point shadowTouchPoint, PointF touchPoint) {
        this.itemId = itemId;
        this.shadowSize = shadowSize;
        this.shadowTouchPoint = shadowTouchPoint;
        this.touchPoint = touchPoint;
    }
}
