package com.belrero.features;

/**
 * Source of purchase, trial and per-feature flags read by the upsell and feature checks.
 */
public interface FeatureFlagSource
{
    boolean isTrialActive();

    boolean isPurchased();

    boolean isEnabled(String featureNameId);

    String getAccountId();

    String getUserTier();

    boolean isDebugBuild();

    boolean isForced();

    /**
     * The product id that the Plus upgrade sells.
     */
    String getPlusSku();

    /**
     * Whether the flags have been read, so that the answers above are final.
     */
    boolean isLoaded();

}
