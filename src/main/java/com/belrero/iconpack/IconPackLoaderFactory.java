/*
 * Plugs IconPackLoader into a Dagger graph: the graph builds this factory through create with a
 * context provider and a disk cache provider, and neither provider is read until get() runs.
 */
package com.belrero.iconpack;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new IconPackLoader from what the providers return at that call.
 */
public final class IconPackLoaderFactory implements Factory<IconPackLoader> {
    private final Provider<Context> contextProvider;
    private final Provider<IconPackDiskCache> diskCacheProvider;

    public IconPackLoaderFactory(Provider<Context> contextProvider, Provider<IconPackDiskCache> diskCacheProvider) {
        this.contextProvider = contextProvider;
        this.diskCacheProvider = diskCacheProvider;
    }

    /**
     * Static entry point in the Dagger factory style; it only stores the two providers, so no
     * context or cache is resolved yet.
     */
    public static IconPackLoaderFactory create(Provider<Context> contextProvider, Provider<IconPackDiskCache> diskCacheProvider) {
        return new IconPackLoaderFactory(contextProvider, diskCacheProvider);
    }

    @Override
    public IconPackLoader get() {
        return new IconPackLoader(contextProvider.get(), diskCacheProvider.get());
    }
}
