package com.belrero;

import androidx.appcompat.widget.AppCompatDrawableManager;

import app.launcher.ScreenInsets;
import app.palette.ThemeSettings;

import com.belrero.features.FeatureFlags;
import com.belrero.icon.IconLoader;
import com.belrero.pagestore.QuickbarStore;

import dagger.Lazy;

/**
 * Static setters with no null checks. Field names match the method names except for
 * injectSearchHelper, which stores FeatureFlags in featureFlags.
 */
public final class SettingsQuickbarActivityMembersInjector {
  public static void injectToolbarHelper(SettingsQuickbarActivity instance, AppCompatDrawableManager toolbarHelper) {
    instance.drawableManager = toolbarHelper;
  }

  public static void injectPrefs(SettingsQuickbarActivity instance, ThemeSettings prefs) {
    instance.themeSettings = prefs;
  }

  public static void injectIconLoader(SettingsQuickbarActivity instance, IconLoader iconLoader) {
    instance.iconLoader = iconLoader;
  }

  public static void injectFeatureFlags(SettingsQuickbarActivity instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectSettingsController(SettingsQuickbarActivity instance,
      AppSettings settingsController) {
    instance.launcherPrefs = settingsController;
  }

  public static void injectLifecycleEvents(SettingsQuickbarActivity instance,
      ScreenInsets lifecycleEvents) {
    instance.screenInsets = lifecycleEvents;
  }

  /**
   * booleanSetting and optionSetting are stored as the Lazy<Boolean> and Lazy<QuickbarStore> that are
   * passed in.
   */
  public static void injectBooleanSetting(SettingsQuickbarActivity instance,
      Lazy<Boolean> booleanSetting) {
    instance.canEditProvider = booleanSetting;
  }

  public static void injectOptionSetting(SettingsQuickbarActivity instance,
      Lazy<QuickbarStore> optionSetting) {
    instance.quickbarStoreProvider = optionSetting;
  }
}
