/*
 * Sets an activity up to draw behind the system bars, using layout flags, an insets listener that
 * stores bar sizes in ScreenInsets, and light-bar flags. On older platforms it also adds coloured
 * placeholder views sized from those insets. configureFullScreenActivity runs these steps in
 * order, and the placeholder observer reacts each time the stored insets change.
 */
package com.belrero.window;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.belrero.themeattr.ThemeAttributesKt;

import app.launcher.ScreenInsets;

public final class WindowConfigKt {
    public static final void configureWindowInsetsProvider(Activity activity, final ScreenInsets windowDimens) {
        Window window = activity.getWindow();
        window.getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                int left = insets.getSystemWindowInsetLeft();
                int top = insets.getSystemWindowInsetTop();
                int right = insets.getSystemWindowInsetRight();
                int bottom = insets.getSystemWindowInsetBottom();
                windowDimens.setInsets(new Rect(left, top, right, bottom));
                // The insets are consumed here, so child views get no system window insets and
                // must read ScreenInsets instead.
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    public static final void configureFullScreenActivity(final AppCompatActivity activity, ScreenInsets windowDimens, boolean showLightLayout) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        // This overwrites every existing flag, which is why the light-bar helpers, which read and
        // modify the flags, run afterwards.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        configureWindowInsetsProvider(activity, windowDimens);
        SystemBarsKt.showLightNavigationBar(activity, showLightLayout);
        SystemBarsKt.showLightStatusBar(activity, showLightLayout);
        // The light-layout flag doubles as the skip flag, so a light layout gets no status bar
        // placeholder.
        configureSystembarPlaceholderIfRequired(activity, windowDimens, showLightLayout);
    }

    public static final void configureSystembarPlaceholderIfRequired(final AppCompatActivity activity, ScreenInsets windowDimens, final boolean skipStatusBarPlaceholder) {
        // The observer is lifecycle-bound: updates arrive only while the activity is started and
        // stop once it is destroyed.
        windowDimens.getInsetsLiveData().observe(activity, new Observer<Rect>() {
            @Override
            public final void onChanged(Rect rect) {
                Window window = activity.getWindow();
                View view = window.getDecorView();
                FrameLayout layout = (FrameLayout)(view instanceof FrameLayout ? view : null);
                if (layout != null) {
                    // Below API 23 the light status flag is unavailable, so a view coloured from
                    // the theme fills the status area instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !skipStatusBarPlaceholder) {
                        // The view is reused by id, so repeated inset changes resize one view
                        // instead of stacking new ones.
                        View statusBarPlaceholder = layout.findViewById(android.R.id.statusBarBackground);
                        if (statusBarPlaceholder == null) {
                            statusBarPlaceholder = new View(activity);
                            statusBarPlaceholder.setId(android.R.id.statusBarBackground);
                            layout.addView(statusBarPlaceholder);
                        }

                        // Full width (-1) and as tall as the top inset, for example 63 px, placed
                        // at the top of the decor.
                        statusBarPlaceholder.setLayoutParams(new FrameLayout.LayoutParams(-1, rect.top));
                        statusBarPlaceholder.setBackgroundColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.statusBarColor, null, 0, 6, null));
                    }

                    // Below API 26 the same is done for the navigation bar, with no skip flag.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        View navBarPlaceholder = layout.findViewById(android.R.id.navigationBarBackground);
                        if (navBarPlaceholder == null) {
                            navBarPlaceholder = new View(activity);
                            navBarPlaceholder.setId(android.R.id.navigationBarBackground);
                            layout.addView(navBarPlaceholder);
                        }

                        // Gravity 80 is Gravity.BOTTOM; the strip is full width and as tall as the
                        // bottom inset, for example 126 px, and left and right insets are ignored.
                        navBarPlaceholder.setLayoutParams(new FrameLayout.LayoutParams(-1, rect.bottom, 80));
                        navBarPlaceholder.setBackgroundColor(ThemeAttributesKt.resolveAttributeColorOrDefault(activity, android.R.attr.navigationBarColor, null, 0, 6, null));
                    }
                }
            }
        });
    }
}
