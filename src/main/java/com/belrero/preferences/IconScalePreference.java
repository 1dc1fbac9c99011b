package com.belrero.preferences;

import android.view.View;

import com.belrero.SettingsIconScaleActivity;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class IconScalePreference extends SettingsItem {
    private String prefKey;
    private Object defaultValue;
    protected FeatureFlags iconScaler;

    protected IconScalePreference(SettingsHost host) {
        super(host);
        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    protected void onBindPrepare() {
        // Checked at bind time rather than at build time. A null key or value fails with a message
        // naming both.
        if (key == null || value == null) {
            throw new IllegalArgumentException("key (" + key + ") and defaultValue (" + value + ") must be valid");
        }
    }

    @Override
    public CharSequence getSummaryText() {
        return getScaleSummary();
    }

    /**
     * The scale in percent, as stored under the key; while the feature is locked it is the
     * default scale. For example "110%".
     */
    public String getScaleSummary() {
        int defaultScale = ((Integer) getValue()).intValue();
        int scale = defaultScale;
        if (iconScaler.isFeatureEnabled(getKey())) {
            // Stored as an int by the scale screen.
            scale = RocketInjector.getComponent(host).getAppSettings().getInt(getKey(), defaultScale);
        }
        return scale + "%";
    }

    @Override
    public boolean onItemClick(View view) {
        // Only a Boolean default is forwarded. Any other type, or no default, is passed as null.
        Boolean defaultValue = this.defaultValue != null && this.defaultValue instanceof Boolean
            ? (Boolean) this.defaultValue
            : null;

        SettingsIconScaleActivity.start(this.host.getActivity(),
            this.getKey(),
            this.prefKey,
            defaultValue,
            234
        );

        return true;
    }

    public static class IconScalePreferenceBuilder extends SettingsItem.SettingsItemBuilder {
        /**
         * value is the default scale in percent; prefKey and defaultValue name an optional switch
         * shown on the scale screen (for example the icon pack clamp).
         */
        public IconScalePreferenceBuilder(SettingsHost host, String key, Object value, int titleRes, String prefKey, Object defaultValue) {
            super(new IconScalePreference(host));
            this.setKey(key);
            this.setValue(value);
            this.setTitleRes(titleRes);
            ((IconScalePreference) item).prefKey = prefKey;
            ((IconScalePreference) item).defaultValue = defaultValue;
        }
    }
}
