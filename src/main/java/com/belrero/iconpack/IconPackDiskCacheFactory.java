package com.belrero.iconpack;

import android.content.Context;

import f.c.b_2;

import i.a.a;

import java.io.File;

/**
 * Each get() builds a new IconPackDiskCache from whatever contextProvider and fileProvider return
 * at that call.
 */
public final class IconPackDiskCacheFactory implements b_2<IconPackDiskCache> {
    private final a<Context> contextProvider;
    private final a<File> fileProvider;

    public IconPackDiskCacheFactory(a<Context> contextProvider, a<File> fileProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
    }

    @Override
    public IconPackDiskCache get() {
        return new IconPackDiskCache(contextProvider.get(), fileProvider.get());
    }

    public static IconPackDiskCacheFactory create(a<Context> contextProvider, a<File> fileProvider) {
        return new IconPackDiskCacheFactory(contextProvider, fileProvider);
    }
}
