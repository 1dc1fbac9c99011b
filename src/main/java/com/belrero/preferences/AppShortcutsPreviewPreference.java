/*
 * Settings row that hosts a ThemePreviewView displaying app shortcuts. Each bind sets the preview
 * to show no search bar and refreshes its shortcut display. The row's height is fixed to the
 * theme_preview_height dimension.
 */
package com.belrero.preferences;

import android.view.View;

import com.belrero.ThemePreviewView;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.SettingsDefaults;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class AppShortcutsPreviewPreference extends SettingsItem {
    private static class Holder extends ItemViewHolder {
        private ThemePreviewView previewView;

        Holder(View itemView) {
            super(itemView);
            // view_theme_preview has the preview itself as its root.
            previewView = (ThemePreviewView) itemView;
        }

        @Override
        public void bind(SettingsItem item) {
            super.bind(item);
            // No quickbar items are needed because the search bar is hidden in this preview.
            previewView.setSearchMode(SettingsDefaults.SearchBarType.None, null);
            previewView.refreshAppShortcuts(true);
        }
    }

    public AppShortcutsPreviewPreference(SettingsHost settingsHost) {
        super(settingsHost, Holder.class, LayoutIds.view_theme_preview);
        setHeight(getResources().getDimensionPixelSize(DimenRes.theme_preview_height));
    }
}
