package com.belrero;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsAppearanceActivity extends SettingsBaseActivity {

    private SettingsItem themeItem;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_appearance_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.add(startupManager.createTitledPreferenceById(this, StringResources.preference_icons_title));
        // The icon pack row also takes the results of the pickers it opens.
        themeItem = startupManager.createIconPackPreference(this, false);
        items.add(themeItem);
        items.add(startupManager.createIconModePreference(this));
        items.add(startupManager.createIconScalePreference(this));
        items.add(startupManager.createDesktopLabelsPreference(this, StringResources.preference_show_icon_labels_title_desktop));

        items.add(startupManager.createTitledPreferenceById(this, StringResources.preference_icons_indicators_title));
        items.add(startupManager.createIconIndicatorStylePreference(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the list picker or the theme color picker only need the items rebound. Any
        // other result goes to themeItem, when it exists.
        if(SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data) || ThemeColorPickerActivity.hasColorResult(requestCode, resultCode)) {
            settingsHelper.notifyChanged();
        } else if(themeItem != null) {
            themeItem.onActivityResult(requestCode, resultCode, data);
        }
    }
}
