/*
 * A settings row showing the current folder icon preset as its summary. A click starts the folder
 * style picker after the host's delay, with request code 6733. An OK result for that code
 * refreshes the summary and asks for an update.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.LauncherComponent;
import com.belrero.injection.RocketInjector;
import com.belrero.itempicker.FolderStylePickerActivity;
import com.belrero.util.DelayedRunner;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class FolderStyleItem extends SettingsItem {

    private SparseArray<String> styleLabels = new SparseArray<>();

    protected AppSettings prefs;
    protected DelayedRunner runner;

    protected FolderStyleItem(SettingsHost host) {
        super(host);
        LauncherComponent component = RocketInjector.getComponent(getActivity());
        component.inject(this);

        // The key and label arrays are paired by position, so labels must be at least as long as
        // the keys. Each key is turned into the preset index that getFolderIconPreset is compared
        // against.
        final String [] labelValues = getResources().getStringArray(ArrayRes.preference_folder_icon_preset_keys);
        final String [] labels = getResources().getStringArray(ArrayRes.preference_folder_icon_preset_labels);
        for (int i = 0; i < labelValues.length; ++i) {
            styleLabels.put(SettingsDefaults.iconTypeNameToIndex(labelValues[i]), labels[i]);
        }
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host, String key, String title, int titleRes) {
            super(new FolderStyleItem(host));
            item.setTitleRes(titleRes);
            item.setKey(key);
        }
    }

    public void refreshSummary() {
        int folderIconPreset = prefs.getFolderIconPreset();
        // A preset with no entry in the table gives a null summary.
        setSummary(styleLabels.get(folderIconPreset));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6733) {
            if (resultCode == Activity.RESULT_OK) {
                refreshSummary();
                requestUpdate();
            }
            // Claimed for this request code even when cancelled; the summary only changes on OK.
            return true;
        }
        return false;
    }

    @Override
    public boolean onItemClick(View view) {
        final Activity activity = getActivity();
        runner.runDelayed(activity, () -> activity.startActivityForResult(FolderStylePickerActivity.createIntent(activity), 6733), host.getDelay());
        return true;
    }
}
