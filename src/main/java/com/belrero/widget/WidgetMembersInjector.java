/*
 * Fills three fields of a QuickbarItemTintPreviewView: two come from the LauncherComponent's
 * getters, and the third is the previewHost the caller passes in.
 */
package com.belrero.widget;

import com.belrero.injection.LauncherComponent;
import com.belrero.quickbar.shading.QuickBarUtils;

/**
 * Sets the members of this package's views that LauncherComponent.inject fills.
 */
public final class WidgetMembersInjector {

    private WidgetMembersInjector() {
    }

    public static void inject(QuickbarItemTintPreviewView instance, LauncherComponent component, QuickBarUtils previewHost) {
        instance.colorScheme = component.getThemeSettings();
        instance.wallpaperState = component.getWallpaperState();
        instance.previewHost = previewHost;
    }
}
