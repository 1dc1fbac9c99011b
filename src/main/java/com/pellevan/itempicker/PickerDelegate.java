package com.pellevan.itempicker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstraction of the item for the picker to be able to have custom layouts
 */
public interface PickerDelegate {

    /**
     * Creates a view holder for the specified view type
     *
     * @param parent        recycler view parent
     * @param viewType      view type
     * @param clickListener the global click listener for the item
     * @return a custom view holder
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, PickerAdapter.ItemClickListener clickListener);

    /**
     * Returns a view type for the items at the specified position
     */
    int getViewType(PickerItem item, int position);

    /**
     * Configures the span for the specified view type
     *
     * @param viewType view type
     * @param span     available span
     */
    int configureSpan(int viewType, int span);

    /**
     * @return The layout resource id to be inflated
     */
    Integer getItemLayoutResId();
}
