package com.belrero;

import com.belrero.features.FeatureFlags;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;

import app.launcher.ScreenInsets;

import f.b_2;

/**
 * Each method writes one field directly, so these fields must stay visible within the package.
 * Several parameter names differ from the field they set: tracker, settingsHelper and navigator.
 */
public final class SettingsSwitchActivityMembersInjector implements b_2<SettingsSwitchActivity> {
  public static void injectTracker(SettingsSwitchActivity instance,
      SearchSettingsStore tracker) {
    instance.tracker = tracker;
  }

  public static void injectDataLoader(SettingsSwitchActivity instance,
      PreferenceFactory dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void injectThemeManager(SettingsSwitchActivity instance,
      ThemeSource themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectSettingsHelper(SettingsSwitchActivity instance,
      FeatureFlags settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  public static void injectPreferences(SettingsSwitchActivity instance,
      LauncherPrefs preferences) {
    instance.preferences = preferences;
  }

  /**
   * The navigator field has type ScreenInsets.
   */
  public static void injectNavigator(SettingsSwitchActivity instance, ScreenInsets navigator) {
    instance.navigator = navigator;
  }
}
