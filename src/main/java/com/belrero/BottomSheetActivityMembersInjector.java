package com.belrero;

import com.belrero.theme.ThemeSource;

import f.b_2;

/**
 * Writes themeManager directly, which onCreate reads before super.onCreate.
 */
public final class BottomSheetActivityMembersInjector implements b_2<BottomSheetActivity> {
  public static void injectThemeManager(BottomSheetActivity instance, ThemeSource newThemeManager) {
    instance.themeManager = newThemeManager;
  }
}
