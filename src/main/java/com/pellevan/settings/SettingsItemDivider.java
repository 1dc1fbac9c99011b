/*
 * Divider settings item; its view holder hands the view to the base holder and keeps nothing of
 * its own.
 */
package com.pellevan.settings;

import android.view.View;

public final class SettingsItemDivider extends SettingsItem {
    public static class ViewHolder extends SettingsItem.ViewHolder {

        protected ViewHolder(View view) {
            super(view);
        }
    }
}
