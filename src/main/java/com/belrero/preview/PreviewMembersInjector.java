package com.belrero.preview;

import adaptiveicon.AdaptiveIconRenderer;

/**
 * Sets the members of this package's preview views that LauncherComponent.inject fills.
 */
public final class PreviewMembersInjector {

    private PreviewMembersInjector() {
    }

    public static void inject(AdaptiveIconLayoutPreview instance, AdaptiveIconRenderer iconFactory) {
        instance.iconFactory = iconFactory;
    }
}
