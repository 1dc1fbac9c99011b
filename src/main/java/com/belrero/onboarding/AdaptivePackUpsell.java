/*
 * Decides whether the adaptive icon pack may be offered, and sends the user either to its overview
 * screen or, through RocketUtils, to its listing. canOfferAdaptivePack is the common gate behind
 * the widget, icon-upsell and enabled checks. The shown or dismissed state is kept as booleans in
 * the given SharedPreferences. The install path and the after-cleanup overview path both turn the
 * close-button preferences on before leaving.
 */
package com.belrero.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.belrero.analytics.AnalyticsContract;
import com.belrero.analytics.AnalyticsDefinitions;
import com.belrero.features.FeatureFlagSource;
import com.belrero.injection.RocketUtils;

import app.launcher.LauncherUtils;

import dagger.Lazy;

public class AdaptivePackUpsell
{
    private SharedPreferences prefs;
    Lazy<AnalyticsContract.Delegate> analyticsProvider;
    FeatureFlagSource adaptivePackFeatures;
    private Context context;

    public AdaptivePackUpsell(Context context, SharedPreferences prefs, Lazy<AnalyticsContract.Delegate> analyticsProvider, FeatureFlagSource adaptivePackFeatures)
    {
        this.context = context;
        this.prefs = prefs;
        this.analyticsProvider = analyticsProvider;
        this.adaptivePackFeatures = adaptivePackFeatures;
    }

    private boolean readBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    private void writeBoolean(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void openAdaptivePackOverview(Context context, int referrerTag, String title)
    {
        // REORDER_TO_FRONT brings an overview activity that is already in the task to the front
        // rather than starting another instance.
        context.startActivity(new Intent(context, AdaptivePackOverviewActivity.class)
                .putExtra("referrer", referrerTag)
                .putExtra("title", title)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public void setUpsellAdded(boolean added)
    {
        writeBoolean("pref_adaptivepack_upsell_added_upsell_widget", added);
    }

    public boolean shouldShowUpsellWidget()
    {
        // The widget shows while the pack can be offered and setUpsellAdded(true) has not been
        // stored. The key defaults to false, so a fresh install shows it.
        return canOfferAdaptivePack() && !readBoolean("pref_adaptivepack_upsell_added_upsell_widget",false);
    }

    public boolean installAdaptivePack(Context context, int referrerTag)
    {
        ensureCloseButtonsShown();
        // Analytics records the selection only when openUrlWithReferrer reports success. On false,
        // nothing is logged and the caller gets false, although the close-button preferences were
        // already set above.
        if(RocketUtils.openUrlWithReferrer(context, "com.belrero.adaptiveiconpack", AnalyticsDefinitions.getAdaptivePackReferrerLabel(referrerTag)))
        {
            analyticsProvider.get().onAdaptivePackInstallSelection(referrerTag);
            return true;
        }
        return false;
    }

    public void openAdaptivePackOverviewAfterCleanup(Context context, int referrerTag, String title)
    {
        ensureCloseButtonsShown();
        context.startActivity(new Intent(context, AdaptivePackOverviewActivity.class)
                .putExtra("referrer", referrerTag)
                .putExtra("title", title)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }


    public boolean canOfferAdaptivePack()
    {
        // All three must hold: purchased according to the flag source, Android 5.0 or later, and
        // isConfigFlagSet returning false for the pack's package name.
        return adaptivePackFeatures.isPurchased() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !LauncherUtils.isConfigFlagSet(context, "com.belrero.adaptiveiconpack");
    }

    public boolean shouldShowAdaptiveIconUpsell()
    {
        // Unlike the widget key, this key defaults to true, so the icon upsell shows until the key
        // is stored as false.
        return canOfferAdaptivePack() && readBoolean("pref_adaptivepack_upsell_adaptive_icon_show_v1", true);
    }

    public boolean isAdaptivePackEnabled()
    {
        return canOfferAdaptivePack();
    }

    /**
     * Can be called repeatedly: each key is written only when its current read returns false.
     */
    void ensureCloseButtonsShown()  // ensure button is visible if displaying, safe to call even if showing already
    {
        if(!readBoolean("pref_adaptivepack_upsell_settings_banner_show_close_button", false))
        {
            writeBoolean("pref_adaptivepack_upsell_settings_banner_show_close_button", true);
        }

        if(!readBoolean("pref_adaptivepack_upsell_adaptive_icon_show_close_button", true))
        {
            writeBoolean("pref_adaptivepack_upsell_adaptive_icon_show_close_button", true);
        }
    }
}
