/*
 * Binds a folder's name field to its settings item, so each edit of the text is written to the
 * item's title as it happens.
 */
package com.belrero.preferences;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.belrero.injection.LayoutIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

/**
 * The name field of a folder: what the user types becomes the item's title.
 */
public class FolderTitleItem extends SettingsItem {

    static class Holder extends ItemViewHolder implements TextWatcher {

        Holder(View itemView) {
            super(itemView);
            // Registered once, when the holder is created; every later text change then runs
            // afterTextChanged.
            titleView.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // item is null until the holder is bound, and text changes before then are dropped.
            if (item != null) {
                item.setTitle(s.toString());
            }
        }
    }

    public FolderTitleItem(SettingsHost host) {
        super(host, Holder.class, LayoutIds.view_all_apps_folder_title);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
