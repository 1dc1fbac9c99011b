/*
 * Switch-style row whose summary reflects one bit of the stored search sources flags. It shows
 * onValue only when its enabler allows it and bit 0x10 of the "preference_search_sources" integer
 * is set, and offValue otherwise.
 */
package com.belrero.preferences;

import com.belrero.SettingsDefaults;
import com.pellevan.settings.SettingsHost;

public class SearchSourcesSummary extends ActivitySwitchPreference {
    SearchSourcesSummary(SettingsHost host) {
        super(host);
    }

    private int searchSourceFlags() {
        // The flags are stored as a decimal string, and parseInt throws if the stored or default
        // string is not one.
        return Integer.parseInt(host.getSettingsStore().getString("preference_search_sources", SettingsDefaults.defaultMaxBadgeCount));
    }

    @Override
    public CharSequence getSummaryText() {
        boolean isEnabled = enabler == null || enabler.matches(this);

        // For example, flags of 48 (0x30) have bit 0x10 set and give onValue, while 32 (0x20)
        // gives offValue.
        return (isEnabled && (searchSourceFlags() & 0x10) != 0) ? onValue : offValue;
    }
}
