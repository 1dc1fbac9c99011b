/*
 * Static setters that write each dependency into a package-private field of SettingsBaseActivity,
 * each a direct assignment with no null check. Several field names differ from their types, such
 * as a SearchRegionFilter stored in analyticsTracker and FeatureFlags in themeManager, so fields
 * must be read by type. The activity's onCreate runs the component's inject before it reads any of
 * these fields.
 */
package com.belrero;

import app.launcher.ScreenInsets;
import app.launcher.WidgetHelper;
import app.palette.ThemeSettings;

import com.belrero.features.FeatureFlagSource;
import com.belrero.features.FeatureFlags;
import com.belrero.theme.ThemeSource;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchRegionFilter;
import com.belrero.settingssearch.SearchSettingsStore;


public final class SettingsBaseActivityMembersInjector {
  /**
   * A ThemeSettings is stored in the field named imageLoader.
   */
  public static void injectAppearanceSettings(SettingsBaseActivity instance, ThemeSettings imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectWeatherAvailability(SettingsBaseActivity instance,
      WeatherAvailability weatherAvailability) {
    instance.weatherAvailability = weatherAvailability;
  }

  public static void injectSearchRegionFilter(SettingsBaseActivity instance, SearchRegionFilter analytics) {
    instance.analyticsTracker = analytics;
  }

  public static void injectSettingsStore(SettingsBaseActivity instance,
      SearchSettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectPreferenceFactory(SettingsBaseActivity instance,
      PreferenceFactory preferenceFactory) {
    instance.preferenceFactory = preferenceFactory;
  }

  public static void injectActivityListener(SettingsBaseActivity instance,
      ActivityListener activityListener) {
    instance.activityListener = activityListener;
  }

  /**
   * onCreate reads themeSource right after injection to pick the current theme.
   */
  public static void injectThemeSource(SettingsBaseActivity instance,
      ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }

  /**
   * The FeatureFlagSource goes into the field named appCache.
   */
  public static void injectFeatureFlagSource(SettingsBaseActivity instance, FeatureFlagSource appCache) {
    instance.appCache = appCache;
  }

  /**
   * FeatureFlags lands in the field named themeManager.
   */
  public static void injectFeatureFlags(SettingsBaseActivity instance, FeatureFlags themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectPreferenceFilter(SettingsBaseActivity instance,
      PreferenceChangeFilter preferenceFilter) {
    instance.preferenceFilter = preferenceFilter;
  }

  public static void injectSettingsController(SettingsBaseActivity instance,
      AppSettings settingsController) {
    instance.settingsController = settingsController;
  }

  public static void injectBackPressHandler(SettingsBaseActivity instance,
      WidgetHelper backPressHandler) {
    // This WidgetHelper is what onBackPressed asks first through tryRelease.
    instance.backPressHandler = backPressHandler;
  }

  public static void injectScreenInsets(SettingsBaseActivity instance,
      ScreenInsets screenInsets) {
    // Must be set before onCreate configures the window and createAdapter observes the insets.
    instance.screenInsets = screenInsets;
  }
}
