package com.belrero.themepreview;

import com.belrero.injection.LauncherComponent;

/**
 * Sets the members of this package's preview controllers that LauncherComponent.inject fills.
 */
public final class ThemePreviewMembersInjector {

    private ThemePreviewMembersInjector() {
    }

    public static void inject(AbstractQuickbarPreviewController instance, LauncherComponent component) {
        instance.preferences = component.getAppSettings();
        instance.quickbarModel = component.getQuickbarStore();
        instance.themeValues = component.getThemeSettings();
    }

    public static void inject(QuickbarPreviewController instance, LauncherComponent component) {
        instance.themeValues = component.getThemeSettings();
        instance.quickbarModelProvider = component::getQuickbarStore;
        instance.analyticsDelegate = component.getAnalyticsDelegate();
    }

    public static void inject(BarStylePreviewController instance, LauncherComponent component) {
        instance.themeValues = component.getThemeSettings();
        instance.quickbarModel = component.getQuickbarStore();
    }
}
