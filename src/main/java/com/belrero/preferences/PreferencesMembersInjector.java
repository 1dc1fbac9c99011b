/*
 * Each overload fills one row type's injected fields from the component's accessors. Helpers that
 * the component does not provide, such as a DelayedRunner, come in as parameters and are stored as
 * they are. Many rows read the same getAppSettings accessor.
 */
package com.belrero.preferences;

import app.settings.ThemeAppearanceSource;

import com.belrero.injection.LauncherComponent;
import com.belrero.util.DelayedRunner;
import com.belrero.util.DividerDrawableCache;

/**
 * Sets the members of this package's rows that LauncherComponent.inject fills, from the
 * component's accessors; helpers that are not component accessors are passed in.
 */
public final class PreferencesMembersInjector {

    private PreferencesMembersInjector() {
    }

    /**
     * activityLauncher takes the runner passed in; no component accessor is used for it.
     */
    public static void inject(IconPackPreference instance, LauncherComponent component, DelayedRunner runner) {
        instance.prefs = component.getAppSettings();
        instance.activityLauncher = runner;
    }

    public static void inject(WallpaperAppPreference instance, LauncherComponent component) {
        instance.prefs = component.getAppSettings();
    }

    public static void inject(IconScalePreference instance, LauncherComponent component) {
        // The field is filled from getPrefsSource, the same accessor TriggerItem uses for
        // actionPicker.
        instance.iconScaler = component.getPrefsSource();
    }

    public static void inject(IconModePreference instance, LauncherComponent component) {
        instance.iconCache = component.getIconLoader();
        instance.iconPackManager = component.getAppSettings();
    }

    public static void inject(WorkspaceGridPreference instance, LauncherComponent component) {
        instance.settings = component.getAppSettings();
    }

    public static void inject(QuickbarPreference instance, LauncherComponent component) {
        instance.analyticsDelegate = component.getAnalyticsDelegate();
        // A method reference, so the quickbar store is fetched from the component each time the
        // provider is used, not once at injection.
        instance.quickbarProvider = component::getQuickbarStore;
        instance.colorProvider = component.getThemeSettings();
    }

    public static void inject(BannerAdPreference instance, LauncherComponent component) {
        instance.adProvider = component.getAdConfigFactory();
        instance.adRenderer = component.getAdManager();
    }

    public static void inject(AllAppsGridPreference instance, LauncherComponent component) {
        instance.gridSettings = component.getAppSettings();
    }

    public static void inject(QuickDrawerLetterShortcutsPreference instance, LauncherComponent component) {
        instance.gridSettings = component.getAppSettings();
    }

    /**
     * Three of the five fields come from parameters, and only colorResolver and colorNamer from
     * the component.
     */
    public static void inject(ThemeColorPreference instance, LauncherComponent component, DelayedRunner runner,
                              DividerDrawableCache dividerDrawables, ThemeAppearanceSource appearance) {
        instance.colorResolver = component.getThemeSettings();
        instance.colorNamer = component.getColorPalette();
        instance.activityLauncher = runner;
        instance.dividerDrawables = dividerDrawables;
        instance.themeProvider = appearance;
    }

    public static void inject(AppRevealPreference instance, LauncherComponent component) {
        instance.revealOnboarding = component.getOnboardingFlow();
        instance.purchaseChecker = component.getOnboardingState();
        instance.iconPackPrefs = component.getAppSettings();
    }

    public static void inject(SearchEnginePreference instance, LauncherComponent component) {
        instance.searchEngineCheck = component.getSearchRegionFilter();
    }

    public static void inject(DoubleTapDelayItem instance, LauncherComponent component) {
        instance.prefs = component.getAppSettings();
    }

    /**
     * As with IconPackPreference, the runner comes from the caller.
     */
    public static void inject(FolderStyleItem instance, LauncherComponent component, DelayedRunner runner) {
        instance.prefs = component.getAppSettings();
        instance.runner = runner;
    }

    public static void inject(HiddenAppsItem instance, LauncherComponent component) {
        instance.prefs = component.getAppSettings();
    }

    public static void inject(HotseatColumnsItem instance, LauncherComponent component) {
        instance.prefs = component.getAppSettings();
    }

    public static void inject(TriggerItem instance, LauncherComponent component) {
        instance.gestureStore = component.getGestureRegistry();
        instance.prefs = component.getAppSettings();
        // actionPicker and IconScalePreference's iconScaler are both filled from getPrefsSource.
        instance.actionPicker = component.getPrefsSource();
    }
}
