/*
 * Builds a checkable settings row. The Builder gives it a key, a default value and a title.
 */
package com.belrero.preferences;

import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

/**
 * Switch row for the letter index shortcuts of the app drawer.
 */
public class IndexShortcutsItem extends SettingsItem {

    protected IndexShortcutsItem(SettingsHost host) {
        super(host);
        // Makes the row a switch instead of a plain tappable row.
        setCheckable(true);
    }

    public static class Builder extends SettingsItem.SettingsItemBuilder {
        public Builder(SettingsHost host, String key, boolean defaultValue, int titleRes) {
            super(new IndexShortcutsItem(host));
            setTitleRes(titleRes);
            setValue(defaultValue);
            setKey(key);
        }
    }
}
