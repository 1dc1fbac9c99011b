package com.belrero.itempicker;

import com.belrero.features.FeatureFlags;

import com.belrero.icon.IconLoader;
import app.launcher.ScreenInsets;


/**
 * Assigns fields directly, so they must stay visible to this package. The FeatureFlags goes to
 * plusPrefs.
 */
public final class AppPickerActivityInjector {
  public static void injectIconCache(final AppPickerActivity instance, final FeatureFlags iconCache) {
    instance.plusPrefs = iconCache;
  }

  public static void injectIconLoader(final AppPickerActivity instance, final IconLoader iconLoader) {
    instance.iconLoader = iconLoader;
  }

  public static void injectSnackbarHost(final AppPickerActivity instance, final ScreenInsets snackbarHost) {
    instance.snackbarHost = snackbarHost;
  }
}
