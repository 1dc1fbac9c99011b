/*
 * A list setting row that, when clicked, either runs its own click listener or opens the
 * full-screen single-choice list activity. The activity gets the row's key, current value, title
 * and list resources, and is started with request code 229. Subclasses can adjust what is sent by
 * overriding createLaunchData.
 */
package com.belrero.preferences;

import android.content.Intent;
import android.view.View;

import com.belrero.ListPreferenceItem;
import com.belrero.SettingsListSingleFullScreenActivity;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

/**
 * An item which opens SettingsListSingleFullScreenActivity to pick a value from its list when clicked.
 */
public class ActivityLauncherItem extends ListSettingsItem {

    public ActivityLauncherItem(SettingsHost host) {
        super(host);
    }

    public static class Factory extends Builder {
        public Factory(SettingsHost host, String key, String title, int titleRes, int listKeysResource, int listLabelsResource) {
            super(new ActivityLauncherItem(host));
            ((ListSettingsItem)item).setListKeysResource(listKeysResource);
            ((ListSettingsItem)item).setListLabelsResource(listLabelsResource);
            item.setTitleRes(titleRes);
            item.setKey(key);
            // The title argument becomes the item's value, which createLaunchData uses as the
            // fallback when the store has nothing under key.
            item.setValue(title);
        }
    }

    public ListPreferenceItem createLaunchData() {
        String currentValue = host.getSettingsStore().getString(key, (String) value);

        return new ListPreferenceItem(key, currentValue, title, listKeys, listLabels);
    }

    @Override
    public boolean onItemClick(View view) {
        // A set click listener replaces the launch entirely.
        if (clickListener != null) {
            clickListener.onClick(view);
            return true;
        }
        Intent intent = SettingsListSingleFullScreenActivity.createIntent(host.getActivity(), createLaunchData());
        host.getActivity().startActivityForResult(intent, 229);
        return true;
    }
}
