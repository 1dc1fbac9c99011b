/*
 * Supplies SharedPreferences to a Dagger graph by calling the held AppModule's
 * provideSharedPreferences on every get(). No instance is kept between calls, and a null result
 * from the module becomes a NullPointerException through Preconditions.checkNotNull.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesProviderFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public SharedPreferencesProviderFactory(AppModule module) {
    this.module = module;
  }

  public static SharedPreferencesProviderFactory create(AppModule module) {
    return new SharedPreferencesProviderFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AppModule module) {
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }
}
