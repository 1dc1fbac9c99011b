/*
 * Static setters that store a PageCache and a SettingsItemType straight into the
 * SearchHistorySettingsActivity fields of the same names.
 */
package com.belrero;

import com.belrero.settingssearch.type.SettingsItemType;

import app.pages.cache.PageCache;


public final class SearchHistorySettingsActivityMembersInjector {
  public static void injectPageCache(SearchHistorySettingsActivity instance,
      PageCache pageCache) {
    instance.pageCache = pageCache;
  }

  public static void injectSettingsItemType(SearchHistorySettingsActivity instance,
      SettingsItemType settingsItemType) {
    instance.settingsItemType = settingsItemType;
  }
}
