/*
 * Supplies a ThemedIconLoader.PackageIconSource to a Dagger graph by calling the held AppModule's
 * provideImageLoader on every get(). No instance is kept between calls, and a null result from the
 * module is turned into a NullPointerException by Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.iconpack.ThemedIconLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageIconSourceProviderFactory implements Factory<ThemedIconLoader.PackageIconSource> {
  private final AppModule module;

  public PackageIconSourceProviderFactory(AppModule module) {
    this.module = module;
  }

  public static PackageIconSourceProviderFactory create(AppModule module) {
    return new PackageIconSourceProviderFactory(module);
  }

  public static ThemedIconLoader.PackageIconSource providePackageIconSource(AppModule module) {
    return Preconditions.checkNotNull(module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemedIconLoader.PackageIconSource get() {
    return providePackageIconSource(module);
  }
}
