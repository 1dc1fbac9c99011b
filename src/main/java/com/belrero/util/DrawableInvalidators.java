/*
 * Adapts a Drawable to InvalidateListener, so calling invalidate makes the drawable ask for a
 * redraw through invalidateSelf.
 */
package com.belrero.util;

import android.graphics.drawable.Drawable;

import com.belrero.iconbadge.InvalidateListener;

public abstract class DrawableInvalidators {
    public static InvalidateListener invalidatorOf(Drawable drawable) {
        return new DrawableInvalidator(drawable);
    }

    /**
     * Holds a strong reference to the drawable for as long as the listener lives.
     */
    private static class DrawableInvalidator implements InvalidateListener {
        private Drawable drawable;

        public DrawableInvalidator(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void invalidate() {
            drawable.invalidateSelf();
        }
    }
}
