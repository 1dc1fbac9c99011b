/*
 * Tells whether the adaptive or reveal icon feature can be shown for the current icon pack or for
 * a given one. The pack comes from AppSettings and the feature gate from FeatureFlags.
 * setShowSettingsBanner only persists one banner flag.
 */
package com.belrero.onboarding;

import android.content.SharedPreferences;
import android.os.Build;

import com.belrero.AppSettings;
import com.belrero.features.FeatureFlags;
import com.belrero.iconpack.IconPackId;

import dagger.Lazy;

public class AdaptiveRevealUpsell
{
    private SharedPreferences prefs;
    private FeatureFlags featureFlags;
    private Lazy<AppSettings> settingsProvider;

    public AdaptiveRevealUpsell(SharedPreferences prefs, FeatureFlags featureFlags, Lazy<AppSettings> settingsProvider)
    {
        this.prefs = prefs;
        this.featureFlags = featureFlags;
        this.settingsProvider = settingsProvider;
    }

    // Helpers
    private void writeBoolean(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setShowSettingsBanner(boolean show)
    {
        writeBoolean("pref_adaptivereveal_upsell_settings_banner_show_v1", show);
    }

    public boolean shouldShowRevealUpsell()
    {
        return isRevealAvailable(settingsProvider.get().getIconPack());
    }

    public boolean isRevealAvailable(IconPackId iconPackId)
    {
        boolean hasAdaptiveRevealIconPack = AppSettings.isAdaptiveIconPack(iconPackId) ||
                AppSettings.isRevealIconPack(iconPackId);

        // True for an adaptive or reveal pack on any Android version. Otherwise it needs Android
        // 8.0 or later and isAdaptiveEnabled, which holds with Plus or when the flag source
        // enables feature_adaptive.
        return hasAdaptiveRevealIconPack || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && featureFlags.isAdaptiveEnabled());
    }
}
