/*
 * A floating action button that hides by sliding down out of view and shows by sliding back, with
 * or without animation. The last requested state is kept in a nullable Boolean, so a repeat
 * request is ignored unless forced. Hiding needs the view's height. If the view is not measured
 * yet, the request is handed to a pre-draw listener, which removes itself and retries the request
 * forced once the view has a size.
 */
package com.pellevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** This class extends FloatingActionButton with show/hide methods. */
public class FloatingActionButtonEx extends FloatingActionButton {
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Null until the first request, so the first call always proceeds.
     */
    Boolean shown;

    public FloatingActionButtonEx(Context context) {
        this(context, null);
    }

    public FloatingActionButtonEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButtonEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int getMarginBottom() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        return layoutParams instanceof ViewGroup.MarginLayoutParams ?
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : 0;
    }

    /** Shortcut for {@code setVisibleAnimated(false, animated, false)}. */
    public void animateHide(boolean animated) {
        setVisibleAnimated(false, animated, false);
    }

    /** Show or hide this button, optionally with animation. */
    public void setVisibleAnimated(final boolean visible, final boolean animated, boolean force) {
        // Proceeds when nothing was requested yet, when the state changes, or when the call is
        // forced.
        if (shown == null || shown != visible || force) {
            shown = visible;

            int targetTranslationY;
            final int height = getHeight();

            // With no height yet the move is deferred, but the state is already recorded, so a
            // later unforced call with the same value is skipped. If the observer is not alive,
            // the move goes ahead using a height of 0.
            if (height == 0 && !force) {
                final ViewTreeObserver vto = getViewTreeObserver();

                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            final ViewTreeObserver vto = getViewTreeObserver();
                            if (vto.isAlive()) {
                                vto.removeOnPreDrawListener(this);
                            }

                            setVisibleAnimated(visible, animated, true);

                            return true;
                        }
                    });

                    return;
                }
            }

            if (visible) {
                targetTranslationY = 0;
            } else {
                // Hidden means moved down by its own height plus its bottom margin. Example: a
                // 56px height and a 16px margin give 72px.
                targetTranslationY = height + getMarginBottom();
            }

            if (animated) {
                // Animated moves take 200 ms and ease in and out.
                animate().setInterpolator(interpolator)
                    .setDuration(200).translationY(targetTranslationY);
            } else {
                setTranslationY(targetTranslationY);
            }
        }
    }

    /** Shortcut for {@code setVisibleAnimated(true, animated, false)}. */
    public void animateShow(boolean animated) {
        setVisibleAnimated(true, animated, false);
    }
}
