package com.belrero;

import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.preferences.FolderStyleItem;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

/**
 * Settings screen for folders. Results from its sub-screens refresh the item list.
 */
public class SettingsFoldersActivity extends SettingsBaseActivity {
    private FolderStyleItem folderSettings;

    public SettingsFoldersActivity() {

    }

    @Override
    protected String getScreenTitle() {
        return getString(StringResources.preference_folders_group_title);
    }

    @Override
    protected void populateItems(ArrayList<SettingsItem> items) {
        folderSettings = startupManager.createFolderIconPresetPreference(this);
        items.add(folderSettings);
        items.add(startupManager.createFolderBackgroundPreference(this, StringResources.preference_folder_background_color));
        items.add(startupManager.createFolderIconBackgroundPreference(this, StringResources.preference_folder_icon_color));
        items.add(startupManager.createFolderLabelsPreference(this, StringResources.preference_show_icon_labels_title_folders));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // '|' so the list activity's result handler always runs.
        if(SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data) | (requestCode == 5522 && resultCode == RESULT_OK)) {
            getAdapter().notifyDataSetChanged();
            return;
        }
        // A result matched above returns early and never reaches the folder style item. A null
        // folderSettings skips forwarding.
        FolderStyleItem folderSettings = this.folderSettings;
        if(folderSettings != null) {
            folderSettings.onActivityResult(requestCode, resultCode, data);
        }
    }
}
