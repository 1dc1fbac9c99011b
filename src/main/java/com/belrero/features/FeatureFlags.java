package com.belrero.features;

import android.content.SharedPreferences;

import com.belrero.LazyProducts;

import dagger.Lazy;

/**
 * Every named check passes a fixed id to isFeatureEnabled, and that id is used verbatim as the
 * flag key.
 */
public class FeatureFlags {

    private SharedPreferences prefs;

    private Lazy<FeatureFlagSource> featureProvider;
    private LazyProducts launcher;
    private boolean debugOverride;

    public FeatureFlags(SharedPreferences prefs, Lazy<FeatureFlagSource> featureProvider, LazyProducts launcher) {
        this.prefs = prefs;
        this.featureProvider = featureProvider;
        this.launcher = launcher;
    }


    private boolean checkDebugOverride(){
        if (debugOverride) {
            return launcher.getProducts().isPlus();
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

    /**
     * A paid feature is enabled by Plus, or when the feature flag source turns it on.
     */
    public boolean isFeatureEnabled(String featureId){
        return launcher.getProducts().isPlus() || featureProvider.get().isEnabled(featureId);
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
        return launcher.getProducts().isPlus();
    }

    /**
     * Whether ads are shown in the settings: only while the force-show-ads preference is on.
     */
    public boolean isEnabled() {
        return isForceShowAds();
    }

    /**
     * Reads the purchases again, so the flags follow a purchase made meanwhile.
     */
    public void refresh() {
        launcher.getProducts().load();
    }

    /**
     * The shortcut picker locks triggers by the purchases, so they are read again as it opens.
     */
    public void openShortcutPicker() {
        refresh();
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
