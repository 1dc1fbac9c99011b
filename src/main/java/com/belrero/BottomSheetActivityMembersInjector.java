package com.belrero;

import com.belrero.theme.ThemeSource;


/**
 * Writes themeManager directly, which onCreate reads before super.onCreate.
 */
public final class BottomSheetActivityMembersInjector {
  public static void injectThemeManager(BottomSheetActivity instance, ThemeSource newThemeManager) {
    instance.themeManager = newThemeManager;
  }
}
