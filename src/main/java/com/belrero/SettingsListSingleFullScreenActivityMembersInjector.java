/*
 * Assigns each dependency directly to a package-private field of
 * SettingsListSingleFullScreenActivity: theme source, press feedback factory, app settings,
 * permission checker and screen insets.
 */
package com.belrero;

import app.launcher.ScreenInsets;
import app.permissions.PermissionChecker;

import com.belrero.theme.ThemeSource;
import com.belrero.util.PressFeedbackFactory;


/**
 * Static field setters.
 */
public final class SettingsListSingleFullScreenActivityMembersInjector {
  public static void injectThemeSource(SettingsListSingleFullScreenActivity instance,
      ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }

  public static void injectPressFeedbackFactory(SettingsListSingleFullScreenActivity instance,
      PressFeedbackFactory pressFeedbackFactory) {
    instance.pressFeedbackFactory = pressFeedbackFactory;
  }

  /**
   * The AppSettings instance is stored under the field name preferences.
   */
  public static void injectPreferences(SettingsListSingleFullScreenActivity instance,
      AppSettings preferences) {
    instance.preferences = preferences;
  }

  /**
   * A PermissionChecker goes into the field named permissionHandler.
   */
  public static void injectPermissionHandler(SettingsListSingleFullScreenActivity instance,
      PermissionChecker permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  /**
   * Each setter overwrites whatever the field held before.
   */
  public static void injectScreenInsets(SettingsListSingleFullScreenActivity instance,
      ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
