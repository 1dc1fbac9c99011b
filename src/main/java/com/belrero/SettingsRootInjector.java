package com.belrero;

import app.palette.ThemeSettings;
import app.permissions.PermissionChecker;

import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.activityhooks.Task;
import com.belrero.features.FeatureFlagSource;
import com.belrero.text.RandomStringSource;


/**
 * Static setters that assign each dependency straight to a SettingsRootActivity field, with no
 * null checks.
 */
public final class SettingsRootInjector {

    public static void injectPreferenceStore(SettingsRootActivity instance, ThemeSettings preferenceStore) {
        instance.themeSettings = preferenceStore;
    }

    public static void injectAdsManager(SettingsRootActivity instance, AdManager adsManager) {
        instance.adManager = adsManager;
    }

    public static void injectAdsController(SettingsRootActivity instance, AdConfigFactory adsController) {
        instance.adConfigFactory = adsController;
    }

    /**
     * Stores the WeatherAvailability in the settingsHelper field.
     */
    public static void injectSettingsHelper(SettingsRootActivity instance, WeatherAvailability settingsHelper) {
        instance.weatherAvailability = settingsHelper;
    }

    /**
     * Stores the RandomStringSource in the drawerHelper field.
     */
    public static void injectDrawerHelper(SettingsRootActivity instance, RandomStringSource drawerHelper) {
        instance.randomStringSource = drawerHelper;
    }

    public static void injectFeatureFlagSource(SettingsRootActivity instance, FeatureFlagSource featureFlagSource) {
        instance.featureFlagSource = featureFlagSource;
    }

    public static void injectTask(SettingsRootActivity instance, Task task) {
        instance.task = task;
    }

    /**
     * Stores the PermissionChecker in the upgradeLinks field.
     */
    public static void injectUpgradeLinks(SettingsRootActivity instance, PermissionChecker upgradeLinks) {
        instance.permissionChecker = upgradeLinks;
    }
}
