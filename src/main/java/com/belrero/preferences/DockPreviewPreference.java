/*
 * Settings row that previews the dock in a ThemePreviewView. The holder fetches the app settings,
 * theme settings and current quickbar items from the launcher component once, when it is created.
 * Each bind then shows either a dock search box tinted with the search-bar slot color or no search
 * bar, applies the stored theme, and shows or hides the dock to match the setting.
 */
package com.belrero.preferences;

import com.belrero.injection.RocketInjector;

import android.view.View;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.ThemePreviewView;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.quickbar.QuickbarItemList;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import app.palette.ColorSlot;
import app.palette.ThemeSettings;

public class DockPreviewPreference extends SettingsItem {
    private static class Holder extends BaseItemViewHolder {
        private ThemePreviewView previewView;
        private AppSettings launcherPrefs;
        private ThemeSettings themeSettings;
        /**
         * Taken once from the store when the holder is built, not on each bind.
         */
        private QuickbarItemList quickbarItems;

        @Override
        public void bind(SettingsItem item) {
            super.bind(item);
            // The search-bar color is applied only in dock mode, because with no search bar there
            // is nothing to tint.
            if (launcherPrefs.isSearchBoxInDock()) {
                previewView.setSearchMode(SettingsDefaults.SearchBarType.SearchBoxDock, quickbarItems);
                previewView.applyElementColor(ColorSlot.SEARCH_BAR, themeSettings.getSlotDisplayColor(ColorSlot.SEARCH_BAR));
            } else {
                previewView.setSearchMode(SettingsDefaults.SearchBarType.None, null);
            }
            previewView.applyThemeFromPrefs();
            // The dock's visibility follows the stored dock setting on every bind.
            previewView.setDockVisible(launcherPrefs.isDockEnabled());
        }

        protected Holder(View itemView) {
            super(itemView);
            // preview_dock has the preview itself as its root.
            previewView = (ThemePreviewView) itemView;
            // Dependencies come from the component found through the view's context, so they are
            // in place before the first bind.
            com.belrero.injection.LauncherComponent component = RocketInjector.getComponent(itemView.getContext());
            launcherPrefs = component.getAppSettings();
            themeSettings = component.getThemeSettings();
            quickbarItems = component.getQuickbarStore().getCurrent();

        }
    }

    public DockPreviewPreference(SettingsHost settingsHost) {
        super(settingsHost, Holder.class, LayoutIds.preview_dock);
        setHeight(settingsHost.getResources().getDimensionPixelSize(DimenRes.theme_preview_height));
    }
}
