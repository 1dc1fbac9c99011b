/*
 * Static setters that store each injected dependency into a SettingsSwitchActivity field: the
 * search settings store, preference factory, theme source, feature flags, app settings and screen
 * insets. No argument is checked, so a null is stored as given. Each method is independent of the
 * others, so they may run in any order.
 */
package com.belrero;

import com.belrero.features.FeatureFlags;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;

import app.launcher.ScreenInsets;


/**
 * Each method writes one field directly, so these fields must stay visible within the package.
 * One parameter name differs from the field it sets: settingsHelper.
 */
public final class SettingsSwitchActivityMembersInjector {
  public static void injectSearchSettingsStore(SettingsSwitchActivity instance,
      SearchSettingsStore searchSettingsStore) {
    instance.searchSettingsStore = searchSettingsStore;
  }

  public static void injectPreferenceFactory(SettingsSwitchActivity instance,
      PreferenceFactory preferenceFactory) {
    instance.preferenceFactory = preferenceFactory;
  }

  public static void injectThemeSource(SettingsSwitchActivity instance,
      ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }

  /**
   * The FeatureFlags value is stored in the featureFlags field.
   */
  public static void injectFeatureFlags(SettingsSwitchActivity instance,
      FeatureFlags settingsHelper) {
    instance.featureFlags = settingsHelper;
  }

  public static void injectAppSettings(SettingsSwitchActivity instance,
      AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectScreenInsets(SettingsSwitchActivity instance, ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
