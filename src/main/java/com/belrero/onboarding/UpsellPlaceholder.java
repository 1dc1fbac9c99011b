package com.belrero.onboarding;

/**
 * Remembers whether an upsell should be shown in place of a hidden feature.
 */
public class UpsellPlaceholder
{
    private boolean upsellVisible;

    public boolean isUpsellVisible()
    {
        return upsellVisible;
    }

    public void setUpsellVisible(boolean visible)
    {
        upsellVisible = visible;
    }
}
