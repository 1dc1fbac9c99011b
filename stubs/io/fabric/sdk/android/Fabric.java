package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric's crash-reporting host (not served by any registry). It keeps the kits that
 * the app starts and sends nothing anywhere.
 */
public class Fabric {
    private static final List<Object> kits = new ArrayList<>();

    public static void with(Context context, Object... started) {
        Collections.addAll(kits, started);
    }
}
