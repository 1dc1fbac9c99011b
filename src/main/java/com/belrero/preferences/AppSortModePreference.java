package com.belrero.preferences;

import android.view.View;

import com.belrero.injection.ArrayRes;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

public class AppSortModePreference extends ListSettingsItem {
    public static class Builder extends ListSettingsItem.Builder {
        public Builder(SettingsHost host, String key, int title) {
            super(new AppSortModePreference(host));
            item.setTitleRes(title);
            item.setKey(key);
            ((AppSortModePreference) item).loadSortOptions();
        }
    }

    public AppSortModePreference(SettingsHost host) {
        super(host);
    }

    public void loadSortOptions() {
        // Labels and values are matched by index, so the two arrays must have the same length and
        // order.
        String[] labels = (String[]) getResources().getStringArray(ArrayRes.preference_app_drawer_sort_mode_options);
        String[] values = (String[]) getResources().getStringArray(ArrayRes
                .preference_app_drawer_sort_mode_values);
        // List setting for the app drawer sort order whose labels and keys come from two parallel
        // string arrays. The options are loaded when the builder creates the row and again on
        // every click.
        setListLabels(labels);
        setListKeys(values);
        // Each load overwrites the value with "app_name", including the reload on click.
        setValue("app_name");
    }

    @Override
    public boolean onItemClick(View anchor) {
        // Reloading before the base click handler runs means the list it opens uses the current
        // resources.
        loadSortOptions();
        return super.onItemClick(anchor);
    }

}
