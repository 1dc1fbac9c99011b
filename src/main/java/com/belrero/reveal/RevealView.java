/*
 * A ViewGroup that paints a filled circle of a set colour and animates its radius, so callers can
 * reveal a colour from a chosen centre. createRevealAnimator fixes the centre and returns an
 * ObjectAnimator that drives the radius through RadiusProperty and RadiusEvaluator.
 * setRevealRadius redraws on each step and fires the RevealCallback once the radius passes the
 * limit from setRevealLimit. Children are measured at their own or fixed size and placed at the
 * top-left corner.
 */
package com.belrero.reveal;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public class RevealView extends ViewGroup {
    /**
     * The threshold for the callback, not a cap on the radius.
     */
    private float maxRadius;
    private RevealCallback revealListener;

    private static class RadiusEvaluator implements TypeEvaluator<RadiusValue> {
        /**
         * One holder is reused for every frame, so the returned value is only valid until the next
         * evaluate; RadiusProperty.set copies it into revealRadius at once. For example, start 0,
         * end 1000 and fraction 0.25 give 250.
         */
        private RadiusValue holder = new RadiusValue();
        @Override
        public RadiusValue evaluate(float fraction, RadiusValue startValue, RadiusValue endValue) {
            holder.value = startValue.value + fraction * (endValue.value - startValue.value);
            return holder;
        }
    }

    private static class RadiusProperty extends Property<RevealView, RadiusValue> {
        private RadiusValue holder = new RadiusValue();

        public RadiusProperty() {
            super(RadiusValue.class, "reveal_radius");
        }

        @Override
        public RadiusValue get(RevealView object) {
            // Shares one holder in the same way as the evaluator.
            holder.value= object.revealRadius;
            return holder;
        }

        @Override
        public void set(RevealView object, RadiusValue value) {
            object.setRevealRadius(value.value);
        }
    }

    /**
     * Package-private so RadiusProperty can read it directly without calling setRevealRadius.
     */
    float revealRadius;

    PointF center;

    private RadiusProperty radiusProperty = new RadiusProperty();

    private TypeEvaluator<RadiusValue> radiusEvaluator = new RadiusEvaluator();

    public interface RevealCallback {
        void onRevealFinished(float radius);
    }

    private static class RadiusValue {
        public RadiusValue() {
        }

        public RadiusValue(float radius) {
            this.value = radius;
        }

        float value;
    }

    Paint paint;

    public RevealView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        center = new PointF();
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A ViewGroup skips onDraw unless this is cleared, and the circle is drawn only in onDraw.
        setWillNotDraw(false);
    }

    public Animator createRevealAnimator(float x, float y, float radius) {
        center.set(x, y);
        // Animates from the current radius to the given one. The centre is set immediately, so a
        // reveal already on screen jumps to the new centre.
        return ObjectAnimator.ofObject(this, radiusProperty, radiusEvaluator, new RadiusValue[]{new RadiusValue(revealRadius), new RadiusValue(radius)});
    }

    public void setRevealLimit(float limit, RevealCallback listener) {
        // Replaces any earlier callback; passing null disables the callback.
        this.revealListener = listener;
        this.maxRadius = limit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn in onDraw, which runs before children are dispatched, so the circle sits behind
        // every child.
        canvas.drawCircle(center.x, center.y, revealRadius, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The layout bounds are ignored; each child sits at (0, 0) at its measured size.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int measuredWidth;
            int measuredHeight;
            // MATCH_PARENT and WRAP_CONTENT both measure the child as UNSPECIFIED, so it takes its
            // own preferred size rather than filling this view.
            if (params.width == LayoutParams.MATCH_PARENT || params.width == LayoutParams.WRAP_CONTENT) {
                measuredWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                measuredWidth = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            }

            if (params.height == LayoutParams.MATCH_PARENT || params.height == LayoutParams.WRAP_CONTENT) {
                measuredHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                measuredHeight = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            }
            child.measure(measuredWidth, measuredHeight);
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRevealColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setRevealRadius(float radius) {
        this.revealRadius = radius;
        // Fires only when the radius strictly exceeds the limit, and it passes the limit rather
        // than the actual radius. The listener is then cleared, so it fires once per
        // setRevealLimit.
        if (revealListener != null && revealRadius > maxRadius) {
            revealListener.onRevealFinished(maxRadius);
            revealListener = null;
        }

        invalidate();
    }
}
