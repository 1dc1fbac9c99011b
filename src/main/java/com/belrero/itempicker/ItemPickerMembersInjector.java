package com.belrero.itempicker;

import app.launcher.ScreenInsets;

import com.belrero.BottomSheetActivityMembersInjector;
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
        instance.settings = component.getAppTheme();
    }

    public static void inject(IconPackPickerActivity instance, LauncherComponent component) {
        instance.settings = component.getAppTheme();
        instance.iconPackChecker = component.getOnboardingState();
    }

    public static void inject(QuickbarIconTintPickerActivity instance, LauncherComponent component, DividerDrawableCache tintProvider) {
        instance.settings = component.getAnalyticsClient();
        instance.tintProvider = tintProvider;
    }

    /**
     * The color picker is not a settings list screen, so it gets insets of its own.
     */
    public static void inject(ThemeColorPickerActivity instance, LauncherComponent component, DividerDrawableCache iconLoader) {
        SettingsThemeColorPickerActivityInjector.injectIconCache(instance, component.getNetworkClient());
        SettingsThemeColorPickerActivityInjector.injectAnalytics(instance, component.getAnalyticsClient());
        SettingsThemeColorPickerActivityInjector.injectColorMap(instance, component.getImageLoader());
        SettingsThemeColorPickerActivityInjector.injectSettingsHelper(instance, component.getSuggestionStore());
        SettingsThemeColorPickerActivityInjector.injectIconLoader(instance, component.getThemeResolver());
        SettingsThemeColorPickerActivityInjector.injectPrefs(instance, component.getPrefsSource());
        SettingsThemeColorPickerActivityInjector.injectImageLoader(instance, iconLoader);
        SettingsThemeColorPickerActivityInjector.injectLauncherSettings(instance, component.getAppTheme());
        SettingsThemeColorPickerActivityInjector.injectPermissionChecker(instance, component.getImageCache());
        SettingsThemeColorPickerActivityInjector.injectLifecycleEvents(instance, new ScreenInsets(instance));
    }
}
