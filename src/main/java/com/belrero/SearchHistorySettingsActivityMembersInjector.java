package com.belrero;

import com.belrero.settingssearch.type.SettingsItemType;

import app.pages.cache.PageCache;


/**
 * The names are crossed: injectHistoryStore sets preferenceWriter, and injectHistoryTracker sets
 * historyStore.
 */
public final class SearchHistorySettingsActivityMembersInjector {
  public static void injectHistoryStore(SearchHistorySettingsActivity instance,
      PageCache preferenceWriter) {
    instance.preferenceWriter = preferenceWriter;
  }

  public static void injectHistoryTracker(SearchHistorySettingsActivity instance,
      SettingsItemType historyStore) {
    instance.historyStore = historyStore;
  }
}
