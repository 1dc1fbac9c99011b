/*
 * A handle that loads nothing: load reports success at once with a null ad, then reports the
 * "loaded" state.
 */
package com.belrero.ads;

import android.content.Context;

import androidx.annotation.Keep;

class AdHandleInternal extends AdHandle {

    @Keep
    AdHandleInternal(Context context, AdConfig adConfig, AdViewPopulator adViewPopulator) {
        super(context, adConfig, adViewPopulator);
    }

    @Override
    protected void load() {
        onAdLoaded(null);
        reportState("loaded");
    }

}
