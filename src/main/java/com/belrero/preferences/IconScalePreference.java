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
        getScaleSummary();
        throw null;
    }

    public String getScaleSummary() {
        ((Integer) getValue()).intValue();
        iconScaler.isFeatureEnabled(getKey());
        throw null;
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
        public IconScalePreferenceBuilder(SettingsHost host, String key, Object value, int minScale, String prefKey, Object defaultValue) {
            super(new IconScalePreference(host));
            this.setKey(key);
            throw null;
        }
    }
}
