package com.belrero.ads;

import android.app.Application;

public class AdInitializer {

    /**
     * Starts the ad SDK once per process. No ad SDK is part of this build, so there is nothing to
     * start.
     */
    void initialize(Application app) {
    }
}
