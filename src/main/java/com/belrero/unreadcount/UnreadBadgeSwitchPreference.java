package com.belrero.unreadcount;

import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

/**
 * Switch row for the unread badges; the toggle listener hears each change.
 */
public class UnreadBadgeSwitchPreference extends SettingsItem {

    private ToggleListener listener;

    protected UnreadBadgeSwitchPreference(SettingsHost host) {
        super(host);
        setCheckable(true);
        setValue(false);
    }

    @Override
    protected void dispatchChanged(boolean isChecked) {
        super.dispatchChanged(isChecked);
        if (listener != null) {
            listener.onToggled(isChecked);
        }
    }

    public interface ToggleListener {
        void onToggled(boolean enabled);
    }

    public static class UnreadCountPreferenceBuilder extends SettingsItem.SettingsItemBuilder {
        public UnreadCountPreferenceBuilder(SettingsHost host) {
            super(new UnreadBadgeSwitchPreference(host));
        }

        public UnreadCountPreferenceBuilder setCheckedListener(ToggleListener listener) {
            ((UnreadBadgeSwitchPreference) item).listener = listener;
            return this;
        }
    }
}
