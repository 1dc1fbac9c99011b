package com.belrero.analytics;

/**
 * Labels reported with analytics events and store referrers.
 */
public final class AnalyticsDefinitions {

    private AnalyticsDefinitions() {
    }

    /** The referrer label for an adaptive pack install started from the given place. */
    public static String getAdaptivePackReferrerLabel(int referrer) {
        return "settings_" + referrer;
    }
}
