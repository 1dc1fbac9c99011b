/*
 * Adds folder handling to the app picker: it reads a folder id from the intent (default -1),
 * returns it as "folder_id" next to the selection, and blocks Done until at least two apps are
 * chosen. Its builder writes that id and points the intent at this class.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.belrero.injection.StringResources;

public class SettingsFolderAppPickerActivity extends SettingsAppPickerActivity {

    protected long folderId;

    @Override
    protected Intent createResultIntent() {
        return super.createResultIntent().putExtra("folder_id", folderId);
    }

    @Override
    protected boolean canFinish() {
        // Example: one selected app shows the message and keeps the screen open. Two or more defer
        // to the parent check.
        if (config.selectedItems.size() < 2) {
            Toast.makeText(this, StringResources.all_apps_folder_message_insufficient_items, Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.canFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is available to subclasses during and after
        // setup.
        folderId = getIntent().getLongExtra("folder_id", -1);
        super.onCreate(savedInstanceState);
    }
    
    public static class FolderPickerIntentBuilder extends SettingsAppPickerActivity.PickerIntentBuilder {

        /**
         * -1 is written when no folder is set, which the activity treats as a new folder.
         */
        private long folderId = -1;

        public FolderPickerIntentBuilder(Activity activity) {
            super(activity);
        }

        @Override
        public Intent build() {
            return super.build().putExtra("folder_id", folderId).setComponent(new ComponentName(activity, SettingsFolderAppPickerActivity.class));
        }

        public FolderPickerIntentBuilder setFolderId(long folderId) {
            this.folderId = folderId;
            return this;
        }
    }
}
