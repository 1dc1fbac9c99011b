/*
 * Writes each dependency of SettingsQuickbarActivity into its matching field, one setter per
 * field, each a plain assignment. Two dependencies arrive as dagger.Lazy wrappers, so the activity
 * gets the Boolean and the QuickbarStore only when it calls get on them, not at injection time.
 */
package com.belrero;

import androidx.appcompat.widget.AppCompatDrawableManager;

import app.launcher.ScreenInsets;
import app.palette.ThemeSettings;

import com.belrero.features.FeatureFlags;
import com.belrero.icon.IconLoader;
import com.belrero.pagestore.QuickbarStore;

import dagger.Lazy;

/**
 * Static setters with no null checks.
 */
public final class SettingsQuickbarActivityMembersInjector {
  /**
   * An androidx AppCompatDrawableManager is injected the same way as the app's own types.
   */
  public static void injectDrawableManager(SettingsQuickbarActivity instance, AppCompatDrawableManager drawableManager) {
    instance.drawableManager = drawableManager;
  }

  public static void injectThemeSettings(SettingsQuickbarActivity instance, ThemeSettings themeSettings) {
    instance.themeSettings = themeSettings;
  }

  public static void injectIconLoader(SettingsQuickbarActivity instance, IconLoader iconLoader) {
    instance.iconLoader = iconLoader;
  }

  public static void injectFeatureFlags(SettingsQuickbarActivity instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  /**
   * The AppSettings instance is stored in the field named launcherPrefs.
   */
  public static void injectLauncherPrefs(SettingsQuickbarActivity instance,
      AppSettings launcherPrefs) {
    instance.launcherPrefs = launcherPrefs;
  }

  public static void injectScreenInsets(SettingsQuickbarActivity instance,
      ScreenInsets screenInsets) {
    instance.screenInsets = screenInsets;
  }

  /**
   * canEditProvider and quickbarStoreProvider are stored as the Lazy<Boolean> and
   * Lazy<QuickbarStore> that are passed in.
   */
  public static void injectCanEditProvider(SettingsQuickbarActivity instance,
      Lazy<Boolean> canEditProvider) {
    instance.canEditProvider = canEditProvider;
  }

  /**
   * Holding the Lazy lets the activity put off building the QuickbarStore until it first asks for
   * it.
   */
  public static void injectQuickbarStoreProvider(SettingsQuickbarActivity instance,
      Lazy<QuickbarStore> quickbarStoreProvider) {
    instance.quickbarStoreProvider = quickbarStoreProvider;
  }
}
