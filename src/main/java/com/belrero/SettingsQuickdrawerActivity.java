/*
 * Quickdrawer settings screen without a master switch. A theme preview sized by
 * theme_preview_height comes first, followed by the rows quickdrawerState builds against
 * switchState. onCreate injects the fields and resets the color cycle before super.onCreate runs.
 */
package com.belrero;

import android.view.View;

import android.os.Bundle;

import app.palette.ColorSlot;
import app.palette.ThemeSettings;

import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.preferences.PreferenceFactory;
import com.pellevan.settings.SettingsItem;

import java.util.List;

public class SettingsQuickdrawerActivity extends SettingsSwitchActivity {

    PreferenceFactory quickdrawerState;
    AppSettings prefs;

    /**
     * Row holder handed to the builder by class. It casts its root view to ThemePreviewView and
     * takes ThemeSettings from the component of the view's context.
     */
    private static class QuickdrawerPreviewHolder extends SettingsItem.ItemViewHolder {
        QuickdrawerPreviewHolder(View itemView) {
            super(itemView);
            // view_theme_preview has the preview itself as its root.
            themePreview = (ThemePreviewView) itemView;
            themeSettings = com.belrero.injection.RocketInjector.getComponent(itemView.getContext()).getThemeSettings();
        }


        private ThemePreviewView themePreview;
        private ThemeSettings themeSettings;

        @Override
        public void bind(SettingsItem item) {
            // Each bind shows the quickdrawer, turns the search bar off and paints the quickdrawer
            // background with the current secondary color, so a rebind picks up a changed color.
            super.bind(item);

            themePreview.setQuickdrawerVisible(true);
            themePreview.setSearchMode(
                    SettingsDefaults.SearchBarType.None,
                    null
            );
            themePreview.applyElementColor(
                    ColorSlot.QUICKDRAWER_BACKGROUND,
                    themeSettings.getSecondaryColor()
            );
        }
    }

    @Override
    protected boolean hasSwitch() {
        return false;
    }

    @Override
    protected void addSettingsItems(List<SettingsItem> items) {
        SettingsItem.SettingsItemBuilder quickdrawerPreview = new SettingsItem.SettingsItemBuilder(
                this,
                QuickdrawerPreviewHolder.class,
                LayoutIds.view_theme_preview
        );
        quickdrawerPreview.setHeight(getResources().getDimensionPixelSize(DimenRes.theme_preview_height));
        items.add(quickdrawerPreview.build());

        items.addAll(quickdrawerState.addItems(this, switchState));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        RocketComponentFactory.getComponent(this).inject(this);
        // Injection has to come first because this call uses quickdrawerState.
        quickdrawerState.resetColorCycle();
        super.onCreate(savedInstanceState);
    }
}
