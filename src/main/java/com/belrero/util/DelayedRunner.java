package com.belrero.util;

import android.app.Activity;

public class DelayedRunner {
    /**
     * Runs the task on the activity's main thread after the delay, for example once a tap's
     * ripple has shown.
     */
    public void runDelayed(Activity activity, Runnable runnable, long delayMS) {
        activity.getWindow().getDecorView().postDelayed(runnable, delayMS);
    }
}
