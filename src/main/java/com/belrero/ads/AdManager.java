/*
 * Tracks ad handles and ad views. Configs with an ad unit id share one cached handle per id for
 * the manager's whole life, while configs without one get a new handle on every call, remembered
 * together with its context. Views from createAdView are attached to a handle this manager
 * returned, and destroyAdsFor tears down the views and uncached handles of one context.
 */
package com.belrero.ads;

import android.content.Context;

import com.belrero.ads.AdSamples.AdSampleView;
import com.belrero.util.DelayedInitializers;

import androidx.core.util.Pair;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps ad handles, keyed by ad unit id where there is one, and destroys the views and
 * handles tied to a context.
 */
public class AdManager {

    Map<String, AdHandle> handlesByUnitId;
    List<AdSampleView> activeViews;

    List<Pair<Context, AdHandle>> pendingHandles;

    public AdManager() {
        this.handlesByUnitId = new java.util.HashMap<>();
        this.activeViews = new java.util.ArrayList<>();
        this.pendingHandles = new java.util.ArrayList<>();
    }

    private void showAdInto(AdHandle adHandle, AdSampleView container, boolean isLoaded) {
        // A null handle makes findHandle return null and leads to the prepareAd message; a handle
        // this manager never returned makes findHandle throw instead.
        AdHandle id = findHandle(adHandle);
        if (id == null) {
            throw new IllegalArgumentException("Must call prepareAd() first");
        }
        id.attachTo(container, isLoaded);
    }

    public AdHandle getOrCreateHandle(Context context, AdConfig config) {
        AdHandle id = null;
        if (config.adUnitId != null) {
            id = handlesByUnitId.get(config.adUnitId);
        }
        if (id == null) {
            // load runs once, when the handle is created; a cache hit returns the existing handle
            // without reloading it.
            id = config.createAdHandle(context);
            id.load();
            if (config.adUnitId != null) {
                handlesByUnitId.put(config.adUnitId, id);
            } else {
                // Without a unit id, two calls give two separately loaded handles, both destroyed
                // later with their context.
                pendingHandles.add(Pair.create(context, id));
            }
        }
        return id;
    }

    AdHandle findHandle(AdHandle adHandle) {
        if (adHandle == null) {
            return null;
        }
        // Cached handles are matched with equals through values().contains, pending ones by
        // identity.
        if (handlesByUnitId.values().contains(adHandle)) {
            return adHandle;
        }
        for (Pair<Context, AdHandle> pendingPair : pendingHandles) {
            if (pendingPair.second == adHandle) {
                return adHandle;
            }
        }
        throw new IllegalArgumentException("Unable to locate adHandle");
    }

    public AdSampleView createAdView(Context context, AdHandle adHandle, boolean isIncludeFallback) {
        AdSampleView container = new AdSampleView(context);
        // With fallback the handle is attached with isLoaded false and an AdLoadCallback becomes
        // the container's delayed initializer; otherwise it is attached with isLoaded true.
        if (isIncludeFallback) {
            showAdInto(adHandle, container, false);
            DelayedInitializers.setDelayedInitializer(container, new AdLoadCallback(this, adHandle, container));
        } else {
            showAdInto(adHandle, container, true);
        }
        activeViews.add(container);
        return container;
    }

    public void destroyAdsFor(Context context) {
        Iterator<AdSampleView> viewIterator = activeViews.iterator();
        while (viewIterator.hasNext()) {
            AdSampleView sampleView = viewIterator.next();
            // Contexts match by identity, and removal goes through the iterator so the list can
            // shrink while it is walked.
            if (sampleView.getContext() == context) {
                sampleView.destroy();
                viewIterator.remove();
            }
        }
        Iterator<Pair<Context, AdHandle>> iterator = pendingHandles.iterator();
        while (iterator.hasNext()) {
            Pair<Context, AdHandle> pair = iterator.next();
            if (pair.first == context) {
                pair.second.destroy();
                iterator.remove();
            }
        }
    }
}
