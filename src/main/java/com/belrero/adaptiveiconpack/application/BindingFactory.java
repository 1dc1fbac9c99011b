/*
 * Adapts AppModule.provideBindingFactory to Dagger's Factory interface for
 * BadgeRenderer.BadgeFactory. get delegates to the static provideBindingFactory, which rejects a
 * null result with NullPointerException; DaggerAppComponent wraps create's result in DoubleCheck,
 * so one factory is shared.
 */
package com.belrero.adaptiveiconpack.application;

import app.badge.BadgeRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingFactory implements Factory<BadgeRenderer.BadgeFactory> {
    private final AppModule module;

    public BindingFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BadgeRenderer.BadgeFactory get() {
        return this.provideBindingFactory(this.module);
    }

    public static BadgeRenderer.BadgeFactory provideBindingFactory(AppModule instance) {
        BadgeRenderer.BadgeFactory badgeFactory = instance.provideBindingFactory();
        Preconditions.checkNotNull(badgeFactory, "Cannot return null from a non-@Nullable @Provides method");
        return badgeFactory;
    }

    public static BindingFactory create(AppModule module) {
        return new BindingFactory(module);
    }
}
