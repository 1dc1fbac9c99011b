/*
 * Dagger factory that builds a BadgeBitmapCache from a context provider and a BadgeResources
 * provider.
 */
package com.belrero.iconbadge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new cache from both providers.
 */
public final class BadgeBitmapCacheFactory implements Factory<BadgeBitmapCache> {
    private final Provider<Context> contextProvider;
    private final Provider<BadgeResources> resourcesProvider;

    public BadgeBitmapCacheFactory(Provider<Context> contextProvider, Provider<BadgeResources> resourcesProvider) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Forwards to the constructor. The providers are only stored and are not read until get().
     */
    public static BadgeBitmapCacheFactory create(Provider<Context> contextProvider, Provider<BadgeResources> resourcesProvider) {
        return new BadgeBitmapCacheFactory(contextProvider, resourcesProvider);
    }

    @Override
    public BadgeBitmapCache get() {
        // Because each call returns a fresh cache, badge bitmaps are shared only among the holders
        // of the same instance.
        return new BadgeBitmapCache(contextProvider.get(), resourcesProvider.get());
    }
}
