package com.belrero.features;

import android.content.SharedPreferences;

import com.belrero.LazyProducts;

import f.a;

/**
 * Every named check passes a fixed id to isFeatureEnabled, and that id is used verbatim as the
 * flag key.
 */
public class FeatureFlags {

    private SharedPreferences prefs;

    private a<FeatureFlagSource> featureProvider;
    private LazyProducts launcher;
    private boolean debugOverride;


    private boolean checkDebugOverride(){
        if (debugOverride) {
            launcher.getProducts().hasPlus();
            throw null;
        }
        return false;
    }

    private boolean isForceShowAds(){
        // An unset key reads false.
        return prefs.getBoolean("pref_force_show_ads",false);
    }

    public boolean isAdaptiveEnabled()
    {
        return isFeatureEnabled("feature_adaptive");
    }

    public boolean isFeatureEnabled(String featureId){
        launcher.getProducts().hasPlus();
        throw null;
    }

    public boolean isDesktopShortcutsEnabled(){
        return isFeatureEnabled("feature_desktop_shortcuts");
    }

    public boolean isHiddenAppsEnabled(){
        return isFeatureEnabled("pref_all_apps_hidden_apps");
    }

    public boolean isTriggersEnabled(){
        return isFeatureEnabled("feature_triggers");
    }

    public boolean isPremiumEnabled() {
        launcher.getProducts().hasPlus();
        throw null;
    }


    public boolean isGoogleNowFeedEnabled() {
        return isFeatureEnabled("pref_google_now_feed");
    }

    public boolean isQuickbarCustomizable()
    {
        // The id is matched verbatim, so changing its spelling would read a different flag.
        return isFeatureEnabled("feature_quickbar_cusomizations");
    }

    public boolean isQuickThemeEnabled()
    {
        return isFeatureEnabled("feature_quicktheme");
    }

    public boolean isWeatherWidgetEnabled()
    {
        return isFeatureEnabled("feature_weather_widget");
    }

    public boolean isSettingsAllowed()
    {
        // && binds tighter than ||, so the force-show-ads pref alone makes this true, whatever the
        // other two checks return.
        return checkDebugOverride() && featureProvider.get().isEnabled("settings") || isForceShowAds();
    }

    public interface FlagsMarker
    {
    }
}
