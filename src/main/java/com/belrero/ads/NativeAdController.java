package com.belrero.ads;

import androidx.annotation.Keep;

/**
 * Abstract base class for a native ad.
 * Should know how to build widget displaying the ad assets and be able transform raw ad data into something uniform.
 */
abstract class NativeAdController extends AdViewPopulator {

    /**
     * Only passes the config on; subclasses supply the data binding and views.
     */
    @Keep
    NativeAdController(AdConfig config) {
        super(config);
    }

}
