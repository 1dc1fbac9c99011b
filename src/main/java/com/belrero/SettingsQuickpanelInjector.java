/*
 * Assigns an IconLoader and a WorkspaceShortcuts straight onto a SettingsQuickpanelActivity's
 * package-visible fields. Each setter does one plain assignment, so the two can run in either
 * order.
 */
package com.belrero;

import com.belrero.icon.IconLoader;
import com.belrero.workspace.WorkspaceShortcuts;


/**
 * Static setters.
 */
public final class SettingsQuickpanelInjector {
    public static void injectIconLoader(SettingsQuickpanelActivity instance, IconLoader iconLoader) {
        instance.iconLoader = iconLoader;
    }

    public static void injectWorkspaceShortcuts(SettingsQuickpanelActivity instance, WorkspaceShortcuts workspaceShortcuts) {
        instance.workspaceShortcuts = workspaceShortcuts;
    }
}
