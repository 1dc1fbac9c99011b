/*
 * A frame layout that lets a child be dragged sideways and settle either back at zero or fully out
 * to one side. It reports the result to a SwipeCallback. Touch events go to dragHelper. The inner
 * callback decides which child may move, keeps its position within one container width either way,
 * chooses where it settles on release and reports opened or closed once the state passed to it is
 * 0. computeScroll keeps posting redraws while the helper asks for more.
 */
package com.belrero.shortcut;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import d.i.b.a;

@TargetApi(21)
public class SwipeContainer extends FrameLayout {

    /**
     * Read from ViewConfiguration at construction and compared with the release speed to tell a
     * fling from a slow drag.
     */
    private final float minFlingVelocity;
    /**
     * Zero, the default, lets any child be dragged; otherwise only the child with this id can be
     * dragged.
     */
    private int swipeableViewId;
    private a dragHelper;
    private SwipeCallback callback;
    /**
     * Set true by every constructor. It is checked only when a drag would start, so turning it off
     * does not stop a drag already in progress.
     */
    private boolean swipeAllowed;

    public interface SwipeCallback {
        void onClosed();

        void onOpened();
    }

    private class SwipeDragCallback extends a.c_2 {
        SwipeDragCallback() {
        }

        @Override
        public boolean b(View child, int pointerId) {
            // Allows a drag only if swiping is on and the child matches swipeableViewId, or that
            // id is 0.
            boolean allowed = SwipeContainer.this.swipeAllowed && (child.getId() == SwipeContainer.this.swipeableViewId || SwipeContainer.this.swipeableViewId == 0);
            return allowed;
        }

        @Override
        public int a(View child) {
            return SwipeContainer.this.getMeasuredWidth();
        }

        @Override
        public int a(View child, int left, int dx) {
            int width = a(child);
            // Keeps the child within one width either way; with a width of 300, 400 becomes 300
            // and -500 becomes -300.
            return Math.min(Math.max(left, -width), width);
        }

        @Override
        public void a(View changedView, int left, int top, int dx, int dy) {
             SwipeContainer.this.invalidate();
        }

        // Settles the child fully open or closed, by fling direction or by how far it was dragged
        @Override
        public void a(View releasedChild, float xvel, float yvel) {
            int absXLeft;
            int targetLeft;
            int dir;
            int width = a(releasedChild);
            // A fling away from zero settles at the full width, and a fling back toward zero
            // closes. With a width of 300, left 120 and xvel +2000 go to 300, while xvel -2000
            // goes to 0.
            if (Math.abs(xvel) >= SwipeContainer.this.minFlingVelocity) {
                int signXvel = xvel > 0.0f ? 1 : -1;
                if (signXvel * releasedChild.getLeft() <= 0) {
                    targetLeft = 0;
                } else {
                    dir = xvel > 0.0f ? 1 : -1;
                    targetLeft = width * dir;
                }
            } else {
                // A slow release opens only past 65 percent of the width. With a width of 300 the
                // limit is 195, so left 150 returns to 0 and left -200 goes to -300.
                absXLeft = (int) (width * 0.65f);
                if (Math.abs(releasedChild.getLeft()) <= absXLeft) {
                    targetLeft = 0;
                } else {
                    dir = releasedChild.getLeft() <= 0 ? -1 : 1;
                    targetLeft = width * dir;
                }
            }
            SwipeContainer.this.dragHelper.c(targetLeft, 0);
            SwipeContainer.this.invalidate();
        }

        @Override
        public void c(int state) {
            if (state == 0) {
                // Whether the child ends at left 0 decides which callback fires.
                if (SwipeContainer.this.dragHelper.b().getLeft() == 0) {
                    dispatchClosed();
                } else {
                    dispatchOpened();
                }
            }
        }
    }

    public SwipeContainer(Context context) {
        super(context);
        swipeAllowed = true;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        dragHelper = a.a(this, new SwipeDragCallback());
    }

    public SwipeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeAllowed = true;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        dragHelper = a.a(this, new SwipeDragCallback());
    }

    public SwipeContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        swipeAllowed = true;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        dragHelper = a.a(this, new SwipeDragCallback());
    }

    public SwipeContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        swipeAllowed = true;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        dragHelper = a.a(this, new SwipeDragCallback());
    }

    public void setSwipeableViewId(int id) {
        swipeableViewId = id;
    }

    public void setSwipeAllowed(boolean allowed) {
        this.swipeAllowed = allowed;
    }

    public void setCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Whether the container takes over the gesture from its children is left to dragHelper.
        return this.dragHelper.b(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dragHelper.a(event);
        // Always returns true, so the container goes on receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        if (this.dragHelper.a(true)) {
            postInvalidateOnAnimation();
        }
    }

    private void dispatchClosed() {
        if (this.callback != null) {
            this.callback.onClosed();
        }
    }

    private void dispatchOpened() {
        if (this.callback != null) {
            this.callback.onOpened();
        }
    }
}
