/*
 * Static setters that hand dependencies to a ThemeColorPickerActivity, each writing one of its
 * package-visible fields. The activity's onCreate runs RocketInjector before it reads its config
 * and builds the sheet. So these fields are set by the time buildSwatches and confirmSelection use
 * them.
 */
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
 * the field names rather than the parameters: analytics carries the ThemeSettings.
 */
public final class SettingsThemeColorPickerActivityInjector {
  public static void injectColorSource(final ThemeColorPickerActivity instance, final ColorPalette colorSource) {
    instance.colorSource = colorSource;
  }

  public static void injectAnalytics(final ThemeColorPickerActivity instance, final ThemeSettings analytics) {
    // themeManager2 is where the picker reads and writes each slot's color and transparency.
    instance.themeManager2 = analytics;
  }

  public static void injectSwatchResolver(final ThemeColorPickerActivity instance, final SwatchResolver swatchResolver) {
    instance.swatchResolver = swatchResolver;
  }

  public static void injectActivityListener(final ThemeColorPickerActivity instance, final ActivityListener activityListener) {
    instance.activityListener = activityListener;
  }

  public static void injectThemeSource(final ThemeColorPickerActivity instance, final ThemeSource themeSource) {
    // Passed on to the BottomSheetActivity members injector instead of being assigned here.
    com.belrero.BottomSheetActivityMembersInjector.injectThemeSource(instance, themeSource);
  }

  public static void injectPrefs(final ThemeColorPickerActivity instance, final FeatureFlags featureFlags) {
    // The FeatureFlags goes to iconRefresher, which confirmSelection refreshes and then asks
    // whether quick theme is unlocked.
    instance.iconRefresher = featureFlags;
  }

  public static void injectDividerDrawableCache(final ThemeColorPickerActivity instance, final DividerDrawableCache dividerDrawableCache) {
    instance.dividerDrawableCache = dividerDrawableCache;
  }

  public static void injectLauncherSettings(final ThemeColorPickerActivity instance, final AppSettings launcherSettings) {
    instance.launcherSettings = launcherSettings;
  }

  public static void injectPermissionChecker(final ThemeColorPickerActivity instance, final PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectScreenInsets(final ThemeColorPickerActivity instance, final ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
