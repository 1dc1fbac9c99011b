/*
 * List setting launched through ActivityLauncherItem whose keys and labels are resource ids given
 * to the builder, along with the title, key and default value. Its launch data differs from the
 * base only in the icon resource id.
 */
package com.belrero.preferences;

import com.belrero.ListPreferenceItem;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

public class GridIconPreference extends ActivityLauncherItem {
    public static class Builder extends ListSettingsItem.Builder {
        public Builder(SettingsHost host, String key, String defaultValue, int title, int keys, int labels) {
            super(new GridIconPreference(host));
            ((GridIconPreference) item).setListKeysResource(keys);
            ((GridIconPreference) item).setListLabelsResource(labels);
            item.setTitleRes(title);
            item.setKey(key);
            item.setValue(defaultValue);
        }
    }

    /**
     * Protected, so code outside the package and subclasses creates rows through the Builder.
     */
    protected GridIconPreference(SettingsHost host) {
        super(host);
    }

    @Override
    public ListPreferenceItem createLaunchData() {
        ListPreferenceItem itemData = super.createLaunchData();
        itemData.setIconResId(5);
        return itemData;
    }

}
