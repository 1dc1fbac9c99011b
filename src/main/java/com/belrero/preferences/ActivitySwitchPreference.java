/*
 * Shows and edits an on/off setting on a screen of its own. The summary is chosen from the stored
 * boolean. A tap packs this row's settings into a SwitchActivityBuilder, passed as the "_builder"
 * extra, and starts activityClass for a result under requestCode. onActivityResult refreshes the
 * row only when the result matches its request code and carries its key. The Builder only sets the
 * fields that onItemClick reads.
 */
package com.belrero.preferences;

import android.content.Intent;
import android.view.View;

import com.belrero.SettingsSwitchActivity;
import com.belrero.SwitchActivityBuilder;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

/**
 * Row for an on/off setting that has a screen of its own: the summary shows the stored state, and
 * a tap opens the SettingsSwitchActivity named by setActivityClass, which returns the new state.
 */
public class ActivitySwitchPreference extends SettingsItem {

    protected CharSequence onValue;
    protected CharSequence offValue;
    /**
     * Defaults that apply unless the Builder sets setActivityClass or setRequestCode.
     */
    private Class<?> activityClass = SettingsSwitchActivity.class;
    private int requestCode = 130;
    private String info;
    private int featureIndex;
    private int upgradeMode;
    private String upgradeHeader;

    protected ActivitySwitchPreference(SettingsHost host) {
        this(host, false);
    }

    protected ActivitySwitchPreference(SettingsHost host, boolean defaultValue) {
        super(host);
        setValue(defaultValue);
    }

    private boolean isOn() {
        // The stored value wins; until one is stored, the default set through setValue is used.
        return getStore().getBoolean(getKey(), (Boolean) getValue());
    }

    @Override
    public CharSequence getSummaryText() {
        // With neither text set, the base summary is used; with only one set, the other state
        // shows no summary.
        if (onValue == null && offValue == null) {
            return super.getSummaryText();
        }
        return isOn() ? onValue : offValue;
    }

    @Override
    public boolean onItemClick(View v) {
        SwitchActivityBuilder builder = new SwitchActivityBuilder();
        builder.key = info;
        builder.title = getTitle() != null ? getTitle().toString() : null;
        builder.id = getKey();
        // The screen is given the default value from getValue, not the stored state that isOn
        // reads.
        builder.enabled = (Boolean) getValue();
        builder.iconRes = featureIndex;
        builder.summaryRes = upgradeMode;
        builder.summary = upgradeHeader;
        builder.dependencyKey = onValue != null ? onValue.toString() : null;
        builder.dependencyValue = offValue != null ? offValue.toString() : null;
        Intent intent = new Intent(getActivity(), activityClass).putExtra("_builder", builder);
        getActivity().startActivityForResult(intent, requestCode);
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The key check lets rows that share a request code ignore each other's results; returning
        // true marks the result as handled.
        if (requestCode == this.requestCode && SettingsSwitchActivity.isSwitchResultOk(130, resultCode, data)
                && getKey().equals(data.getStringExtra("_switch_settings_key"))) {
            requestUpdate();
            return true;
        }
        return false;
    }

    public static class Builder extends SettingsItem.SettingsItemBuilder {
        public Builder(SettingsHost host) {
            super(new ActivitySwitchPreference(host));
        }

        public Builder(SettingsHost host, boolean defaultValue) {
            super(new ActivitySwitchPreference(host, defaultValue));
        }

        private ActivitySwitchPreference preference() {
            return (ActivitySwitchPreference) item;
        }

        /** The info text shown above the switch on the opened screen. */
        public Builder setTitle(String info) {
            preference().info = info;
            return this;
        }

        /**
         * The summaries shown while the setting is on and while it is off.
         */
        public Builder setValues(String onValue, String offValue) {
            preference().onValue = onValue;
            preference().offValue = offValue;
            return this;
        }

        public Builder setActivityClass(Class<?> activityClass) {
            preference().activityClass = activityClass;
            return this;
        }

        /** The upgrade offered while the feature is locked. */
        public Builder setTint(int featureIndex, int upgradeMode, String header) {
            preference().featureIndex = featureIndex;
            preference().upgradeMode = upgradeMode;
            preference().upgradeHeader = header;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            preference().requestCode = requestCode;
            return this;
        }
    }
}
