package com.belrero.v4.image;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch on the view it is set on, so the view ignores the user while it is set.
 */
public class TouchBlockingListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
