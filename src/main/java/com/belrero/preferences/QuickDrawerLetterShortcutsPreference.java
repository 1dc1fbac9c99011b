/*
 * Settings row whose enabled state follows the stored letter shortcut mode rather than its own
 * value; it counts as enabled only when that mode is 1. While disabled it shows a warning as its
 * summary, and while enabled it shows no summary.
 */
package com.belrero.preferences;

import com.belrero.AppSettings;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class QuickDrawerLetterShortcutsPreference extends SettingsItem {

    public static class Builder extends SettingsItemBuilder {
        public Builder(SettingsHost settingsHost, String key, Object defaultValue, int summaryId) {
            super(new QuickDrawerLetterShortcutsPreference(settingsHost));
            item.setKey(key);
            item.setValue(defaultValue);
        }
    }

    protected AppSettings gridSettings;

    private QuickDrawerLetterShortcutsPreference(SettingsHost host) {
        super(host);
        // Must run before isEnabled or getSummaryText, which both read gridSettings.
        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public boolean isEnabled() {
        return gridSettings.getLetterShortcutMode() == 1;
    }

    @Override
    public CharSequence getSummaryText() {
        return !isEnabled() ? getString(StringResources.preference_quickdrawer_letter_shortcuts_warning) : null;
    }
}
