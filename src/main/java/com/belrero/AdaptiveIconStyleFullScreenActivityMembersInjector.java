package com.belrero;

import adaptiveicon.AdaptiveIconRenderer;

import com.belrero.ads.AdManager;
import com.belrero.onboarding.AdaptivePackUpsell;


/**
 * Static setters that write each dependency straight into the activity field, with no null check.
 */
public final class AdaptiveIconStyleFullScreenActivityMembersInjector {
  public static void injectIconFactory(AdaptiveIconStyleFullScreenActivity instance, AdaptiveIconRenderer iconFactory) {
    instance.iconFactory = iconFactory;
  }

  public static void injectAdManager(AdaptiveIconStyleFullScreenActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectOnboarding(AdaptiveIconStyleFullScreenActivity instance, AdaptivePackUpsell onboardingHelper) {
    instance.onboardingHelper = onboardingHelper;
  }
}
