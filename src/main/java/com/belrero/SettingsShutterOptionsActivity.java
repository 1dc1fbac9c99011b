/*
 * Shows shutter settings with no top switch. The list holds a 192dp preview row, a divider and a
 * background color row, which gets the shutters' on/off item as its parent.
 */
package com.belrero;

import com.belrero.injection.LayoutIds;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsItem;

import app.launcher.LauncherUtils;

import java.util.List;

public class SettingsShutterOptionsActivity extends SettingsSwitchActivity {

    @Override
    protected boolean hasSwitch() {
        // With false, setupSwitch hides the switch view, and applyWindowInsets leaves the switch
        // row's height out of the list's top padding.
        return false;
    }

    @Override
    protected void addSettingsItems(List<SettingsItem> items) {
        SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(this);
        builder.setLayoutRes(LayoutIds.preview_shutters);
        builder.setHeight((int) LauncherUtils.dpToPx(192.0F, SettingsShutterOptionsActivity.this));
        items.add(builder.build());
        items.add(new SettingsDivider.DividerBuilder(this).build());
        // The shutters' on/off setting, as the parent that the background row follows.
        SettingsItem shuttersSwitch = preferenceFactory.createShuttersSwitchPreference(this);
        // Only the background row is listed; the switch item is passed to it but never added to
        // the list.
        items.add(preferenceFactory.createShutterBackgroundPreference(this, com.belrero.injection.StringResources.preference_shutter_background_color, shuttersSwitch));
    }
}
