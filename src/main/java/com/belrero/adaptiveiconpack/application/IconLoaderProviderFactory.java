/*
 * Supplies an IconLoader to a Dagger graph by calling the held AppModule's provideItemFactory on
 * every get(). Nothing is cached here, and a null result from the module is turned into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import common.icon.loader.IconLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconLoaderProviderFactory implements Factory<IconLoader> {
  private final AppModule module;

  public IconLoaderProviderFactory(AppModule module) {
    this.module = module;
  }

  public static IconLoaderProviderFactory create(AppModule module) {
    return new IconLoaderProviderFactory(module);
  }

  public static IconLoader provideIconLoader(AppModule module) {
    return Preconditions.checkNotNull(module.provideItemFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IconLoader get() {
    return provideIconLoader(module);
  }
}
