package com.belrero.ads;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.belrero.injection.RocketInjector;

public class AdMobAdHandle extends AdHandle {

    AdInitializer adLoader;

    @Keep
    AdMobAdHandle(Context context, AdConfig adConfig, AdViewPopulator adViewPopulator) {
        super(context, adConfig, adViewPopulator);
        // Sets adLoader through injection; load() uses it.
        RocketInjector.getComponent(context).inject(this);
    }

    @Override
    protected void load() {
        adLoader.initialize((Application) context.getApplicationContext());
        // No AdMob ad can be served in this build, so the fallback the populator holds is shown.
        onAdLoaded(null);
    }
}
