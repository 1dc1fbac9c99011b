/*
 * Adapts AppModule.provideIconCache, the BitmapTransform source, to Dagger's Factory. Each get
 * asks the module again and throws NullPointerException on null; DaggerAppComponent's DoubleCheck
 * wrapper makes the transform a single shared instance.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.bitmap.BitmapTransform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconCacheFactory implements Factory<BitmapTransform> {
    private final AppModule module;

    public IconCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BitmapTransform get() {
        return this.provideIconCache(this.module);
    }

    public static BitmapTransform provideIconCache(AppModule instance) {
        BitmapTransform source = instance.provideIconCache();
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    public static IconCacheFactory create(AppModule module) {
        return new IconCacheFactory(module);
    }
}
