/*
 * Dagger factory that builds a new IconPackDiskCache on every get call, using the context and
 * cache root its two providers supply at that moment; the static create method only wraps the
 * constructor.
 */
package com.belrero.iconpack;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

public final class IconPackDiskCacheFactory implements Factory<IconPackDiskCache> {
    private final Provider<Context> contextProvider;
    private final Provider<File> fileProvider;

    public IconPackDiskCacheFactory(Provider<Context> contextProvider, Provider<File> fileProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
    }

    @Override
    public IconPackDiskCache get() {
        return new IconPackDiskCache(contextProvider.get(), fileProvider.get());
    }

    public static IconPackDiskCacheFactory create(Provider<Context> contextProvider, Provider<File> fileProvider) {
        return new IconPackDiskCacheFactory(contextProvider, fileProvider);
    }
}
