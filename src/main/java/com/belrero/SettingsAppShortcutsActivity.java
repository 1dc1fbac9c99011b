/*
 * Shows the app shortcuts screen: a live preview row, a divider and a host row from
 * preferenceFactory. The whole list is rebuilt on every resume so the preview stays current.
 */
package com.belrero;

import android.os.Bundle;

import com.belrero.injection.StringResources;
import com.belrero.preferences.AppShortcutsPreviewPreference;
import com.belrero.preferences.PreferenceServices;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsHost;

import java.util.ArrayList;

public class SettingsAppShortcutsActivity extends SettingsBaseActivity {

    private PreferenceServices shortcutsHelper;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_app_shortcuts_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.add(new AppShortcutsPreviewPreference(this));

        items.add(preferenceFactory.createDivider(this));
        // The casts fix which createHostItem overload the null argument binds to.
        items.add(preferenceFactory.createHostItem((SettingsHost) this, (SettingsItem) null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shortcutsHelper = new PreferenceServices(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview reads the app shortcut settings again, as another screen may have changed them.
        refreshItems();
    }

}
