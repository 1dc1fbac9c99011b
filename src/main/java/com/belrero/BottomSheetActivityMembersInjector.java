package com.belrero;

import com.belrero.theme.ThemeSource;


/**
 * Writes themeSource directly, which onCreate reads before super.onCreate.
 */
public final class BottomSheetActivityMembersInjector {
  public static void injectThemeSource(BottomSheetActivity instance, ThemeSource themeSource) {
    instance.themeSource = themeSource;
  }
}
