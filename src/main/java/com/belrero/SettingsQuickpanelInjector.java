package com.belrero;

import com.belrero.icon.IconLoader;
import com.belrero.workspace.WorkspaceShortcuts;


/**
 * Static setters. injectThemeManager assigns iconRepository, and injectPreferences assigns
 * itemStore.
 */
public final class SettingsQuickpanelInjector {
    public static void injectThemeManager(SettingsQuickpanelActivity instance, IconLoader iconRepository) {
        instance.iconRepository = iconRepository;
    }

    public static void injectPreferences(SettingsQuickpanelActivity instance, WorkspaceShortcuts itemStore) {
        instance.itemStore = itemStore;
    }
}
