package com.belrero;

import com.belrero.workspace.WorkspaceShortcuts;


public final class SettingsColorsActivityMembersInjector {
  /**
   * Stores colorsModel in themeStore, which is a different field name.
   */
  public static void injectColorsModel(SettingsColorsActivity instance, WorkspaceShortcuts colorsModel) {
    instance.themeStore = colorsModel;
  }
}
