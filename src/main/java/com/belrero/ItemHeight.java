package com.belrero;

import android.view.ViewGroup;

/**
 * Row heights that a screen passes to SettingsItemBuilder.setHeight by name.
 */
public final class ItemHeight {
    /**
     * As tall as the row's own text, between the small and the full row height.
     */
    public static final int MEDIUM = ViewGroup.LayoutParams.WRAP_CONTENT;

    private ItemHeight() {
    }
}
