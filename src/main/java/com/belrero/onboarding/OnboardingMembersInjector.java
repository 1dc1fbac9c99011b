package com.belrero.onboarding;

import com.belrero.injection.LauncherComponent;

/**
 * Sets the members of this package's screens that LauncherComponent.inject fills. The
 * bottom-sheet members are set by the caller first.
 */
public final class OnboardingMembersInjector {

    private OnboardingMembersInjector() {
    }

    public static void inject(AdaptivePackOverviewActivity instance, LauncherComponent component) {
        instance.installer = component.getOnboardingFlow();
        instance.analytics = component.getAnalyticsDelegate();
    }
}
