/*
 * List setting for the calendar icon mode, launched through ActivityLauncherItem. The builder
 * passes keys and labels as resource ids along with title, key and default value. While the row is
 * disabled, its summary is replaced by a fixed string instead of the base summary.
 */
package com.belrero.preferences;

import com.belrero.injection.StringResources;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

public class CalendarIconModePreference extends ActivityLauncherItem {
    public static class Builder extends ListSettingsItem.Builder {
        public Builder(SettingsHost host, String key, String defaultValue, int title, int keys, int labels) {
            super(new CalendarIconModePreference(host));
            ((CalendarIconModePreference) item).setListKeysResource(keys);
            ((CalendarIconModePreference) item).setListLabelsResource(labels);
            item.setTitleRes(title);
            item.setKey(key);
            item.setValue(defaultValue);
        }
    }

    public CalendarIconModePreference(SettingsHost host) {
        super(host);
    }

    @Override
    public String getSummaryText() {
        return isEnabled() ?
                super.getSummaryText() :
                host.getString(StringResources.preference_calendar_icon_mode_disabled);
    }
}
