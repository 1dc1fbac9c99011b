/*
 * Supplies a ThemeAppearanceSource from the static AppModule.provideGoogleLicense. Because the
 * factory holds no state, one shared INSTANCE serves every create() call. A null result becomes a
 * NullPointerException.
 */
package com.belrero.adaptiveiconpack.application;

import app.settings.ThemeAppearanceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeAppearanceSourceProviderFactory implements Factory<ThemeAppearanceSource> {
  private static final ThemeAppearanceSourceProviderFactory INSTANCE = new ThemeAppearanceSourceProviderFactory();

  public static ThemeAppearanceSourceProviderFactory create() {
    return INSTANCE;
  }

  public static ThemeAppearanceSource provideThemeAppearanceSource() {
    return Preconditions.checkNotNull(AppModule.provideGoogleLicense(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThemeAppearanceSource get() {
    return provideThemeAppearanceSource();
  }
}
