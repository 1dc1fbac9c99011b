package com.belrero;

import com.belrero.preferences.PreferenceFactory;


/**
 * Field names differ from the method names: startupManager goes to quickdrawerState, and
 * settingsController goes to prefs.
 */
public final class SettingsQuickdrawerActivityMembersInjector {
  public static void injectStartupManager(SettingsQuickdrawerActivity instance,
      PreferenceFactory startupManager) {
    instance.quickdrawerState = startupManager;
  }

  public static void injectSettingsController(SettingsQuickdrawerActivity instance,
      AppSettings settingsController) {
    instance.prefs = settingsController;
  }
}
