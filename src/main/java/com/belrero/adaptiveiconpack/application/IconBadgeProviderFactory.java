/*
 * Supplies BadgeResources to a Dagger graph by calling the held AppModule's provideBadgeFactory on
 * every get(). Nothing is cached here, and a null result from the module is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.iconbadge.BadgeResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconBadgeProviderFactory implements Factory<BadgeResources> {
  private final AppModule module;

  public IconBadgeProviderFactory(AppModule module) {
    this.module = module;
  }

  public static IconBadgeProviderFactory create(AppModule module) {
    return new IconBadgeProviderFactory(module);
  }

  public static BadgeResources provideIconBadge(AppModule module) {
    return Preconditions.checkNotNull(module.provideBadgeFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BadgeResources get() {
    return provideIconBadge(module);
  }
}
