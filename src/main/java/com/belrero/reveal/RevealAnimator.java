/*
 * Plays a circular reveal on a RevealView. When it is also given source bounds and an ImageView,
 * it flies that image along an arc from the bounds to a circle centred in the view. reveal stores
 * the bounds and size fraction, then waits through a one-shot pre-draw listener until the view has
 * a non-zero size. startReveal then starts the radius animation and prepares a MotionAnimation.
 * RevealView calls back through onRevealFinished once the radius passes half the bounds width, and
 * only then does the icon motion start.
 */
package com.belrero.reveal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.transition.ArcMotion;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

public class RevealAnimator implements ViewTreeObserver.OnPreDrawListener, RevealView.RevealCallback {
    /**
     * The reveal radius decelerates, while the icon flight below uses accelerate-decelerate.
     */
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final Interpolator accelerateInterpolator = new AccelerateDecelerateInterpolator();

    private RevealView revealView;
    private ImageView imageView;
    private Rect bounds;
    private Animator.AnimatorListener animatorListener;
    private float radiusFraction;
    private MotionAnimation motion;


    /**
     * Moves a view along a path and scales it, both driven by the animator's interpolated
     * fraction. At fraction f, the view's top-left is placed at f of the path length and its scale
     * is startScale plus f times the change to targetScale.
     */
    private static class PathAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
        private View targetView;
        private PathMeasure pathMeasure;
        private float pathLength;
        private float startScale;
        private float scaleDelta;
        private float[] position;

