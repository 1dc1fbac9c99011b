package com.belrero;

import app.launcher.ScreenInsets;
import app.permissions.PermissionChecker;

import com.belrero.theme.ThemeSource;
import com.belrero.util.PressFeedbackFactory;


/**
 * Static field setters whose field names do not follow the method names. For example,
 * injectThemeSet stores a PermissionChecker in permissionHandler, and injectLifecycleEvents stores
 * a ScreenInsets in screenInsets.
 */
public final class SettingsListSingleFullScreenActivityMembersInjector {
  public static void injectAppearanceSettings(SettingsListSingleFullScreenActivity instance,
      ThemeSource appearanceSettings) {
    instance.themeSource = appearanceSettings;
  }

  public static void injectWidgetHelper(SettingsListSingleFullScreenActivity instance,
      PressFeedbackFactory widgetHelper) {
    instance.pressFeedbackFactory = widgetHelper;
  }

  /**
   * The AppSettings argument ends up in preferences.
   */
  public static void injectSettingsController(SettingsListSingleFullScreenActivity instance,
      AppSettings preferences) {
    instance.preferences = preferences;
  }

  public static void injectThemeSet(SettingsListSingleFullScreenActivity instance,
      PermissionChecker permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectLifecycleEvents(SettingsListSingleFullScreenActivity instance,
      ScreenInsets themeProvider) {
    instance.screenInsets = themeProvider;
  }
}
