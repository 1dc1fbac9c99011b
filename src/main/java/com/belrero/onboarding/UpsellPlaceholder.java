package com.belrero.onboarding;

public class UpsellPlaceholder
{
    public void setUpsellVisible(boolean visible)
    {
        throw null;
    }
}
