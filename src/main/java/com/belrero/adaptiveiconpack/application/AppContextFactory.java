/*
 * Wraps AppModule.getContext as a Dagger Factory for Context. get and the static provideContext
 * return the same value, and a null context throws NullPointerException with the @Provides message
 * instead of entering the graph.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return this.provideContext(this.module);
    }

    public static Context provideContext(AppModule instance) {
        Context context = instance.getContext();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static AppContextFactory create(AppModule module) {
        return new AppContextFactory(module);
    }
}
