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
        // A theme that can use a light status bar passes false here, which sets the light-bar
        // flags.
        invalidateSystemBars(activity, true ^ themeDescriptor.getCanUseLightStatusBar());
    }

    /**
     * z true clears the light-bar flags and false sets them; the status bar and the navigation bar
     * always get the same value.
     */
    public static final void invalidateSystemBars(Activity activity, boolean z) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.navigationBarColor, null, 0, 6, null));
        // The navigation bar divider color setter exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            window.setNavigationBarDividerColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.navigationBarDividerColor, null, 0, 6, null));
        }
        window.setStatusBarColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.statusBarColor, null, 0, 6, null));
        showLightStatusBar(activity, z);
        showLightNavigationBar(activity, z);
    }

    public static final void showLightNavigationBar(Activity activity, boolean z) {
        // The light navigation bar flag exists from API 26; on older versions visibility is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            if (z) {
                // -17 is ~16, which clears only that bit and keeps the other visibility flags.
                systemUiVisibility &= -17;
            } else {
                systemUiVisibility |= 16;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static final void showLightStatusBar(Activity activity, boolean z) {
        // The light status bar flag needs API 23; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (z) {
                // -8193 is ~8192, which clears only the light status bar bit.
                systemUiVisibility &= -8193;
            } else {
                systemUiVisibility |= 8192;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }
}
