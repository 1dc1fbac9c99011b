/*
 * Light, dark and system theme choices, each with a string id; SYSTEM's label is picked once, at
 * class initialisation, by platform version.
 */
package com.belrero.theme;

import com.belrero.platform.BuildVersions;
import com.belrero.stringids.StringIds;

public enum ThemeOption {
    LIGHT(StringIds.theme_light_label),
    DARK(StringIds.theme_dark_label),
    SYSTEM(BuildVersions.isAndroidQOrLater() ? StringIds.theme_system_default : StringIds.theme_battery_saver
    );

    private final int label;

    ThemeOption(int label) {
        this.label = label;
    }

    public final int getLabel() {
        return label;
    }
}
