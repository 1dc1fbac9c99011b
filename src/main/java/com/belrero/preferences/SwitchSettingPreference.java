/*
 * A switch row that can be flipped only when the app settings report locked and the weather-widget
 * flag is on. The same canToggle check drives the row's enabled state, the switch's own touch
 * handling and the click handler. A refused click notifies the optional ToggleBlockedListener and
 * is consumed.
 */
package com.belrero.preferences;

import android.view.View;

import com.belrero.AppSettings;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsSwitch;

public class SwitchSettingPreference extends SettingsItem implements SettingsSwitch.TouchController {
    private ToggleBlockedListener listener;
    private AppSettings prefs;
    private FeatureFlags iconManager;

    protected SwitchSettingPreference(SettingsHost host) {
        super(host);
        // EnabledCondition combines the inherited rule with canToggle, so the row shows as
        // disabled whenever toggling is refused.
        setEnabler(new EnabledCondition());
        // The row acts as its own switch controller, so touches on the switch pass through
        // allowToggle.
        setSwitchController(this);

        LauncherComponent component = RocketInjector.getComponent(host.getActivity());
        this.prefs = component.getAppSettings();
        this.iconManager = component.getPrefsSource();

    }

    /**
     * Example: locked with the flag on gives true; unlocked gives false whatever the flag.
     */
    public boolean canToggle() {
        if (this.prefs.isLocked()) {
            return this.iconManager.isWeatherWidgetEnabled();
        }
        return false;
    }

    @Override
    public boolean allowToggle(SettingsSwitch theSwitch) {
        return canToggle();
    }

    public void setCheckedListener(ToggleBlockedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onItemClick(View v) {
        if (!canToggle()) {
            if (listener != null) {
                listener.onBlocked();
            }

            // The refused click is used up here, so the row's own toggle never runs.
            this.iconManager.isWeatherWidgetEnabled();
            return true;
        }

        return super.onItemClick(v);
    }

    class EnabledCondition extends DataCheckedListener {
        @Override
        protected boolean isEnabled() {
            return super.isEnabled() && canToggle();
        }
    }

    public static class SwitchSettingPreferenceBuilder extends SettingsItem.SettingsItemBuilder {
        public SwitchSettingPreferenceBuilder(SettingsHost host) {
            super(new SwitchSettingPreference(host));
        }

        /**
         * A switch row whose setting is off or on by default.
         */
        public SwitchSettingPreferenceBuilder(SettingsHost host, boolean defaultValue) {
            this(host);
            setCheckable(true);
            setValue(defaultValue);
        }

        /**
         * Returns the builder for chaining; the listener may be null, and blocked clicks are then
         * consumed silently.
         */
        public SwitchSettingPreferenceBuilder setCheckedListener(ToggleBlockedListener listener) {
            ((SwitchSettingPreference) item).setCheckedListener(listener);
            return this;
        }
    }

    public interface ToggleBlockedListener {
        void onBlocked();
    }
}
