package com.pellevan.settings.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item adapter that creates no view holder and reports itself as disabled.
 */
public class NullItemAdapter extends ItemAdapter<RecyclerView.ViewHolder> {

    /**
     * Returns no holder, so bindItem has nothing to bind and is left empty.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, String key) {
    }

    @Override
    public boolean isEnabled() {
        // The only adapter here that reports disabled, to go with its null holder.
        return false;
    }
}
