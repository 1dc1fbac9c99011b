package com.belrero;

import com.belrero.workspace.WorkspaceShortcuts;

import f.b_2;

public final class SettingsColorsActivityMembersInjector
    implements b_2<SettingsColorsActivity> {
  /**
   * Stores colorsModel in themeStore, which is a different field name.
   */
  public static void injectColorsModel(SettingsColorsActivity instance, WorkspaceShortcuts colorsModel) {
    instance.themeStore = colorsModel;
  }
}
