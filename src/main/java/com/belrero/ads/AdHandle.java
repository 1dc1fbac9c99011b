package com.belrero.ads;

import android.content.Context;

import com.belrero.ads.AdSamples.AdSampleView;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad being loaded and shown: once loaded, its populator fills a view for every container it
 * is attached to.
 */
public abstract class AdHandle {

    protected final Context context;
    final AdConfig config;
    final AdViewPopulator populator;
    private final List<AdSampleView> containers = new ArrayList<>();

    AdHandle(Context context, AdConfig config, AdViewPopulator populator) {
        this.context = context;
        this.config = config;
        this.populator = populator;
    }

    protected abstract void load();

    void onAdLoaded(Object ad) {
        populator.bindData(ad);
        for (AdSampleView container : containers) {
            show(container);
        }
    }

    /**
     * Where the ad's load has got to, for the ad SDK's reports; no SDK here takes them.
     */
    void reportState(String state) {
    }

    public String getTitle() {
        return config.label;
    }

    int getAdHeight() {
        return config.format.height;
    }

    void attachTo(AdSampleView container, boolean isLoaded) {
        containers.add(container);
        if (populator.isLoaded()) {
            show(container);
        }
    }

    private void show(AdSampleView container) {
        AdViewHolder holder = populator.populateAdView(container.getContext());
        populator.bindAdView(holder);
        container.setAdView(holder.getRootView());
    }

    void destroy() {
        containers.clear();
        populator.release();
    }
}
