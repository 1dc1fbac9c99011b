/*
 * Static setters that assign a settings fragment's three public dependency fields without any
 * checks; if a value passed is null, the field stays empty, and onViewCreated or
 * getThemeDescriptorProvider throws later.
 */
package app.settings;

import app.launcher.ScreenInsets;

import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.theme.ThemeSource;

public final class SettingsFragmentMembersInjector {
    public static void injectPreferenceBridge(SettingsFragment fragment, SearchSettingsStore bridge) {
        fragment.observablePreferenceBridge = bridge;
    }

    public static void injectThemeDescriptorProvider(SettingsFragment fragment, ThemeSource provider) {
        fragment.themeDescriptorProvider = provider;
    }

    public static void injectWindowDimens(SettingsFragment fragment, ScreenInsets insets) {
        fragment.windowDimens = insets;
    }
}
