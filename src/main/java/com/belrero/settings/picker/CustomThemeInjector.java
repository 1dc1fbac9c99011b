/*
 * Static setters for the three package-private collaborator fields of
 * CustomThemeSelectionController. They make no null checks, and the field names do not match the
 * types: iconPackManager holds a FeatureFlags and snackbarStyler holds a ScreenInsets.
 */
package com.belrero.settings.picker;

import com.belrero.features.FeatureFlags;
import com.pellevan.settings.TextStyler;

import app.launcher.ScreenInsets;

public final class CustomThemeInjector {
  public static void injectIconPackManager(CustomThemeSelectionController receiver,
      FeatureFlags iconPackManager) {
    receiver.iconPackManager = iconPackManager;
  }

  public static void injectRibbonHelper(CustomThemeSelectionController receiver,
      TextStyler ribbonHelper) {
    receiver.ribbonHelper = ribbonHelper;
  }

  public static void injectSnackbarStyler(CustomThemeSelectionController receiver,
      ScreenInsets snackbarStyler) {
    receiver.snackbarStyler = snackbarStyler;
  }
}
