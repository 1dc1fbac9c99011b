/*
 * Shows a short pressed state on a view's background drawable. Creating a handle at once sets the
 * hotspot, switches the drawable to the pressed state, and posts a reset to the default state
 * after the configured duration. Disposing the handle removes that pending reset and leaves the
 * drawable's current state as it is.
 */
package com.belrero.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

public class PressFeedbackFactory {
    /**
     * The pressed state set also includes enabled, and the empty set serves as the default state.
     */
    private static final int[] pressedState = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
    private static final int[] defaultState = new int[0];
    private final Handler handler;

    public PressFeedbackFactory(Handler handler) {
        this.handler = handler;
    }

    public PressFeedbackHandle createHandle(View attach) {
        return createHandle(attach, new PressFeedbackConfig());
    }

    public PressFeedbackHandle createHandle(View attach, PressFeedbackConfig config) {
        Drawable background = attach.getBackground();
        if (background == null) {
            // The feedback is drawn through the background drawable, so a view without one is
            // rejected.
            throw new IllegalArgumentException("background must be set");
        }

        return new PressFeedbackHandle(attach, background, handler, config);
    }

    public static class PressFeedbackConfig {
        public int durationMillis = 500;
        /**
         * A coordinate of -1 means the centre of the view on that axis.
         */
        public Point hotspot = new Point(-1, -1);

        public long getDuration() {
            return durationMillis;
        }

        public PointF getHotspot(View view) {
            // For example, a 200×80 view with the default hotspot gives (100, 40).
            float x = hotspot.x == -1 ? view.getWidth() * 0.5f : hotspot.x;
            float y = hotspot.y == -1 ? view.getHeight() * 0.5f : hotspot.y;

            return new PointF(x, y);
        }
    }

    public static class PressFeedbackHandle implements io.reactivex.disposables.Disposable {
        private final View view;
        private final Handler handler;
        private final PressFeedbackConfig config;
        private final Drawable drawable;
        private Runnable resetRunnable;
        private boolean cancelled;

        public PressFeedbackHandle(View view, Drawable drawable, Handler handler, PressFeedbackConfig config) {
            this.view = view;
            this.drawable = drawable;
            this.handler = handler;
            this.config = config;

            // Feedback starts in the constructor, so each new handle presses once.
            startPressed();
        }

        private void startPressed() {
            PointF hotspot = config.getHotspot(view);
            drawable.setHotspot(hotspot.x, hotspot.y);
            drawable.setState(pressedState);

            // The reset does nothing once the handle has been disposed.
            this.resetRunnable = () -> {
                if (!isDisposed()) {
                    drawable.setState(defaultState);
                }
            };

            // The reset runs on the given handler after 500 ms unless durationMillis is changed.
            handler.postDelayed(resetRunnable, config.getDuration());
        }

        @Override
        public void dispose() {
            if (resetRunnable != null) {
                handler.removeCallbacks(resetRunnable);
            }
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
