package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's crash-reporting host (not served by any registry). It starts nothing and
 * sends nothing anywhere.
 */
public class Fabric {

    public static void with(Context context, Object... started) {
    }
}
