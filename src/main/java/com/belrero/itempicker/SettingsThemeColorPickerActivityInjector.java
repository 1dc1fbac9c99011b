package com.belrero.itempicker;

import app.palette.ColorPalette;
import app.palette.SwatchResolver;
import app.palette.ThemeSettings;

import com.belrero.ActivityListener;
import com.belrero.AppSettings;
import com.belrero.features.FeatureFlags;
import com.belrero.theme.ThemeSource;
import com.belrero.util.DividerDrawableCache;

import app.launcher.ScreenInsets;
import app.permissions.PermissionChecker;


/**
 * Each setter assigns one field directly, so those fields must stay visible to this package. Go by
 * the field names rather than the parameters: iconCache carries the ColorPalette, analytics the
 * ThemeSettings, and imageLoader the PermissionChecker.
 */
public final class SettingsThemeColorPickerActivityInjector {
  public static void injectIconCache(final ThemeColorPickerActivity instance, final ColorPalette iconCache) {
    instance.colorSource = iconCache;
  }

  public static void injectAnalytics(final ThemeColorPickerActivity instance, final ThemeSettings analytics) {
    instance.themeManager2 = analytics;
  }

  public static void injectColorMap(final ThemeColorPickerActivity instance, final SwatchResolver colorMap) {
    instance.swatchResolver = colorMap;
  }

  public static void injectSettingsHelper(final ThemeColorPickerActivity instance, final ActivityListener prefs) {
    instance.activityListener = prefs;
  }

  public static void injectIconLoader(final ThemeColorPickerActivity instance, final ThemeSource themeSource) {
    com.belrero.BottomSheetActivityMembersInjector.injectThemeSource(instance, themeSource);
  }

  public static void injectPrefs(final ThemeColorPickerActivity instance, final FeatureFlags featureFlags) {
    instance.iconRefresher = featureFlags;
  }

  public static void injectImageLoader(final ThemeColorPickerActivity instance, final DividerDrawableCache iconLoader) {
    instance.dividerDrawableCache = iconLoader;
  }

  public static void injectLauncherSettings(final ThemeColorPickerActivity instance, final AppSettings launcherSettings) {
    instance.launcherSettings = launcherSettings;
  }

  public static void injectPermissionChecker(final ThemeColorPickerActivity instance, final PermissionChecker imageLoader) {
    instance.permissionChecker = imageLoader;
  }

  public static void injectLifecycleEvents(final ThemeColorPickerActivity instance, final ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
