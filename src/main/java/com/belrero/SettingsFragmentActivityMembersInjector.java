/*
 * Static setters that assign a ThemeSource and ScreenInsets straight to SettingsFragmentActivity's
 * fields, with no null check.
 */
package com.belrero;

import app.launcher.ScreenInsets;

import com.belrero.theme.ThemeSource;

public final class SettingsFragmentActivityMembersInjector {
  public static void injectThemeSource(SettingsFragmentActivity instance, ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }

  public static void injectScreenInsets(SettingsFragmentActivity instance, ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }
}
