/*
 * A ScrollView that passes each scroll position change, with the new and old offsets, to one
 * optional listener after the platform has handled it. Setting a listener replaces the previous
 * one, and setting null stops the callbacks.
 */
package com.pellevan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewEx extends ScrollView {
    public interface ScrollListener {
        public void onScrolled(ScrollViewEx scrollView, int x, int y, int oldX, int oldY);
    }

    private ScrollListener scrollListener;

    public ScrollViewEx(Context context) {
        super(context);
    }

    public ScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollViewEx(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Passes this view along so one listener can serve several scroll views.
        if (scrollListener != null) scrollListener.onScrolled(this, x, y, oldX, oldY);
    }

    /** Set scroll listener to be notified when scrolled. */
    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }
}
