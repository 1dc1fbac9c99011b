package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's crash-reporting host (not served by any registry). It starts nothing and
 * sends nothing anywhere.
 */
public class Fabric {

    public static void with(Context context, Object... started) {
    }

    /**
     * The kits' log: it writes to the device log.
     */
    public static Logger getLogger() {
        return (tag, message, error) -> android.util.Log.e(tag, message, error);
    }

    public interface Logger {
        void e(String tag, String message, Throwable error);
    }
}