        public PathAnimatorUpdater(View targetView, Path path, float targetScale) {
            this.targetView = targetView;
            // The starting scale is read here, when MotionAnimation.start builds this updater, so
            // the 0.96 scale set in startReveal is already in place.
            this.startScale = targetView.getScaleX();
            this.scaleDelta = targetScale - startScale;
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            position = new float[2];
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float progress = animation.getAnimatedFraction();
            float currentLength = pathLength * progress;
            // The tangent is not needed, so null is passed, and the position array is reused
            // across frames.
            pathMeasure.getPosTan(currentLength, position, null);
            targetView.setX(position[0]);
            targetView.setY(position[1]);
            targetView.setScaleX(startScale + scaleDelta * progress);
            targetView.setScaleY(startScale + scaleDelta * progress);
        }
    }

    private class MotionAnimation {
        private final Path motionPath;
        private final float motionScale;
        private MotionAnimation(Path motionPath, float targetScale) {
            this.motionPath = motionPath;
            this.motionScale = targetScale;
        }

        /**
         * Does nothing when no ImageView was supplied. Each call builds a fresh 225 ms animator,
         * so calling it twice runs two animators on the same view.
         */
        public void start() {
            if (imageView != null) {
                ValueAnimator motionAnimation = ValueAnimator.ofFloat(0, 1);
                motionAnimation.addUpdateListener(new PathAnimatorUpdater(imageView, motionPath, motionScale));
                motionAnimation.setInterpolator(accelerateInterpolator);
                motionAnimation.setDuration(225);
                motionAnimation.start();
            }
        }
    }


    public RevealAnimator(RevealView revealView, ImageView imageView) {
        this.revealView = revealView;
        this.imageView = imageView;
    }

    /**
     * Returns the distance from (x, y) to the farthest corner, so a circle of that radius covers
     * the whole view. For example, in a 100 x 200 view centred at (50, 100), every corner is
     * hypot(50, 100) ≈ 111.8 away.
     */
    private float computeMaxRadius(float x, float y) {
        return (float) Math.max(
                Math.max(
                        Math.hypot(x, y),
                        Math.hypot(revealView.getWidth() - x, y)),
                Math.max(
                        Math.hypot(x, revealView.getHeight() - y),
                        Math.hypot(revealView.getWidth() - x, revealView.getHeight() - y)));
    }

    private Path createPath(float startX, float startY, float endX, float endY) {
        ArcMotion arcMotion = new ArcMotion();
        return arcMotion.getPath(startX, startY, endX, endY);
    }

    private void startReveal() {
        // Reset to zero because createRevealAnimator animates from the current radius.
        revealView.setRevealRadius(0);
        // With no bounds, the reveal grows from the view centre and no icon motion is prepared.
        int x = bounds == null ? revealView.getWidth() / 2  : bounds.centerX();
        int y = bounds == null ? revealView.getHeight() / 2  : bounds.centerY();
        float radius = computeMaxRadius(x, y);
        Animator revealAnimator = revealView.createRevealAnimator(x, y, radius);
        revealAnimator.setDuration(350);
        if (animatorListener != null) {
            revealAnimator.addListener(animatorListener);
        }
        revealAnimator.setInterpolator(decelerateInterpolator);
        revealAnimator.start();

        if (imageView != null && bounds != null) {
            // The target circle is radiusFraction of the smaller view side, centred in the view.
            // For example, a 1080 x 1920 view with fraction 0.5 gives diameter 540 and top-left
            // (270, 690), and 180-px bounds give a targetScale of 3.
            float maxDiameter = Math.min(revealView.getWidth(), revealView.getHeight());
            float targetDiameter = maxDiameter * radiusFraction;
            float targetRadius = targetDiameter * 0.5f;
            float cx = revealView.getWidth() * 0.5f;
            float cy = revealView.getHeight() * 0.5f;
            float targetLeft = cx - targetRadius;
            float targetTop = cy - targetRadius;
            float targetScale = targetDiameter / bounds.width();

            imageView.setPivotX(cx);
            imageView.setPivotY(cy);
            // Shrinks the icon by 2% of its width on each side: a 100-px width gives inset 4 and
            // scale 0.96.
            float insetAmount = bounds.width() * 0.02f;
            float inset = insetAmount * 2;
            float scale = (bounds.width() - inset) / bounds.width();

            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
            // With the pivot at the top-left, setX/setY and the path points give the scaled icon's
            // visible top-left corner, which is how targetLeft/targetTop line up with the target
            // circle.
            imageView.setPivotX(0);
            imageView.setPivotY(0);
            imageView.setX(bounds.left);
            imageView.setY(bounds.top);

            // The arc runs from the bounds' top-left to the target top-left. The motion is only
            // stored here and is started from onRevealFinished.
            Path motionPath = createPath(bounds.left, bounds.top, targetLeft, targetTop);
            motion = new MotionAnimation(motionPath, targetScale);
            // The icon starts moving once the reveal circle has grown past half the bounds width.
            revealView.setRevealLimit(bounds.width() / 2, this);

        }

    }

    private void startWhenLaidOut() {
        // A zero width or height means the view has not been laid out yet, and both the reveal
        // radius and the target circle depend on its size.
        if (revealView.getWidth() > 0 && revealView.getHeight() > 0) {
            startReveal();
        } else {
            // onPreDraw removes this listener and retries, so the reveal starts on the first
            // pre-draw pass where the view has a size.
            revealView.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override
    public void onRevealFinished(float radius) {
        // motion stays null unless a reveal was started with both bounds and an ImageView.
        if (motion != null) {
            motion.start();
        }
    }

    /**
     * Only affects reveals started after this call, because the listener is attached when the
     * reveal animator is created.
     */
    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    /**
     * bounds may be null for a centred reveal without icon motion. radiusFraction sizes the icon's
     * final circle relative to the smaller view side.
     */
    public void reveal(Rect bounds, float radiusFraction) {
        this.bounds = bounds;
        this.radiusFraction = radiusFraction;
        startWhenLaidOut();
    }


    @Override
    public boolean onPreDraw() {
        revealView.getViewTreeObserver().removeOnPreDrawListener(this);
        startWhenLaidOut();
        // Returning false cancels the current draw pass, so the frame that triggered this listener
        // is not drawn.
        return false;
    }
}
