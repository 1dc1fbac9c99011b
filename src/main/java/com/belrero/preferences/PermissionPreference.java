/*
 * A settings row with its own button. The holder sends taps on that button to the item's
 * onItemClick. The builder turns off row highlighting and sets a fixed height from a dimension
 * resource.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import android.view.View;

import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class PermissionPreference extends SettingsItem
{
    public static class PermissionHolder extends ItemViewHolder
    {
        PermissionHolder(View itemView) {
            super(itemView);
            permissionButton = itemView.findViewById(ViewIds.button);
            // The button's taps come to onClick, which hands them to the item.
            permissionButton.setOnClickListener(this);
        }

        private View permissionButton;

        public View getPermissionButton()
        {
            return this.permissionButton;
        }

        @Override
        public void onClick(View v)
        {
            // Compares ids so only clicks from the button reach the item; clicks from any other
            // view using this holder as its listener are ignored.
            if (v.getId() == this.permissionButton.getId())
            {
                this.item.onItemClick(v);
            }
        }
    }

    public static class Builder extends SettingsItemBuilder
    {
        public Builder(SettingsHost host)
        {
            this(new PermissionPreference(host));
        }

        /**
         * Both constructors end here, so an item passed in directly gets the same highlight and
         * height settings.
         */
        public Builder(SettingsItem item)
        {
            super(item);

            this.setHighlightEnabled(false);
            this.setHeight(getResources().getDimensionPixelSize(DimenRes.permission_setting_height));
        }
    }

    protected PermissionPreference(SettingsHost host)
    {
        super(host, PermissionHolder.class, LayoutIds.view_settings_permission);
    }
}
