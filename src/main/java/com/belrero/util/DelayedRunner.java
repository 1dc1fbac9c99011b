package com.belrero.util;

import android.app.Activity;

public class DelayedRunner {
    public void runDelayed(Activity activity, Runnable runnable, long delayMS) {
        throw null;
    }
}
