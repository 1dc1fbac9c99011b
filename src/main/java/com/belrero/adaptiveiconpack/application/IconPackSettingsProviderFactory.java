/*
 * Builds IconPackSettings for a Dagger graph from the held AppModule plus a BitmapTransform and an
 * IconLoader, each taken from its own provider. The static provideIconPackSettings carries the
 * actual call, so code holding plain instances can use it without providers. get() routes through
 * that method. A null result from the module is turned into a NullPointerException with the
 * message below.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.bitmap.BitmapTransform;
import com.belrero.iconpack.IconPackSettings;

import common.icon.loader.IconLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IconPackSettingsProviderFactory implements Factory<IconPackSettings> {
  private final AppModule module;
  private final Provider<BitmapTransform> dependencyProvider;
  private final Provider<IconLoader> helperProvider;

  public IconPackSettingsProviderFactory(AppModule module, Provider<BitmapTransform> dependencyProvider, Provider<IconLoader> helperProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.helperProvider = helperProvider;
  }

  public static IconPackSettingsProviderFactory create(AppModule module, Provider<BitmapTransform> dependencyProvider, Provider<IconLoader> helperProvider) {
    return new IconPackSettingsProviderFactory(module, dependencyProvider, helperProvider);
  }

  public static IconPackSettings provideIconPackSettings(AppModule module, BitmapTransform dependency, IconLoader helper) {
    return Preconditions.checkNotNull(module.provideIconPackSettings(dependency, helper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IconPackSettings get() {
    // Both providers are resolved at call time, BitmapTransform first and IconLoader second, so
    // whether repeated get() calls see the same instances depends on how those providers are
    // scoped.
    return provideIconPackSettings(module, dependencyProvider.get(), helperProvider.get());
  }
}
