/*
 * Shows the desktop settings screen, with rows from preferenceFactory.createDesktopItem. feedItem
 * is listed only while pref_google_now_feed is true, directly after anchorItem. Results from the
 * list picker or the theme color picker notify activityListener.
 */
package com.belrero;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsDesktopActivity extends SettingsBaseActivity {

    public SettingsItem anchorItem;
    public SettingsItem feedItem;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_desktop_title);
    }

    @Override
    protected void onPreferenceChanged(PreferenceChange<?> preferenceChange) {
        super.onPreferenceChanged(preferenceChange);

        // The feed row is always removed first and re-added only when the setting is on, so
        // repeated toggles never duplicate it. Example: with anchorItem at index 4, the feed row
        // goes to index 5.
        switch (preferenceChange.key) {
            case "pref_google_now_feed":
                removeItem(feedItem);
                if(settingsController.getBoolean("pref_google_now_feed", false)) {
                    addItem(indexOfItem(anchorItem) + 1, feedItem);
                }
                break;
        }
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        preferenceFactory.createDesktopItem(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data) || ThemeColorPickerActivity.hasColorResult(requestCode, resultCode)) {
            activityListener.notifyChanged();
        }
    }
}
