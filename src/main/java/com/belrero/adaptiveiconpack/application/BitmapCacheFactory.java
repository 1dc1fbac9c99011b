/*
 * Adapts AppModule.provideBitmapCache, which builds a ColorExtractor, to Dagger's Factory
 * interface. get delegates to the static method, which throws NullPointerException on a null
 * result; DaggerAppComponent scopes it so one extractor is shared.
 */
package com.belrero.adaptiveiconpack.application;

import iconpack.ColorExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitmapCacheFactory implements Factory<ColorExtractor> {
    private final AppModule module;

    public BitmapCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ColorExtractor get() {
        return this.provideBitmapCache(this.module);
    }

    public static ColorExtractor provideBitmapCache(AppModule instance) {
        ColorExtractor imageCache = instance.provideBitmapCache();
        Preconditions.checkNotNull(imageCache, "Cannot return null from a non-@Nullable @Provides method");
        return imageCache;
    }

    public static BitmapCacheFactory create(AppModule module) {
        return new BitmapCacheFactory(module);
    }
}
