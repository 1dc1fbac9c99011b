/*
 * Gives each grid position its span width: default items take one column, and any other view type
 * takes the whole row.
 */
package com.pellevan.itempicker;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span size lookups for the {@link PickerAdapter}
 */
public class PickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private PickerDelegate delegate;
    private PickerAdapter adapter;
    private int columns;

    public PickerSpanSizeLookup(PickerDelegate delegate, PickerAdapter adapter, int nColumns) {
        this.delegate = delegate;
        this.adapter = adapter;
        this.columns = nColumns;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the adapter's item list, so lookups only work once items are set. With 3 columns,
        // three default items share a row, while a custom item fills a row alone.
        int viewType = adapter.getItemViewType(position);
        if (viewType == 0) { // Default view
            return 1;
        } else { // Custom view, takes the full row
            delegate.configureSpan(viewType, columns);
            return columns;
        }
    }
}
