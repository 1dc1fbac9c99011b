/*
 * A WebView that asks its parents not to intercept on every touch event it handles, so an
 * enclosing bottom sheet does not take gestures meant for scrolling the page.
 */
package com.pellevan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/** WebView for use with {@link com.flipboard.bottomsheet.BottomSheetLayout}. */
public class BottomSheetWebView extends WebView {

    public BottomSheetWebView(Context context) {
        super(context);
    }

    public BottomSheetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
