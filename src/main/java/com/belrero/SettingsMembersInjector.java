/*
 * Fills the fields of several settings screens and views with one static overload per target type,
 * mostly from LauncherComponent accessors. Some fields instead get new objects made on each call,
 * so each instance has its own, and some helpers are passed in by the caller. The overloads only
 * assign fields. The billing bottom sheet's overload runs the base bottom sheet overload first,
 * then sets its own fields.
 */
package com.belrero;

import app.launcher.ScreenInsets;

import com.belrero.injection.LauncherComponent;
import com.belrero.quickbar.QuickbarStyle;
import com.belrero.quickbar.shading.QuickBarUtils;
import com.belrero.util.IntValueHolder;

/**
 * Sets the members of this package's views and screens that LauncherComponent.inject fills, from
 * the component's accessors; helpers that are not component accessors are passed in.
 */
public final class SettingsMembersInjector {

    /**
     * Only static methods; the class is never instantiated.
     */
    private SettingsMembersInjector() {
    }

    public static void inject(SettingsIconScaleActivity instance, LauncherComponent component) {
        instance.prefs = component.getAppSettings();
        instance.appState = component.getThemeSource();
        // The same getPrefsSource accessor also fills the trigger picker fragment's featureFlags.
        instance.preferenceHelper = component.getPrefsSource();
    }

    /**
     * Takes the tinter directly because this view needs nothing from the component.
     */
    public static void inject(StandaloneToolbar instance, QuickBarUtils iconTinter) {
        instance.iconTinter = iconTinter;
    }

    /**
     * Each preview gets its own bar style and shortcut opacity holders.
     */
    public static void inject(ThemePreviewView instance, LauncherComponent component) {
        instance.launcherPrefs = component.getAppSettings();
        instance.wallpaperState = component.getWallpaperState();
        instance.themeSettings = component.getThemeSettings();
        instance.quickbarStyle = new QuickbarStyle();
        instance.appShortcutSource = new IntValueHolder();
        instance.workspaceShortcutSource = new IntValueHolder();
    }

    public static void inject(TriggerPickerActivity.TriggerPickerFragment instance, LauncherComponent component) {
        instance.iconLoader = component.getIconLoader();
        instance.featureFlags = component.getPrefsSource();
    }

    /**
     * The picker is not a settings list screen, so it gets insets of its own.
     */
    public static void inject(TriggerPickerActivity instance, LauncherComponent component) {
        instance.themeSource = component.getThemeSource();
        // The insets helper is built from the activity itself, so each picker activity gets its
        // own.
        instance.insetsHelper = new ScreenInsets(instance);
    }

    /**
     * The page source comes from the caller; each fragment gets a new change filter.
     */
    public static void inject(SearchFragment instance, LauncherComponent component, app.pages.PageSource pageSource) {
        instance.pageSource = pageSource;
        instance.settingsStore = component.getSearchSettingsStore();
        instance.preferenceFactory = component.getPreferenceFactory();
        instance.preferenceChangeFilter = new PreferenceChangeFilter();
    }

    public static void inject(BottomSheetActivity instance, LauncherComponent component) {
        instance.handler = component.getHandler();
        // The theme source is set through the bottom sheet's own injector helper and not assigned
        // directly.
        BottomSheetActivityMembersInjector.injectThemeSource(instance, component.getThemeSource());
    }

    public static void inject(BillingBottomSheetActivity instance, LauncherComponent component) {
        // The cast selects the BottomSheetActivity overload; without it, overload resolution picks
        // this method again and it recurses without end.
        inject((BottomSheetActivity) instance, component);
        // Each billing activity gets a new LazyProducts built with itself.
        instance.analyticsHelper = new LazyProducts(instance);
        instance.analyticsDelegate = component.getAnalyticsDelegate();
    }
}
