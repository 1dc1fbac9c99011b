package com.belrero.itempicker;

import com.belrero.injection.LauncherComponent;
import com.belrero.itempicker.items.ThemePreviewItem;
import com.belrero.util.DividerDrawableCache;

/**
 * Sets the members of the picker screens that LauncherComponent.inject fills. Their bottom-sheet
 * members (handler, theme) are set by the caller first.
 */
public final class ItemPickerMembersInjector {

    private ItemPickerMembersInjector() {
    }

    public static void inject(FolderStylePickerActivity instance, LauncherComponent component) {
        instance.settings = component.getAppSettings();
    }

    public static void inject(IconPackPickerActivity instance, LauncherComponent component) {
        instance.settings = component.getAppSettings();
        instance.iconPackChecker = component.getOnboardingState();
    }

    public static void inject(QuickbarIconTintPickerActivity instance, LauncherComponent component, DividerDrawableCache tintProvider) {
        instance.settings = component.getThemeSettings();
        instance.tintProvider = tintProvider;
    }
}
