package com.pellevan.settings.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the {@link RecyclerView.ViewHolder} of a settings item.
 *
 */

public abstract class ItemAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Create the viewHolder to use for this Item.
     * @param inflater a {@link LayoutInflater} to inflate views
     * @param container the parent view group
     * @return the ViewHolder
     */
    public abstract T createViewHolder(LayoutInflater inflater, ViewGroup container);

    /**
     * Bind the caller Item to the given ViewHolder.
     * @param viewHolder the ViewHolder returned from {@link #createViewHolder(LayoutInflater, ViewGroup)}.
     * @param key The key of the Item
     */
    public abstract void bindItem(T viewHolder, String key);

    /**
     * @return true if this item should be enabled, default true
     */
    public boolean isEnabled() {
        // Default for every adapter; a subclass that yields no usable row, such as
        // NullItemAdapter, overrides this to return false.
        return true;
    }

    /**
     * @return false if this item should be hidden, default true
     */
    public boolean isVisible() {
        // Independent of isEnabled, so an item may be visible yet disabled.
        return true;
    }
}
