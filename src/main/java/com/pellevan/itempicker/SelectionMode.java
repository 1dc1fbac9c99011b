package com.pellevan.itempicker;

/**
 * Selection mode options
 */
public enum  SelectionMode {
    /**
     * Ordinals travel in extra_selection_mode, so reordering these changes the meaning of values
     * callers pass.
     */
    MULTI,
    SINGLE
}
