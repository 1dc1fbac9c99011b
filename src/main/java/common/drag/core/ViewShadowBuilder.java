package common.drag.core;

import android.graphics.Point;
import android.view.View;

/**
 * Drag shadow that draws the dragged row itself, held at the point where it was touched.
 */
public class ViewShadowBuilder extends View.DragShadowBuilder {

    private final Point touchPoint;

    public ViewShadowBuilder(View view, Point touchPoint) {
        super(view);
        this.touchPoint = touchPoint;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        View view = getView();
        outShadowSize.set(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
        outShadowTouchPoint.set(touchPoint.x, touchPoint.y);
    }
}
