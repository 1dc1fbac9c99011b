/*
 * Group-title settings item whose view holder, when built, looks up the row's title text view and
 * help icon by their SettingsR ids.
 */
package com.pellevan.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.SettingsR;

public final class SettingsItemGroupTitle extends SettingsItem {

    public static class ViewHolder extends SettingsItem.BaseViewHolder {

      private final TextView title;
      private final ImageView helpIcon;

      protected ViewHolder(View itemView) {
          super(itemView);
          this.title = itemView.findViewById(SettingsR.id.settings_title);
          this.helpIcon = itemView.findViewById(SettingsR.id.help_icon);
      }
  }

}
