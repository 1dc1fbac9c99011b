package com.belrero;

import com.belrero.settingssearch.type.SettingsItemType;

import app.pages.cache.PageCache;

import f.b_2;

/**
 * The names are crossed: injectHistoryStore sets preferenceWriter, and injectHistoryTracker sets
 * historyStore.
 */
public final class SearchHistorySettingsActivityMembersInjector implements b_2<SearchHistorySettingsActivity> {
  public static void injectHistoryStore(SearchHistorySettingsActivity instance,
      PageCache preferenceWriter) {
    instance.preferenceWriter = preferenceWriter;
  }

  public static void injectHistoryTracker(SearchHistorySettingsActivity instance,
      SettingsItemType historyStore) {
    instance.historyStore = historyStore;
  }
}
