/*
 * Supplies a ThemeSource from the static AppModule.provideEmptyJobs. Because the factory holds no
 * state, create() hands out one shared INSTANCE. A null result becomes a NullPointerException.
 */
package com.belrero.adaptiveiconpack.application;

import com.belrero.theme.ThemeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeSourceProviderFactory implements Factory<ThemeSource> {
  private static final ThemeSourceProviderFactory INSTANCE = new ThemeSourceProviderFactory();

  public static ThemeSourceProviderFactory create() {
    return INSTANCE;
  }

  public static ThemeSource provideThemeSource() {
    return Preconditions.checkNotNull(AppModule.provideEmptyJobs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeSource get() {
    return provideThemeSource();
  }
}
