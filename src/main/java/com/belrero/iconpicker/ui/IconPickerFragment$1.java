/*
 * Handles clicks on the picker's icon views by reading the clicked view's catalog entry tag and,
 * if that entry has an icon and a listener is set, passing the fragment's icon pack, the entry and
 * its adaptive shape to it.
 */
package com.belrero.iconpicker.ui;

import android.view.View;

import o.IconCatalog;

public final class IconPickerFragment$1 implements View.OnClickListener
{
    private IconPickerFragment fragment;
    
    @Override
    public final void onClick(final View view) {
        final IconPickerFragment pickerFragment = this.fragment;
        final IconCatalog.Entry entry;

        // Views with no tag are ignored, and a tag of any other type makes the cast throw.
        if ((entry = (IconCatalog.Entry)view.getTag()) != null) {
            if (entry.icon != null) {
                if (pickerFragment.iconListener != null) {
                    pickerFragment.iconListener.onIconSelected(pickerFragment.iconPack, entry, pickerFragment.adaptiveShape);
                }
            }
        }
    }

    IconPickerFragment$1(final IconPickerFragment fragment) {
        this.fragment = fragment;
    }

    public void citrus() {}
}
