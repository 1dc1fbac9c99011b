/*
 * Callback for a size change or a changed item range.
 */
package com.pellevan.settings;

public interface SizeListener {
    void onSizeChanged();
    void onItemRangeChanged(int start, int size);
}
