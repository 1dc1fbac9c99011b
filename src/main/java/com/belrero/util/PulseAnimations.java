/*
 * Flashes a view's background between transparent and a faint accent colour, then puts the
 * original background drawable back. The handle starts the animation through a post to the view's
 * handler. Disposing it removes a pending start and cancels a running animation, which also
 * restores the background.
 */
package com.belrero.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.belrero.injection.ColorResources;

import androidx.core.content.ContextCompat;

public class PulseAnimations {

    public static io.reactivex.disposables.Disposable createPulseHandle(View view) {
        return new PulseAnimationHandle(view);
    }

    private static class PulseAnimationHandle implements io.reactivex.disposables.Disposable {
        private final View view;
        private final Drawable background;
        private final ValueAnimator animator;
        private Runnable pulseRunnable;
        private boolean cancelled;

        private PulseAnimationHandle(View view) {
            this.view = view;
            // The original drawable is kept because setBackgroundColor replaces it on every frame,
            // and the listeners restore it afterwards.
            this.background = view.getBackground();
            this.animator = createAnimator();

            schedulePulse();
        }

        private Handler getHandler() {
            return view.getHandler();
        }

        private ValueAnimator createAnimator() {
            // An alpha of 60 out of 255 leaves the accent a little under a quarter opaque.
            int accent = androidx.core.graphics.ColorUtils.setAlphaComponent(ContextCompat.getColor(view.getContext(), ColorResources.accent), 60);
            // Seven keyframes alternate from transparent at index 0 to accent at 1, 3 and 5,
            // giving three flashes that start and end transparent.
            int[] colors = new int[7];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = i % 2 == 0 ? Color.TRANSPARENT : accent;
            }

            ValueAnimator animator = ValueAnimator.ofArgb(colors);
            animator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            animator.addUpdateListener(ignored -> view.setBackgroundColor((Integer) animator.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    view.setBackground(background);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setBackground(background);
                }
            });
            // 1 * 60 * 1000 * 30 / 1000 is 1800 ms in integer arithmetic.
            animator.setDuration(1 * 60 * 1000 * 30 / 1000);
            return animator;
        }


        private void schedulePulse() {
            this.pulseRunnable = () -> {
                if (!isDisposed()) {
                    animator.start();
                }
            };

            // A detached view has no handler, so nothing is posted and the pulse never starts.
            if (getHandler() != null) {
                getHandler().post(pulseRunnable);
            }
        }

        @Override
        public void dispose() {
            // The flag is set first, so a start runnable that is already running does nothing.
            cancelled = true;
            if (pulseRunnable != null && getHandler() != null) {
                getHandler().removeCallbacks(pulseRunnable);
            }
            // Cancelling a running animator calls onAnimationCancel and onAnimationEnd, and both
            // put the original background back.
            animator.cancel();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
