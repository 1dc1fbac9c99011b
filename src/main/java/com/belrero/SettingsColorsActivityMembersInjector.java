/*
 * Writes the given WorkspaceShortcuts straight into the SettingsColorsActivity field, with no null
 * check.
 */
package com.belrero;

import com.belrero.workspace.WorkspaceShortcuts;


public final class SettingsColorsActivityMembersInjector {
  public static void injectWorkspaceShortcuts(SettingsColorsActivity instance, WorkspaceShortcuts workspaceShortcuts) {
    instance.workspaceShortcuts = workspaceShortcuts;
  }
}
