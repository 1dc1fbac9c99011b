package com.belrero.itempicker.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wrap your own custom layout for using in ItemPicker
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {

    // ====================================================>
    // Core
    // ====================================================>

    public PlainViewHolder(View view) {
        // Looks up no child views; items bound to it work on itemView directly.
        super(view);
    }

}
