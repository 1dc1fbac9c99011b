/*
 * Settings screen for folders that refreshes its adapter when certain activity results come back
 * and otherwise passes results on to folderSettings.
 */
package com.belrero;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.preferences.FolderStyleItem;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

public class SettingsFoldersActivity extends SettingsBaseActivity {
    /**
     * Gets the activity results that the refresh branch does not handle; when it is null, that
     * forwarding is skipped.
     */
    public FolderStyleItem folderSettings;

    public SettingsFoldersActivity() {

    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_folders_group_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        preferenceFactory.createFolderItems(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // '|' so the list activity's result handler always runs.
        if(SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data) | (requestCode == 5522 && resultCode == RESULT_OK)) {
            // A refresh fully handles the result, so folderSettings does not see it.
            this.adapter.refresh();
            return;
        }
        // Read into a local once, so the null check and the call use the same reference.
        FolderStyleItem folderSettings = this.folderSettings;
        if(folderSettings != null) {
            folderSettings.onActivityResult(requestCode, resultCode, data);
        }
    }
}
