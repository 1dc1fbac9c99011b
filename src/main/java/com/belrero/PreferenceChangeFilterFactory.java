/*
 * Dagger factory that shares one instance of itself and builds a new PreferenceChangeFilter on
 * each get call.
 */
package com.belrero;

import dagger.internal.Factory;

public final class PreferenceChangeFilterFactory
    implements Factory<PreferenceChangeFilter> {
  private static final PreferenceChangeFilterFactory INSTANCE = new PreferenceChangeFilterFactory();

  public static PreferenceChangeFilterFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public PreferenceChangeFilter get() {
    return new PreferenceChangeFilter();
  }
}
