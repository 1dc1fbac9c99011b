package com.belrero;

import com.belrero.features.FeatureFlags;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;

import app.launcher.ScreenInsets;


/**
 * Each method writes one field directly, so these fields must stay visible within the package.
 * Several parameter names differ from the field they set: tracker, settingsHelper and navigator.
 */
public final class SettingsSwitchActivityMembersInjector {
  public static void injectSettingsStore(SettingsSwitchActivity instance,
      SearchSettingsStore tracker) {
    instance.searchSettingsStore = tracker;
  }

  public static void injectTracker(SettingsSwitchActivity instance,
      PreferenceFactory dataLoader) {
    instance.preferenceFactory = dataLoader;
  }

  public static void injectThemeManager(SettingsSwitchActivity instance,
      ThemeSource themeManager) {
    instance.themeSource = themeManager;
  }

  public static void injectFeatureFlags(SettingsSwitchActivity instance,
      FeatureFlags settingsHelper) {
    instance.featureFlags = settingsHelper;
  }

  public static void injectSettingsHelper(SettingsSwitchActivity instance,
      AppSettings preferences) {
    instance.appSettings = preferences;
  }

  /**
   * The navigator field has type ScreenInsets.
   */
  public static void injectLifecycleEvents(SettingsSwitchActivity instance, ScreenInsets navigator) {
    instance.screenInsets = navigator;
  }
}
