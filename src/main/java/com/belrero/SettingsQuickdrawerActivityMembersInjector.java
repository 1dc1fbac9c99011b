/*
 * Sets two SettingsQuickdrawerActivity fields directly; the PreferenceFactory is stored in the
 * field named quickdrawerState.
 */
package com.belrero;

import com.belrero.preferences.PreferenceFactory;


public final class SettingsQuickdrawerActivityMembersInjector {
  public static void injectQuickdrawerState(SettingsQuickdrawerActivity instance,
      PreferenceFactory quickdrawerState) {
    instance.quickdrawerState = quickdrawerState;
  }

  public static void injectPrefs(SettingsQuickdrawerActivity instance,
      AppSettings prefs) {
    instance.prefs = prefs;
  }
}
