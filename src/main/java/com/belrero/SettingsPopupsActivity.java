/*
 * Settings screen for popups. It supplies a title and three rows (folders, shutters enabled and
 * the shortcuts list) to SettingsBaseActivity, in that order.
 */
package com.belrero;

import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsPopupsActivity extends SettingsBaseActivity {

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_popups_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.add(preferenceFactory.createFoldersPreference(this));
        items.add(preferenceFactory.createShuttersEnabledPreference(this));
        items.add(preferenceFactory.createShortcutsListPreference(this));
    }
}
