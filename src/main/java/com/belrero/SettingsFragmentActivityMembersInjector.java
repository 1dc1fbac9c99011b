package com.belrero;

import app.launcher.ScreenInsets;

import com.belrero.theme.ThemeSource;

/**
 * Field names differ from the method names: appearanceSettings goes to themeDescriptorProvider,
 * and the lifecycle events go to windowDimens.
 */
public final class SettingsFragmentActivityMembersInjector {
  public static void injectAppearanceSettings(SettingsFragmentActivity instance, ThemeSource appearanceSettings) {
    instance.themeDescriptorProvider = appearanceSettings;
  }

  public static void injectLifecycleEvents(SettingsFragmentActivity instance, ScreenInsets windowDimens) {
    instance.windowDimens = windowDimens;
  }
}
