package com.belrero;

import java.io.Serializable;

/**
 * What a SettingsSwitchActivity shows, passed to it in the "_builder" extra: the toolbar title,
 * an info text (key), the switch's preference (id) and default (enabled), the texts of its two
 * states (dependencyKey when on, dependencyValue when off), and the upgrade launched while the
 * feature is locked (iconRes = feature index, summaryRes = upgrade mode, summary = header).
 */
public class SwitchActivityBuilder implements Serializable {
    public String key;
    public String title;
    public String id;
    public boolean enabled;
    public int iconRes;
    public int summaryRes;
    public String summary;
    public String dependencyKey;
    public String dependencyValue;
}
