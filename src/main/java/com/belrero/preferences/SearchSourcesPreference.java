/*
 * Launcher row for the search sources setting under the "preference_search_sources" key. Its
 * launch data sets both an icon and a label resource id on top of the base data. Its summary is
 * always the same fixed string, whatever the stored value.
 */
package com.belrero.preferences;

import com.belrero.injection.StringResources;
import com.belrero.ListPreferenceItem;
import com.pellevan.settings.SettingsHost;

public class SearchSourcesPreference extends ActivityLauncherItem {
    public SearchSourcesPreference(SettingsHost host) {
        super(host);
        setTitleRes(StringResources.preference_search_sources);
        setKey("preference_search_sources");
        throw null;
    }

    @Override
    public ListPreferenceItem createLaunchData() {
        ListPreferenceItem itemData = super.createLaunchData();
        itemData.setIconResId(6);
        itemData.setLabelResId(4);

        return itemData;
    }

    @Override
    public String getSummaryText() {
        return getString(StringResources.preference_summary_search_sources);
    }
}
