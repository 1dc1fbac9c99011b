package com.belrero;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsShortcutsActivity extends SettingsBaseActivity {

    private boolean shortcutLaunched;

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_shortcuts_title);
    }

    @Override
    protected void populateItems(@NonNull ArrayList<SettingsItem> settings) {
        settings.add(preferenceFactory.createDoubleTapDelayPreference(this));
        settings.add(preferenceFactory.createBackupPreference(this));
        settings.add(preferenceFactory.createTitledPreferenceById(this, StringResources.preference_shortcuts_title));
        settings.add(preferenceFactory.createHomeButtonSingleTapPreference(this));
        // The other gestures follow, in the order of SettingsDefaults.gestureKeys (10 is the home
        // button's single tap above).
        for (int gesture = 0; gesture < SettingsDefaults.gestureKeys.length; gesture++) {
            if (gesture != 10) {
                settings.add(preferenceFactory.createGesturePreference(gesture, this));
            }
        }
    }

    /**
     * Launches at most one shortcut intent at a time. Later calls return false without starting
     * anything until the screen is resumed again.
     */
    public boolean startShortcutIntent(Intent intent) {
        if (!shortcutLaunched) {
            startActivityForResult(intent, 1185);
            shortcutLaunched = true;
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Items are rebuilt only when the list screen's helper accepts the result.
        if (SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data)) {
            refreshItems();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the picker: another shortcut may be launched, and the rows show what it stored.
        shortcutLaunched = false;
        refreshItems();
    }
}
