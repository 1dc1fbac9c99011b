package com.pellevan.crashtracking;

import android.util.Log;

/**
 * Crash-tracking breadcrumbs: lifecycle notes and handled exceptions go to the log, the place a
 * crash report would be assembled from.
 */
public final class CrashTracking {

    private CrashTracking() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logHandledException(Throwable throwable) {
        Log.w("CrashTracking", "Handled exception", throwable);
    }
}
