/*
 * Adapts a unified native ad: raw data is wrapped as UnifiedNativeAdData, and the config's layout
 * is inflated as a UnifiedNativeAdView.
 */
package com.belrero.ads;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class UnifiedNativeAdController extends NativeAdController {

    @Keep
    UnifiedNativeAdController(AdConfig config) {
        super(config);
    }

    @Override
    void bindData(Object object) {
        // Throws ClassCastException if the loaded object is not a UnifiedNativeAd.
        adData = new UnifiedNativeAdData((UnifiedNativeAd) object);
    }

    @Override
    AdViewHolder createAdView(Context context) {
        return new UnifiedAdViewBinder((UnifiedNativeAdView) config.inflateAd(context, null));
    }

}
