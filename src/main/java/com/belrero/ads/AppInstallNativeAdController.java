/*
 * Adapts an app-install native ad: raw data is wrapped as AppInstallAdData, and the config's
 * layout is inflated as a NativeAppInstallAdView.
 */
package com.belrero.ads;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

class AppInstallNativeAdController extends NativeAdController {

    @Keep
    AppInstallNativeAdController(AdConfig config) {
        super(config);
    }

    @Override
    void bindData(Object object) {
        // Throws ClassCastException if the loaded object is not a NativeAppInstallAd.
        adData = new AppInstallAdData((NativeAppInstallAd) object);
    }

    @Override
    AdViewHolder createAdView(Context context) {
        return new AppInstallAdViewHolder((NativeAppInstallAdView)config.inflateAd(context, null));
    }

}
