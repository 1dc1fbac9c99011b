package com.belrero;

import com.belrero.preferences.PreferenceFactory;

import f.b_2;

/**
 * Field names differ from the method names: startupManager goes to quickdrawerState, and
 * settingsController goes to prefs.
 */
public final class SettingsQuickdrawerActivityMembersInjector
    implements b_2<SettingsQuickdrawerActivity> {
  public static void injectStartupManager(SettingsQuickdrawerActivity instance,
      PreferenceFactory startupManager) {
    instance.quickdrawerState = startupManager;
  }

  public static void injectSettingsController(SettingsQuickdrawerActivity instance,
      AppSettings settingsController) {
    instance.prefs = settingsController;
  }
}
