/*
 * Applies a theme to an activity window: first the style, then the window background and the
 * navigation bar, divider and status bar colours read from that theme's attributes, and finally
 * the light-bar flags. applyTheme must call setTheme before resolving attributes, or the colours
 * would come from the previous theme.
 */
package com.belrero.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.theme.ThemeDescriptor;

public final class SystemBarsKt {
    public static final void applyTheme(Activity activity, ThemeDescriptor themeDescriptor) {
        activity.setTheme(themeDescriptor.getStyle());
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.windowBackground, null, 0, 6, null)));
        // The flag is inverted: a descriptor that can use a light status bar passes false, which
        // sets both light-bar flags.
        invalidateSystemBars(activity, true ^ themeDescriptor.getCanUseLightStatusBar());
    }

    public static final void invalidateSystemBars(Activity activity, boolean z) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.navigationBarColor, null, 0, 6, null));
        // The divider colour setter exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.navigationBarDividerColor, null, 0, 6, null));
        }
        window.setStatusBarColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.statusBarColor, null, 0, 6, null));
        showLightStatusBar(activity, z);
        showLightNavigationBar(activity, z);
    }

    public static final void showLightNavigationBar(Activity activity, boolean z) {
        // Below API 26 for the navigation bar, and below API 23 for the status bar, these helpers
        // do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // The flags are read, one bit is changed, and they are written back, so other flags
            // survive, such as the layout flags set by configureFullScreenActivity.
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static final void showLightStatusBar(Activity activity, boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (z) {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }
}
