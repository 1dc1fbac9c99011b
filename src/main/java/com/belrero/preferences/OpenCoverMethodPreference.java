/*
 * A two-option list setting, swipe up or tap, that opens a list activity to choose. The launch
 * data also carries the summaries array that serves as the labels, so each option shows its
 * description.
 */
package com.belrero.preferences;

import com.belrero.ListPreferenceItem;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsHost;

import java.util.Arrays;

public class OpenCoverMethodPreference extends ActivityLauncherItem
{
    OpenCoverMethodPreference(SettingsHost host)
    {
        super(host);

        this.setTitle(getString(StringResources.preference_open_cover_method_title));
        this.setKey("preference_open_cover_method");
        // The summaries double as labels: swipe up on the folder icon, or tap it.
        this.setListKeys(new String[]{"swipe_up", "tap"});
        this.setListLabels(getResources().getStringArray(ArrayRes.preference_open_cover_method_summaries));
        // Sets the initial value to the first key.
        this.setValue("swipe_up");
    }

    @Override
    public ListPreferenceItem createLaunchData()
    {
        ListPreferenceItem item = super.createLaunchData();
        item.setSummaries(Arrays.asList(getResources().getStringArray(ArrayRes.preference_open_cover_method_summaries)));
        return item;
    }

}
