/*
 * Empty settings item built with a null host and no behavior of its own.
 */
package com.belrero.preferences;

import com.pellevan.settings.SettingsItem;

public class PlaceholderPreference2 extends SettingsItem {
    protected PlaceholderPreference2() {
        super(null);
    }
}
