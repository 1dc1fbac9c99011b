/*
 * Gathers services for settings screens from the launcher component found through the host's
 * activity: the prefs source and the preference factory, plus a LazyProducts made for the same
 * activity. All are fixed at construction and kept with the host.
 */
package com.belrero.preferences;

import com.belrero.LazyProducts;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;

public class PreferenceServices {
    private final FeatureFlags repo;
    private final LazyProducts searchCache;
    private final PreferenceFactory quickSettings;

    private final SettingsHost settings;

    public PreferenceServices(SettingsHost settingsHost) {
        this.settings = settingsHost;

        final LauncherComponent component = RocketInjector.getComponent(this.settings.getActivity());

        this.repo = component.getPrefsSource();
        this.quickSettings = component.getPreferenceFactory();
        this.searchCache = new LazyProducts(settingsHost.getActivity());
    }
}
