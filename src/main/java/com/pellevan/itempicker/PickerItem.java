package com.pellevan.itempicker;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Represents a picker item which could be treated with the Picker.
 */
public abstract class PickerItem {

    protected boolean checkboxVisible = true;

    /**
     * @return the icon to be shown in the item
     */
    public Drawable getIcon() {
        return null;
    }

    /**
     * true tells onBindViewHolder that this item bound a default holder itself. For custom items
     * the return value is ignored.
     */
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        return false;
    }

    /**
     * @return the title of the item
     */
    public CharSequence getTitle() {
        return "";
    }

    public boolean hasCheckbox() {
        return checkboxVisible;
    }

    /**
     * false routes the item to the delegate's view type, its own view holder and a full-row span.
     */
    public boolean isDefaultItem() {
        return true;
    }

    /**
     * @return The value of the item to be returned as a result of selection
     */
    public String getValue() {
        return "";
    }
}
