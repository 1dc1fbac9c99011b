/*
 * Lifts a Snackbar above the navigation bar by setting its bottom margin, then shows it. The
 * margin is the window's bottom inset, or the cached navigation bar height when no insets are
 * available. If the view's layout params are not margin params, the Snackbar is shown without
 * adjustment.
 */
package com.belrero.snackbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import app.launcher.ScreenInsets;

public final class SnackbarInsetsKt {

    public static final void showAboveNavBar(Snackbar snackbar, ScreenInsets windowDimens) {
        View view = snackbar.getView();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (!(layoutParams instanceof ViewGroup.MarginLayoutParams) ? null : layoutParams);
        if (params != null) {
            Rect rect = windowDimens.getInsets();
            params.bottomMargin = rect != null ? rect.bottom : windowDimens.getCachedNavigationBarHeight();
        }
        snackbar.show();
    }
}
