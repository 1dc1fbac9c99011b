/*
 * A fixed-height settings row that previews workspace shortcuts in the current theme. The holder
 * gets theme colors, the shortcut list and app settings from the injected component once. On each
 * bind it turns the search bar off and applies the workspace shortcut color. It then passes the
 * shortcuts along with whether they are enabled.
 */
package com.belrero.preferences;

import android.view.View;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.ThemePreviewView;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.workspace.WorkspaceShortcuts;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import app.palette.ColorSlot;
import app.palette.ThemeSettings;

public class ThemePreviewPreference extends SettingsItem
{
    public static class ThemePreviewHolder extends ItemViewHolder
    {
        ThemePreviewHolder(View itemView) {
            super(itemView);
            // view_theme_preview has the preview itself as its root.
            themePreview = (ThemePreviewView) itemView;
            com.belrero.injection.LauncherComponent component = RocketInjector.getComponent(itemView.getContext());
            colorLookup = component.getThemeSettings();
            workspaceShortcuts = component.getWorkspaceShortcuts();
            settings = component.getAppSettings();
        }

        private ThemePreviewView themePreview;

        private ThemeSettings colorLookup;

        private WorkspaceShortcuts workspaceShortcuts;

        private AppSettings settings;

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);

            // No search item list is given, since the mode is None.
            this.themePreview.setSearchMode(SettingsDefaults.SearchBarType.None, null);

            int color = this.colorLookup.getWorkspaceShortcutsColor();
            this.themePreview.applyElementColor(ColorSlot.WORKSPACE_SHORTCUTS, color);
            // Colors, shortcuts and the enabled flag are read at bind time, so a rebind picks up
            // any change to them.
            this.themePreview.setWorkspaceShortcuts(this.workspaceShortcuts.getShortcuts(), true, settings.isWorkspaceShortcutsEnabled());
        }
    }

    public ThemePreviewPreference(SettingsHost host)
    {
        super(host, ThemePreviewHolder.class, LayoutIds.view_theme_preview);

        this.setHeight(host.getResources().getDimensionPixelSize(DimenRes.theme_preview_height));
    }
}
