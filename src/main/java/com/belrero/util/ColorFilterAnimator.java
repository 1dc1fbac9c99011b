package com.belrero.util;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import common.core.graphics.ColorFilterUtil;

/**
 * The no-argument constructor sets animateChanges to true.
 */
public class ColorFilterAnimator extends ColorFilterState {
    private boolean animateChanges;
    private ValueAnimator currentAnimator;

    public ColorFilterAnimator() {
        this(true);
    }

    public ColorFilterAnimator(boolean animateChanges) {
        this.animateChanges = animateChanges;
    }

    static void applyColorFilter(Drawable d, int color, boolean animate) {
        // When animate is set and app.palette.ColorUtils.isNeutralColor(color) holds, the filter is cleared instead of set.
        d.setColorFilter((animate && app.palette.ColorUtils.isNeutralColor(color)) ? null : ColorFilterUtil.createColorFilter(color));
    }

    public void setColorAnimated(final Drawable d, int targetColor, long duration) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        if (lastColor == null || duration <= 0 || (app.palette.ColorUtils.isNeutralColor(targetColor) && app.palette.ColorUtils.isNeutralColor(lastColor))) {
            // do not animate if:
            // - there is no lastColor set
            // - duration is zero or negative
            // - both colors are neutral
            applyColorFilter(d, targetColor, animateChanges);
        } else {
            // otherwise animate from the last color to the target color
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), lastColor, targetColor);
            valueAnimator.addUpdateListener(animator -> d.setColorFilter(ColorFilterUtil.createColorFilter(
                    (int) animator.getAnimatedValue())));
            valueAnimator.setDuration(duration);
            currentAnimator = valueAnimator;
            valueAnimator.start();
        }

        // Recorded on both paths so the next call can animate from this colour.
        lastColor = targetColor;
    }

    public void setColor(Drawable d, int color, boolean animate) {
        // animate=true means 300 ms. false means a duration of 0, which takes the immediate path.
        setColorAnimated(d, color, animate ? 300 : 0);
    }
}
