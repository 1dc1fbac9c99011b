package com.belrero.itempicker;

import com.belrero.features.FeatureFlags;

import app.launcher.ScreenInsets;


/**
 * The FeatureFlags parameter does not match the field it sets: it goes to actionHandler.
 */
public final class SettingsAppPickerActivityInjector {
  public static void injectIconCache(final SettingsAppPickerActivity instance, final FeatureFlags iconCache) {
    instance.actionHandler = iconCache;
  }

  public static void injectSnackbarParent(final SettingsAppPickerActivity instance, final ScreenInsets snackbarParent) {
    instance.snackbarParent = snackbarParent;
  }
}
