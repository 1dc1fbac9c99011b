/*
 * Sets up the dock tint list row from its key and label arrays. It stores its choice under its own
 * key and defaults to the first key in the array.
 */
package com.belrero.preferences;

import com.belrero.injection.ArrayRes;
import com.belrero.injection.StringResources;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

/**
 * List row choosing how the dock's icons are tinted ("pref_dock_tint_style").
 */
public class DockTintStylePreference extends ListSettingsItem {

    public DockTintStylePreference(SettingsHost host) {
        super(host);
        setListKeysResource(ArrayRes.preference_dock_tint_keys);
        setListLabelsResource(ArrayRes.preference_dock_tint_labels);
        setTitleRes(StringResources.preference_dock_tint_title);
        setKey("pref_dock_tint_style");
        // Defaults to the first entry of the keys array, so that array must not be empty.
        setValue(getListKeys()[0]);
    }
}
