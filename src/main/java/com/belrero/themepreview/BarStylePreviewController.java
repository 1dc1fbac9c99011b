/*
 * Draws one preview for each search-bar style value, such as "none", "search_box",
 * "search_box_dock" or "toolbar", on the shared theme preview view. Whether the value is the dock
 * variant decides the dock and status bar first. The switch then sets the search mode and the
 * colours of the elements that variant shows.
 */
package com.belrero.themepreview;

import android.content.Context;
import android.graphics.Color;

import com.belrero.ThemePreviewView;
import com.belrero.SettingsDefaults;
import com.belrero.injection.RocketInjector;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.quickbar.QuickbarItemList;
import app.palette.ColorSlot;
import app.palette.ThemeSettings;

public class BarStylePreviewController extends ThemePreviewController {
    ThemeSettings themeValues;
    protected QuickbarStore quickbarModel;

    public BarStylePreviewController(Context context) {
        RocketInjector.getComponent(context).inject(this);

    }

    @Override
    public void bindItem(ThemePreviewHolder holder, String value) {

        ThemePreviewView themePreview = holder.themePreview;
        themePreview.applyElementColor(ColorSlot.STATUS_BAR, themeValues.getStatusSlotColor(ColorSlot.STATUS_BAR));

        // Only "search_box_dock" shows the dock. The same flag later makes the status bar
        // transparent; for any other value the status bar takes the dark colour, replacing the
        // slot colour set just above.
        boolean dockVisible = value.equals("search_box_dock");
        themePreview.applyThemeFromPrefs();
        themePreview.setDockVisible(dockVisible);

        themePreview.applyElementColor(ColorSlot.STATUS_BAR, dockVisible ? Color.TRANSPARENT : themeValues.getDarkColor());

        // The quickbar stored under id -1 is looked up on every bind and passed to every search
        // mode except "none".
        QuickbarItemList quickbar = quickbarModel.find(-1L);
        themePreview.updateToolbarHeight();

        // There is no default case, so a value that matches no case leaves the search mode
        // unchanged by this bind.
        switch (value) {
            case "none":
                themePreview.setSearchMode(SettingsDefaults.SearchBarType.None, null);
                break;
            case "search_box":
                themePreview.setSearchMode(SettingsDefaults.SearchBarType.SearchBox, quickbar);
                themePreview.applyElementColor(ColorSlot.SEARCH_BAR, themeValues.getVibrantColor());
                break;
            case "search_box_dock":
                themePreview.setSearchMode(SettingsDefaults.SearchBarType.SearchBoxDock, quickbar);
                themePreview.applyElementColor(ColorSlot.SEARCH_BAR, themeValues.getVibrantColor());
                themePreview.applyElementColor(ColorSlot.HOTSEAT_BACKGROUND, themeValues.getIconColor());
                themePreview.applyElementColor(ColorSlot.PAGE_INDICATOR, themeValues.getForegroundColor());
                break;
            case "toolbar":
                themePreview.setSearchMode(SettingsDefaults.SearchBarType.ActionBar, quickbar);
                themePreview.applyElementColor(ColorSlot.TOOLBAR, themeValues.getMutedColor());
                break;
        }
    }
}
