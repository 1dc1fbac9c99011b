/*
 * Reports whether the device runs Android 10 (API level 29, Q) or later.
 */
package com.belrero.platform;

import android.os.Build;

/**
 * Android version checks.
 */
public final class BuildVersions {

    private BuildVersions() {
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
