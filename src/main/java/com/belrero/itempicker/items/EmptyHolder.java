/*
 * Bare holder that caches no child views; items bind straight into its itemView.
 */
package com.belrero.itempicker.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
