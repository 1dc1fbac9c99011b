/*
 * Serves an ad built only from its config: bindData ignores the raw data it is given, and the ad
 * view is inflated from the config.
 */
package com.belrero.ads;

import android.content.Context;

import androidx.annotation.Keep;

class AdControllerInternal extends AdViewPopulator {

    @Keep
    AdControllerInternal(AdConfig config) {
        super(config);
    }

    @Override
    void bindData(Object adData) {
        this.adData = new ConfigNativeAd(config);
    }

    @Override
    AdViewHolder createAdView(Context context) {
        return new GenericAdViewHolder(config.inflateAd(context, null));
    }
}
