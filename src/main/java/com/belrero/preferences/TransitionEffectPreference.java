package com.belrero.preferences;

import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

/**
 * List row choosing the effect shown while scrolling between desktop pages.
 */
public class TransitionEffectPreference extends ListSettingsItem {

    protected TransitionEffectPreference(SettingsHost host) {
        super(host);
    }

    public static class Builder extends ListSettingsItem.Builder {
        public Builder(SettingsHost host, String key, String defaultValue, int title, int listKeysResId, int listLabelsResId) {
            super(new TransitionEffectPreference(host));
            ((ListSettingsItem) item).setListKeysResource(listKeysResId);
            ((ListSettingsItem) item).setListLabelsResource(listLabelsResId);
            item.setTitleRes(title);
            item.setKey(key);
            item.setValue(defaultValue);
        }
    }
}
