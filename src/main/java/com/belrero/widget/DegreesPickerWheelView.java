/*
 * Draws a horizontal degree ruler with a tick every 15 degrees, spaced lineWidth + lineMargin
 * pixels apart, a label on every multiple of 45, and a fixed accent line and triangle marking the
 * current value at the center. The value is a float kept in about -180..180. Drags change it
 * through scrollBy. Taps, flings and slow releases pick a target that animateTo reaches through an
 * ObjectAnimator, which drives setDegrees with the wrap-aware DegreesEvaluator. Each drawn frame
 * records the outermost labelled degrees on both sides, and tap snapping later reads them. Every
 * value change notifies the ScrollingListener and requests a redraw.
 */
package com.belrero.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DegreesPickerWheelView extends View {

    /**
     * Lets ObjectAnimator read the value and write it back through setDegrees, so every animation
     * frame notifies the listener and redraws.
     */
    private static final Property<DegreesPickerWheelView, Float> DEGREES_PROPERTY = new Property<DegreesPickerWheelView, Float>(Float.class, "degrees") {
        @Override
        public Float get(DegreesPickerWheelView object) {
            return object.degrees;
        }

        @Override
        public void set(DegreesPickerWheelView object, Float value) {
            object.setDegrees(value);
        }
    };

    /**
     * Current value, fractional while dragging or animating; it is truncated to int for drawing,
     * snapping and listeners.
     */
    private float degrees;
    /**
     * Shared by every animation; computeDelta must run before each start because evaluate reads
     * the stored delta.
     */
    private DegreesEvaluator degreesEvaluator;

    private Paint linePaint;
    private Paint indicatorPaint;
    private Paint textPaint;
    private int textHeight;
    private int lineWidth;
    private int lineMargin;
    /**
     * Index 0 holds the farthest labelled degree drawn on the left and index 1 the farthest on the
     * right, as of the last onDraw.
     */
    private int[] edgeDegrees;
    private int accentColor;
    private int mediumLineColor;
    private int smallLineColor;
    /**
     * Label text per degree value, and half the measured width per label, so drawing does not
     * reformat or remeasure them each frame.
     */
    private SparseArray<String> labelCache;
    private Map<String, Float> textWidthCache;

    private float centerLineHalfHeight;
    private float mediumLineHalfHeight;
    private float smallLineHalfHeight;

    private float centerX;
    private float centerY;
    private float leftFadeEdge;
    private float rightFadeEdge;
    private float textBaseline;

    private Path indicatorPath;

    private ScrollingListener scrollingListener;

    private float touchSlop;
    private float minFlingVelocity;
    private float maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Despite its name, this is updated on every move, so scrolling uses the x change since the
     * previous event.
     */
    private float touchDownX;
    private PointF touchDownPoint;

    /**
     * True from touch down until the pointer moves farther than touchSlop; a release while it is
     * still true counts as a tap.
     */
    private boolean tapPending;

    private Animator animator;
    private Animator.AnimatorListener animatorListener;

    public DegreesPickerWheelView(Context context) {
        this(context, null);
    }

    public DegreesPickerWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DegreesPickerWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DegreesPickerWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Adds delta and folds the sum back by a single turn, so the result stays in -180..180 only
     * when delta is within ±360; 180 and -180 are both kept as they are. Example: 170 plus 30 is
     * 200, returned as -160.
     */
    private int addDegrees(int degree, int delta) {
        degree += delta;
        if (degree > 180) {
            degree -= 360;
        } else if (degree < -180) {
            degree += 360;
        }
        return degree;
    }

    private void init() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        touchSlop = viewConfiguration.getScaledTouchSlop();

        accentColor = ContextCompat.getColor(getContext(), ColorResources.accent);
        mediumLineColor = ContextCompat.getColor(getContext(), ColorResources.degrees_picker_medium_line_color);
        smallLineColor = ContextCompat.getColor(getContext(), ColorResources.degrees_picker_small_line_color);
        int textColor = ContextCompat.getColor(getContext(), ColorResources.text_color);

        final Resources res = getResources();
        lineWidth = res.getDimensionPixelSize(DimenRes.degrees_picker_line_width);
        lineMargin = res.getDimensionPixelSize(DimenRes.degrees_picker_line_margin);
        centerLineHalfHeight = res.getDimensionPixelSize(DimenRes.degrees_picker_center_line_half_height);
        // Medium ticks are 65% and small ticks 50% of the center line height.
        mediumLineHalfHeight = centerLineHalfHeight * 0.65f;
        smallLineHalfHeight = centerLineHalfHeight * 0.5f;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setStrokeJoin(Paint.Join.ROUND);
        indicatorPaint.setColor(accentColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setColor(textColor);

        Rect rect = new Rect();
        // Height of a digit's bounds, used to place the label baseline below the indicator.
        textPaint.getTextBounds(new char[] { '1' }, 0, 1, rect);
        textHeight = rect.height();

        indicatorPath = new Path();
        touchDownPoint = new PointF();

        labelCache = new SparseArray<>();
        textWidthCache = new HashMap<>();

        degreesEvaluator = new DegreesEvaluator();
        animatorListener = new RecenterListener();
        edgeDegrees = new int[2];
    }

    private void animateTo(float degrees) {
        // The evaluator must hold the signed path, possibly across ±180, before the animator is
        // built.
        degreesEvaluator.computeDelta(this.degrees, degrees);

        animator = ObjectAnimator.ofObject(this, DEGREES_PROPERTY, degreesEvaluator, this.degrees, degrees);
        animator.setInterpolator(new DecelerateInterpolator());
        // 225 ms per 15 degrees of raw difference, capped at 500 ms: 30 degrees gives 450 ms, and
        // 45 degrees would give 675 and is capped. The span is not wrapped, so 170 to -170 counts
        // as 340 degrees and gets 500 ms.
        int defaultDuration = (int) (225 * (Math.abs(degrees - this.degrees) / 15.f)); // 15 degrees per line
        animator.setDuration(Math.min(defaultDuration, 500));
        // The listener re-snaps after the end if the value is off a line.
        animator.addListener(animatorListener);
        animator.start();
    }

    /**
     * Walks outward from startX one spacing and 15 degrees per step, left for direction -1 and
     * right for +1, until x leaves 0..width. Degrees wrap through addDegrees, so a left walk from
     * -165 continues with -180 and then 165.
     */
    private void drawTicks(Canvas canvas, float startX, int degrees, int direction, int edgePosition) {
        float interval = (lineWidth + lineMargin) * direction;
        int degreeInterval = direction * 15;
        float maxX = getWidth();
        while (startX >= 0 && startX <= maxX) {
            int alpha = 255;

            // Outside the middle half, alpha falls with the distance to the nearest edge over a
            // quarter width: with width 400, x = 50 gives 127 and x = 0 gives 0.
            if (startX < leftFadeEdge || startX > rightFadeEdge) {
                alpha = (int) ((startX < leftFadeEdge ? startX : (maxX - startX)) * 255 / leftFadeEdge);
            }

            int lineColor;
            float halfHeight;
            linePaint.setAlpha(alpha);
            if ((degrees % 45) == 0) {
                // draw big lines and label
                lineColor = mediumLineColor;
                halfHeight = mediumLineHalfHeight;
                textPaint.setAlpha(alpha);
                drawLabel(canvas, degrees, startX);
                // Overwritten at each labelled step, so it ends up holding the outermost labelled
                // degree still on screen.
                edgeDegrees[edgePosition] = degrees;
            } else {
                lineColor = smallLineColor;
                halfHeight = smallLineHalfHeight;
            }
            linePaint.setColor(lineColor);
            canvas.drawLine(startX, centerY - halfHeight, startX, centerY + halfHeight, linePaint);
            startX += interval;
            degrees = addDegrees(degrees, degreeInterval);
        }
    }

    private void drawLabel(Canvas canvas, int degrees, float startX) {
        String label = labelCache.get(degrees);
        if (label == null) {
            // Non-negative values get a leading space, so 45 becomes " 45°".
            String prefix = degrees < 0 ? "" : " ";

            label = String.format(Locale.US, "%s%d°", prefix, degrees);
            labelCache.put(degrees, label);
        }
        Float textWidth = textWidthCache.get(label);
        if (textWidth == null) {
            // The half width is cached so the text can be centered on startX.
            textWidth = textPaint.measureText(label) * 0.5f;
            textWidthCache.put(label, textWidth);
        }
        canvas.drawText(label, 0, label.length(), startX - textWidth, textBaseline, textPaint);
    }

    private void handleTouchDown(MotionEvent event) {
        // Stops any running animation, without its re-snap, so it does not fight the finger.
        cancelAnimation();
        // Keeps a scrolling parent from taking over the horizontal drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        touchDownX = event.getX();
        touchDownPoint.set(event.getX(), event.getY());
        tapPending = true;
    }

    private void handleTouchUp() {
        getParent().requestDisallowInterceptTouchEvent(false);

        // Pixels per second, clamped to maxFlingVelocity. The tracker is then recycled and
        // cleared, so onTouchEvent obtains a fresh one for the next gesture.
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        float xVelocity = velocityTracker.getXVelocity();

        velocityTracker.recycle();
        velocityTracker = null;

        // A tap snaps around the touched tick, a fast release flings, and a slow one snaps to the
        // closest 15-degree line. ACTION_CANCEL takes the same path.
        if (tapPending) {
            snapToNearestLine(touchDownPoint.x);
        } else if (Math.abs(xVelocity) >= minFlingVelocity) {
            fling(xVelocity);
        } else {
            snapToClosest();
        }
    }

    /**
     * Finds the tick under the touch, then moves to a multiple of 45 just below or above it.
     * Example: at value 0, a tap two spacings right of center gives 30; the candidates are 0 (30
     * down) and 45 (15 up), and 45 is nearer. If the candidate in the tapped direction lies past
     * the outermost label drawn on that side, the other candidate is used instead.
     */
    private void snapToNearestLine(float touchX) {
        int snapDegrees = Math.round((touchX - centerX) / (lineWidth + lineMargin)) * 15;
        int snapTarget = addDegrees((int) degrees, snapDegrees);
        int oldTarget = snapTarget;
        int degreeRest = Math.abs(snapTarget) % 45;
        int oldRest = degreeRest;
        degreeRest = 45 - degreeRest;
        int restNeg, restPos;

        boolean rightOld = touchX > centerX;

        // For a negative target, abs % 45 is the distance up toward zero, so the two rests swap
        // roles: -30 gives 30 up to 0 and 15 down to -45.
        if (snapTarget < 0) {
            restPos = oldRest;
            restNeg = degreeRest;
        } else {
            restNeg = oldRest;
            restPos = degreeRest;
        }

        int oldTargetNeg = addDegrees(oldTarget, -restNeg);
        int oldTargetPos = addDegrees(oldTarget, restPos);

        if (rightOld) {
            if (isBeyondEdge(oldTargetPos, 1)) {
                animateTo(oldTargetNeg);
                return;
            }
        } else {
            if (isBeyondEdge(oldTargetNeg, 0)) {
                animateTo(oldTargetPos);
                return;
            }
        }

        // The two rests always sum to 45, so they never tie. A target already on a multiple of 45
        // has rest 0 and stays where it is.
        snapTarget = Math.abs(restNeg) < Math.abs(restPos) ? oldTargetNeg : oldTargetPos;
        animateTo(snapTarget);
    }

    /**
     * The move that crosses touchSlop only ends the tap; scrolling starts on the next move,
     * measured from this event's x.
     */
    private void handleTouchMove(MotionEvent event) {
        if (tapPending) {
            // ignore change until the slops are exceeded
            float distance = (float) Math.hypot(event.getX() - touchDownPoint.x, event.getY() - touchDownPoint.y);
            if (distance > touchSlop) {
                tapPending = false;
            }
        } else {
            scrollBy(event.getX() - touchDownX);
        }
        touchDownX = event.getX();
    }

    /**
     * Position 0 checks the left edge and 1 the right. The sign test catches wrapping: with a
     * right edge of 135, a target of -180 counts as beyond because it lies past 180.
     */
    private boolean isBeyondEdge(int degrees, int position) {
        if (position == 0) {
            return degrees < edgeDegrees[position] || (degrees > 0 && edgeDegrees[position] < 0);
        } else {
            return degrees > edgeDegrees[position] || (degrees < 0 && edgeDegrees[position] > 0);
        }
    }

    private void snapToClosest() {
        int target = getClosestLineDegrees();
        animateTo(target);
    }

    private void scrollBy(float distance) {
        // Dragging right (positive distance) lowers the value by 0.17 degree per pixel. When the
        // integer part leaves -180..180 it is folded by one turn and the fraction is dropped, so
        // 181.4 becomes -179.
        degrees += -distance * 0.17f;
        int degreesInt = (int) degrees;
        if (degreesInt > 180) {
            degreesInt -= 360;
            degrees = degreesInt;
        } else if (degreesInt < -180) {
            degreesInt += 360;
            degrees = degreesInt;
        }
        if (scrollingListener != null) {
            scrollingListener.onDegreesChanged(degreesInt);
        }
        postInvalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            // The listener is removed first because cancel also reports an end, which would
            // otherwise start a new snap animation.
            animator.removeListener(animatorListener);
            animator.cancel();
            animator = null;
        }
    }

    private void fling(float xVelocity) {
        cancelAnimation();

        // Scales velocity to at most 8 lines either way. A quarter of the maximum to the right
        // gives -2, which is 30 degrees down from the closest line. Below about a sixteenth of the
        // maximum it rounds to 0 and the view only snaps.
        int degreeAddition = Math.round(-xVelocity / maxFlingVelocity * 8);
        if (degreeAddition == 0) {
            snapToClosest();
            return;
        }

        int target = getClosestLineDegrees();
        target = addDegrees(target, degreeAddition * 15);
        animateTo(target);
    }

    /**
     * Rounds to the nearest multiple of 15. For negative values the remainder is first shifted
     * into 1..15. Remainders up to 7 round down and 8 and up round up. Example: -20 has remainder
     * 10 and goes to -15.
     */
    private int getClosestLineDegrees() {
        int lineDegrees = (int) degrees;
        lineDegrees %= 15;

        if (degrees < 0) {
            lineDegrees += 15;
        }

        int closest;
        if (lineDegrees <= 7) {
            closest = (int) degrees - lineDegrees;
        } else {
            closest = (int) degrees - lineDegrees + 15;
        }
        // Folds a result outside -180..180 back by one turn.
        closest = addDegrees(closest, 0);
        return closest;
    }

    public int getDegrees() {
        // Truncates toward zero, so -14.6 reads as -14.
        return (int) degrees;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int degree = (int) degrees;
        int restDegree = degree % 15;
        degree = degree - restDegree;

        float startX;
        {
            float dt = (float)restDegree / 15;
            int interval = lineWidth + lineMargin;
            startX = centerX - dt * interval;
        }
        // The left pass starts at that line and the right pass at the next one, so no tick is
        // drawn twice.
        drawTicks(canvas, startX, degree, -1, 0); // draw left ticks
        int degree1 = degree + 15; // draw right ticks
        drawTicks(canvas, startX + (lineWidth + lineMargin), degree1, 1, 1);

        // setColor also sets the paint's alpha from the accent color, replacing any alpha left on
        // linePaint by tick drawing. The indicator and center line are drawn last so they sit on
        // top.
        linePaint.setColor(accentColor);
        canvas.drawPath(indicatorPath, indicatorPaint);
        canvas.drawLine(centerX, centerY - centerLineHalfHeight, centerX, centerY + centerLineHalfHeight, linePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly the given size plus vertical padding, whatever the parent's
        // mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w * 0.5f;
        centerY = h * 0.5f;
        // Labels in the outer quarter on each side fade out toward the edges.
        leftFadeEdge = w * 0.25f;
        rightFadeEdge = w * 0.75f;

        // The indicator is a downward triangle lineMargin wide whose tip stops indicatorHeight
        // above the center line. Labels sit below the line by the same gap plus a digit's height.
        float indicatorHeight = smallLineHalfHeight * 1.3f;
        float indicatorTopY = centerY - centerLineHalfHeight - indicatorHeight;
        float halfWidth = lineMargin * 0.5f;

        // rewind reuses the path, since the size can change more than once.
        indicatorPath.rewind();
        indicatorPath.moveTo(centerX, indicatorTopY);
        indicatorPath.rLineTo(halfWidth, -indicatorHeight);
        indicatorPath.rLineTo(-2 * halfWidth, 0);
        indicatorPath.close();

        textBaseline = centerY + centerLineHalfHeight + indicatorHeight + textHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, including the down, goes to the tracker, so the velocity at release covers
        // the whole gesture.
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                return true;
            default:
                // Other actions, such as extra pointers going down, are not consumed.
                return false;
        }
    }

    /**
     * Called by the animator each frame and by outside callers. It does not wrap the value, and
     * the listener receives it truncated.
     */
    public void setDegrees(float degrees) {
        this.degrees = degrees;
        if (scrollingListener != null) {
            scrollingListener.onDegreesChanged((int) degrees);
        }
        postInvalidate();
    }

    public void setDistance(float sqrt) {
        // Applies a pixel distance exactly as a drag would.
        scrollBy(sqrt);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * Interpolates along a precomputed signed delta instead of endValue minus startValue, so an
     * animation can cross ±180 the short way.
     */
    private static class DegreesEvaluator implements TypeEvaluator<Float> {

        private float delta;

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            // Returns the exact end on the last frame so wrapping and float steps cannot leave it
            // slightly off.
            if (fraction == 1) {
                return endValue;
            } else {
                float result = startValue + delta * fraction;
                if (result > 180.f) {
                    result -= 360f;
                } else if (result < -180.f) {
                    result += 360.f;
                }
                return result;
            }
        }

        /**
         * deltaA is the direct distance, and deltaB + deltaC is the distance going the other way
         * through ±180. Example: 170 to -170 gives deltaA 340 against 10 + 10, so delta is +20 and
         * the value runs 170, 180, then wraps to -175 and -170.
         */
        public void computeDelta(float start, float degrees) {
            float deltaA = Math.abs(degrees - start);
            float deltaB;
            float deltaC;
            if (start < degrees) {
                deltaB = start + 180.f;
                deltaC = 180.f - degrees;
            } else {
                deltaB = 180.f - start;
                deltaC = 180.f + degrees;
            }

            if (deltaA > deltaB + deltaC) {
                deltaA = deltaB + deltaC;
                delta = degrees > start ? -deltaA : deltaA;
            } else {
                delta = degrees > start ? deltaA : -deltaA;
            }
        }
    }

    /**
     * Runs only when an animation finishes on its own, since cancelAnimation removes it first. An
     * end value off a 15-degree line starts one more snap.
     */
    private class RecenterListener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            int degrees = getDegrees() % 15;
            if (degrees != 0) {
                snapToClosest();
            }
        }
    }

    /**
     * Receives the truncated value on every drag step and animation frame.
     */
    public interface ScrollingListener {

        void onDegreesChanged(int degrees);
    }
}
