package com.belrero;

import android.view.ViewGroup;

/**
 * Row heights that a screen passes to SettingsItemBuilder.setHeight by name.
 */
public final class ItemHeight {
    /**
     * Sized by the row's content: its text container gets vertical padding instead of a fixed row height.
     */
    public static final int MEDIUM = ViewGroup.LayoutParams.WRAP_CONTENT;

    private ItemHeight() {
    }
}
