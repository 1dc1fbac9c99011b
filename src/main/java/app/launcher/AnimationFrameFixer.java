/*
 * Adjusts a ValueAnimator's play time against a static frame counter, globalFrameTime, while the
 * static syncEnabled flag is set. The constructor registers the instance as an update listener. On
 * each update it compares the counter with the value captured at the first update, then rewinds
 * the animation, clamps it, or removes itself.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimationFrameFixer extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    private static boolean syncEnabled = false;
    private static long globalFrameTime;

    private long startFrameTime;
    private long firstUpdateTime = -1;

    private View view;

    private boolean correcting;
    private boolean corrected;

    public AnimationFrameFixer(ValueAnimator animator, View view) {
        this.view = view;
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ValueAnimator animator = (ValueAnimator) animation;
        animator.addUpdateListener(this);

        onAnimationUpdate(animator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        long now = System.currentTimeMillis();

        // The first update records both the counter and the wall-clock time, and the one-second
        // windows below are measured from that moment.
        if (firstUpdateTime == -1) {
            startFrameTime = globalFrameTime;
            firstUpdateTime = now;
        }

        long currentTime = animator.getCurrentPlayTime();

        // correcting blocks re-entry, because setCurrentPlayTime below fires the update listeners
        // again synchronously.
        if (correcting || !syncEnabled || currentTime >= animator.getDuration()) {
            return;
        }

        correcting = true;

        long diff = globalFrameTime - startFrameTime;

        if (diff == 0 && now < firstUpdateTime + 1000 && currentTime > 0) {
            View rootView = view.getRootView();
            rootView.invalidate();
            animator.setCurrentPlayTime(0);
        } else if (diff == 1 && now < firstUpdateTime + 1000 && !corrected && now > firstUpdateTime + 16 && currentTime > 16) {
            animator.setCurrentPlayTime(16);
            corrected = true;
        } else if (diff > 1) {
            this.view.post(() -> animator.removeUpdateListener(AnimationFrameFixer.this));
        }

        correcting = false;
    }

}
