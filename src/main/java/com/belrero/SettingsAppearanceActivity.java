/*
 * Shows the appearance screen: an icon indicator preview backed by a badge page repository, an
 * icons section title, and rows from preferenceFactory. Picker results are turned into change
 * notifications.
 */
package com.belrero;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.preferences.IconIndicatorPreference;
import com.belrero.util.BadgePageRepository;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsAppearanceActivity extends SettingsBaseActivity {

    public SettingsItem themeItem;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_appearance_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        items.add(new IconIndicatorPreference.Builder(this, BadgePageRepository.create(this)).build());

        items.add(preferenceFactory.createTitledPreferenceById(this, StringResources.preference_icons_title));
        preferenceFactory.createAppearanceItem(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A full-screen list result or a theme color result notifies activityListener. Any other
        // result goes to themeItem, but only when it has been set.
        if(SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data) || ThemeColorPickerActivity.hasColorResult(requestCode, resultCode)) {
            activityListener.notifyChanged();
        } else if(themeItem != null) {
            themeItem.onActivityResult(requestCode, resultCode, data);
        }
    }
}
