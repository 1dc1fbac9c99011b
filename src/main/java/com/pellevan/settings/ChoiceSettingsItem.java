package com.pellevan.settings;

import android.view.View;

/**
 * One choice of a setting that several rows share: the row is checked while the stored value of
 * its key equals its own value, and a tap stores its value and tells its listeners.
 */
public class ChoiceSettingsItem extends SettingsItem {

    protected ChoiceSettingsItem(SettingsHost host) {
        super(host);
        setCheckable(true);
        setCheckedListener(button -> button.setChecked(isSelected()));
    }

    public boolean isSelected() {
        return getValue() != null && getValue().equals(getStore().getString(getKey(), null));
    }

    @Override
    public boolean onItemClick(View v) {
        getStore().putString(getKey(), (String) getValue());
        dispatchChanged(true);
        return true;
    }

    public static class Builder extends SettingsItemBuilder {
        public Builder(SettingsHost host) {
            super(new ChoiceSettingsItem(host));
        }
    }
}
