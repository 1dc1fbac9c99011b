package com.belrero.itempicker;

import app.palette.ColorPalette;
import app.palette.SwatchResolver;
import app.palette.ThemeSettings;

import com.belrero.ActivityListener;
import com.belrero.LauncherPrefs;
import com.belrero.features.FeatureFlags;
import com.belrero.theme.ThemeSource;
import com.belrero.util.DividerDrawableCache;

import app.launcher.ScreenInsets;
import common.system.permissions.PermissionChecker;

import di.Injector;

/**
 * Each setter assigns one field directly, so those fields must stay visible to this package. Go by
 * the field names rather than the parameters: iconCache carries the ColorPalette, analytics the
 * ThemeSettings, and imageLoader the PermissionChecker.
 */
public final class SettingsThemeColorPickerActivityInjector implements Injector<SettingsThemeColorPickerActivity> {
  public static void injectIconCache(final SettingsThemeColorPickerActivity instance, final ColorPalette iconCache) {
    instance.colorPalette = iconCache;
  }

  public static void injectAnalytics(final SettingsThemeColorPickerActivity instance, final ThemeSettings analytics) {
    instance.themeSettings = analytics;
  }

  public static void injectColorMap(final SettingsThemeColorPickerActivity instance, final SwatchResolver colorMap) {
    instance.swatchResolver = colorMap;
  }

  public static void injectPrefs(final SettingsThemeColorPickerActivity instance, final ActivityListener prefs) {
    instance.activityListener = prefs;
  }

  public static void injectThemeSource(final SettingsThemeColorPickerActivity instance, final ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }

  public static void injectFeatureFlags(final SettingsThemeColorPickerActivity instance, final FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectIconLoader(final SettingsThemeColorPickerActivity instance, final DividerDrawableCache iconLoader) {
    instance.drawableCache = iconLoader;
  }

  public static void injectLauncherSettings(final SettingsThemeColorPickerActivity instance, final LauncherPrefs launcherSettings) {
    instance.launcherPrefs = launcherSettings;
  }

  public static void injectImageLoader(final SettingsThemeColorPickerActivity instance, final PermissionChecker imageLoader) {
    instance.permissionChecker = imageLoader;
  }

  public static void injectScreenInsets(final SettingsThemeColorPickerActivity instance, final ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
