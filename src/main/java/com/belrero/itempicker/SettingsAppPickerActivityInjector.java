package com.belrero.itempicker;

import com.belrero.features.FeatureFlags;

import app.launcher.ScreenInsets;


/**
 * Parameter names do not match the fields they set: the FeatureFlags goes to actionHandler and the
 * ScreenInsets to snackbarParent.
 */
public final class SettingsAppPickerActivityInjector {
  public static void injectIconCache(final SettingsAppPickerActivity instance, final FeatureFlags iconCache) {
    instance.actionHandler = iconCache;
  }

  public static void injectSettings(final SettingsAppPickerActivity instance, final ScreenInsets settings) {
    instance.snackbarParent = settings;
  }
}
