package com.belrero;

import com.belrero.icons.IconLoader;
import com.belrero.workspace.WorkspaceShortcuts;

import f.b_2;

/**
 * Static setters. injectThemeManager assigns iconRepository, and injectPreferences assigns
 * itemStore.
 */
public final class SettingsQuickpanelInjector implements b_2<SettingsQuickpanelActivity> {
    public static void injectThemeManager(SettingsQuickpanelActivity instance, IconLoader iconRepository) {
        instance.iconRepository = iconRepository;
    }

    public static void injectPreferences(SettingsQuickpanelActivity instance, WorkspaceShortcuts itemStore) {
        instance.itemStore = itemStore;
    }
}
