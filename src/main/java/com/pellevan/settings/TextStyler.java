package com.pellevan.settings;

import android.widget.TextView;

/**
 * Applies a style to a text view.
 */
public interface TextStyler {
    /**
     * Implementations apply the style resource stylResId to the given view.
     */
    void applyStyle(TextView tv, int stylResId);
}
