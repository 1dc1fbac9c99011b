/*
 * Writes collaborators into a SettingsRootActivity's package-visible fields, with one static
 * method for each field. Each method is a bare assignment with no checks, so passing null clears
 * that field, and calling a setter twice keeps the later value. The setters don't depend on one
 * another and can run in any order. Each one dereferences the instance, so the activity object has
 * to exist first, but nothing here needs it to be created or attached yet.
 */
package com.belrero;

import app.palette.ThemeSettings;
import app.permissions.PermissionChecker;

import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdManager;
import com.belrero.activityhooks.Task;
import com.belrero.features.FeatureFlagSource;
import com.belrero.text.RandomStringSource;


/**
 * Holds no state of its own; the only thing these methods change is the activity passed in.
 */
public final class SettingsRootInjector {

    public static void injectThemeSettings(SettingsRootActivity instance, ThemeSettings themeSettings) {
        instance.themeSettings = themeSettings;
    }

    public static void injectAdManager(SettingsRootActivity instance, AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void injectAdConfigFactory(SettingsRootActivity instance, AdConfigFactory adConfigFactory) {
        instance.adConfigFactory = adConfigFactory;
    }

    public static void injectWeatherAvailability(SettingsRootActivity instance, WeatherAvailability weatherAvailability) {
        instance.weatherAvailability = weatherAvailability;
    }

    public static void injectRandomStringSource(SettingsRootActivity instance, RandomStringSource randomStringSource) {
        instance.randomStringSource = randomStringSource;
    }

    public static void injectFeatureFlagSource(SettingsRootActivity instance, FeatureFlagSource featureFlagSource) {
        instance.featureFlagSource = featureFlagSource;
    }

    /**
     * Task is set the same way as the other fields; nothing here calls it or checks it.
     */
    public static void injectTask(SettingsRootActivity instance, Task task) {
        instance.task = task;
    }

    public static void injectPermissionChecker(SettingsRootActivity instance, PermissionChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
