/*
 * Holds the manager, handle and container that AdManager.createAdView pairs when it registers a
 * delayed initializer for an ad view with fallback.
 */
package com.belrero.ads;

import com.belrero.ads.AdSamples.AdSampleView;
import com.belrero.util.DelayedInitializer;

public final class AdLoadCallback implements DelayedInitializer {
    private final AdManager manager;
    private final AdHandle handle;
    private final AdSampleView view;

    public AdLoadCallback(AdManager manager, AdHandle handle, AdSampleView view) {
        this.manager = manager;
        this.handle = handle;
        this.view = view;
    }
}
