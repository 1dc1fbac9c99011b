/*
 * Quickpage settings screen without its own switch row. It shows a fixed-height preview, a
 * divider, then rows for the background color and icon labels.
 */
package com.belrero;

import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsItem;

import app.launcher.LauncherUtils;

import java.util.List;

public class SettingsQuickpageActivity extends SettingsSwitchActivity {

    @Override
    protected boolean hasSwitch() {
        return false;
    }

    @Override
    protected void addSettingsItems(List<SettingsItem> items) {
        SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(this);
        builder.setLayoutRes(LayoutIds.preview_quickpage);
        // 232 dp converted to pixels for this screen's density.
        builder.setHeight((int) LauncherUtils.dpToPx(232.0f, this));
        items.add(builder.build());

        items.add(new SettingsDivider.DividerBuilder(this).build());

        // The quickpage's on/off state, as the parent that the rows below follow.
        SettingsItem switchItem = new SettingsItem.SettingsItemBuilder(this)
                .setValue(switchState.value).build();
        // Both rows receive the same switchItem, whose value is switchState.value at the time the
        // items are built.
        items.add(preferenceFactory.createQuickpageBackgroundPreference(this, StringResources.preference_quickpage_background_color, switchItem));
        items.add(preferenceFactory.createQuickpageLabelsPreference(this, StringResources.preference_show_icon_labels_title_quickpage, switchItem));
    }
}
