/*
 * A settings row for one trigger action. The builder uses the action's label as the title, tints
 * its custom icon with the highlight color, and adds a tinted delete icon as the row's action
 * icon. The holder tags the action icon view with the bound item on every bind, so a recycled
 * view's tag always points at its current item.
 */
package com.belrero.preferences;

import android.view.View;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrero.TriggerAction;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.quickbar.shading.ColorOverlayDrawable;
import com.belrero.quickbar.shading.SolidColorDrawable;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import launcher.graphics.IconBitmapDrawable;

public class ShortcutPreference extends SettingsItem
{
    public static class ShortcutHolder extends ItemViewHolder
    {
        ShortcutHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SettingsItem item)
        {
            super.bind(item);
            this.actionIconView.setTag(item);
        }
    }

    public static class Builder extends SettingsItemBuilder
    {

        public Builder(SettingsHost host, TriggerAction action)
        {
            super(new ShortcutPreference(host, action));

            this.setTitle(action.label);

            Activity activity = host.getActivity();
            Drawable customIcon = new IconBitmapDrawable(action.customIcon.getBitmap(), activity);
            customIcon = tintIcon(customIcon, ContextCompat.getColor(activity, ColorResources.settings_highlight));
            this.setIcon(customIcon);

            Drawable deleteIcon = ContextCompat.getDrawable(activity, DrawableIds.vic_delete);
            deleteIcon = tintIcon(deleteIcon, ContextCompat.getColor(activity, ColorResources.app_shortcut_header_btn_icon_tint));
            item.setActionIcon(deleteIcon);
        }

        // Wraps the icon in a drawable that paints it with the given color
        private Drawable tintIcon(Drawable icon, int tintColor)
        {
            // The wrapper receives the original drawable, and the colors array holds a single
            // entry, the tint color.
            icon = new SolidColorDrawable(icon);
            ((SolidColorDrawable) icon).setColors(new int[]{tintColor});
            return icon;
        }
    }

    /**
     * The action this row shows, fixed at construction.
     */
    public final TriggerAction shortcut;

    protected ShortcutPreference(SettingsHost host, TriggerAction action)
    {
        super(host, ShortcutHolder.class, LayoutIds.view_settings_workspace_shortcut);

        this.shortcut = action;
    }
}
