package com.belrero;

import f.c.b_2;

public final class PreferenceChangeFilterFactory
    implements b_2<PreferenceChangeFilter> {
  private static final PreferenceChangeFilterFactory INSTANCE = new PreferenceChangeFilterFactory();

  public static PreferenceChangeFilterFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public PreferenceChangeFilter get() {
    return new PreferenceChangeFilter();
  }
}
