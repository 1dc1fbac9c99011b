package com.belrero.ads;

import android.app.Application;

public class AdInitializer {

    private boolean initialized;

    /**
     * Starts the ad SDK once per process. No ad SDK is part of this build, so this only records
     * that it was asked for.
     */
    void initialize(Application app) {
        initialized = true;
    }
}
