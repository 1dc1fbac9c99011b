/*
 * Assigns the six collaborator fields of AppAnimModeSelectionController from outside that class,
 * one static method per field. It sits in the controller's package, which is what lets it write
 * those package-private fields.
 */
package com.belrero.settings.picker;

import com.belrero.AppSettings;
import com.belrero.features.FeatureFlags;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.pellevan.settings.TextStyler;

import app.launcher.ScreenInsets;

/**
 * Static setters that assign the controller's package-private fields, with no null checks. Field
 * and parameter names differ: injectOnboardingHelper sets adaptiveIconHelper.
 */
public final class AppAnimModeInjector {
  public static void injectOnboardingHelper(
      AppAnimModeSelectionController receiver, AdaptivePackUpsell onboardingHelper) {
    receiver.adaptiveIconHelper = onboardingHelper;
  }

  public static void injectAdaptiveIconState(AppAnimModeSelectionController receiver,
      AdaptiveRevealUpsell adaptiveIconState) {
    receiver.adaptiveIconState = adaptiveIconState;
  }

  /**
   * The FeatureFlags stored here is what the controller later asks isAdaptiveEnabled, despite the
   * field name.
   */
  public static void injectIconPackManager(AppAnimModeSelectionController receiver,
      FeatureFlags iconPackManager) {
    receiver.iconPackManager = iconPackManager;
  }

  public static void injectAppPrefs(AppAnimModeSelectionController receiver, AppSettings appPrefs) {
    receiver.appPrefs = appPrefs;
  }

  /**
   * The TextStyler stored here is the one the controller uses to style the upgrade ribbon on a
   * row.
   */
  public static void injectRibbonHelper(AppAnimModeSelectionController receiver,
      TextStyler ribbonHelper) {
    receiver.ribbonHelper = ribbonHelper;
  }

  /**
   * The ScreenInsets stored here is passed to showAboveNavBar each time the controller shows its
   * snackbar.
   */
  public static void injectSnackbarStyler(AppAnimModeSelectionController receiver,
      ScreenInsets snackbarStyler) {
    receiver.snackbarStyler = snackbarStyler;
  }
}
