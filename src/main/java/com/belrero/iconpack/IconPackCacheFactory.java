/*
 * Dagger factory that builds an IconPackCache from the provided IconPackLoader.
 */
package com.belrero.iconpack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconPackCacheFactory implements Factory<IconPackCache> {
    private final Provider<IconPackLoader> provider;

    public IconPackCacheFactory(Provider<IconPackLoader> provider) {
        this.provider = provider;
    }

    public static IconPackCacheFactory create(Provider<IconPackLoader> provider) {
        return new IconPackCacheFactory(provider);
    }

    @Override
    public IconPackCache get() {
        // Each call builds a new cache with its own empty map, from a freshly requested loader.
        return new IconPackCache(this.provider.get());
    }
}
