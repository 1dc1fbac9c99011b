/*
 * A seek-bar row choosing the dock column count from a string array used as both values and
 * labels. The selection is read from the hotseat columns preference, and user moves store an int
 * rather than the base class's string.
 */
package com.belrero.preferences;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.RocketInjector;
import com.pellevan.settings.SettingsHost;

import app.launcher.LauncherUtils;

public class HotseatColumnsItem extends SingleChoiceSeekBarItem {

    protected AppSettings prefs;

    protected HotseatColumnsItem(SettingsHost host, String[] values) {
        super(host, values, values, null);
        RocketInjector.getComponent(host).inject(this);

        // Returning true stops the base view holder from storing the string. An unparsable value
        // falls back to the default column count.
        listener = (key, value, progress) -> {
            int columnCount = LauncherUtils.parseIntOrDefault(value, SettingsDefaults.getDefaultColumnCount());
            updateLayoutRes(columnCount);
            return true;
        };
    }

    /**
     * Returns the index of the entry that parses to the given value.
     */
    private int indexOfValue(String[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            String thisValue = values[i];
            try {
                if (Integer.parseInt(thisValue) == value) {
                    return i;
                }
            } catch (NumberFormatException nfe) {
                // Ignore
            }
        }

        // Reached when the stored count matches no entry, so the view holder's bind throws rather
        // than showing a wrong position.
        throw new IllegalArgumentException("Invalid value:" + value);
    }

    private void updateLayoutRes(int columnCount) {
        // Clamped between SettingsDefaults.defaultGestureMode and
        // SettingsDefaults.defaultScreenMode before storing.
        columnCount = Math.max(SettingsDefaults.defaultGestureMode, Math.min(columnCount, SettingsDefaults.defaultScreenMode));
        getStore().putInt("preference_hotseat_columns", columnCount);
    }

    @Override
    protected int findSelectedIndex() {
        return indexOfValue(choices, prefs.getHotseatColumns());
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host) {
            super(new HotseatColumnsItem(host, host.getResources().getStringArray(ArrayRes.preference_dock_width_values)));
        }
    }
}
