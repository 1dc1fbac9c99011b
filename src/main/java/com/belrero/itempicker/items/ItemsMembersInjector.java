package com.belrero.itempicker.items;

import com.belrero.injection.LauncherComponent;

/**
 * Sets the members of this package's picker items that LauncherComponent.inject fills.
 */
public final class ItemsMembersInjector {

    private ItemsMembersInjector() {
    }

    public static void inject(ThemePreviewItem instance, LauncherComponent component) {
        instance.appSettings = component.getAppSettings();
        instance.colorHelper = component.getThemeSettings();
        instance.quickbarStore = component.getQuickbarStore();
    }
}
