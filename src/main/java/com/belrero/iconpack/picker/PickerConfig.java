/*
 * Keeps the app Resources in a process-wide holder and reads the item picker's column count and
 * icon sizes from them. getInstance returns null until init has run. IconPackLoader calls init
 * itself when no instance exists.
 */
package com.belrero.iconpack.picker;

import android.content.Context;
import android.content.res.Resources;

import com.belrero.adaptiveiconpack.R;

public class PickerConfig {
    private static PickerConfig instance;

    private Resources resources;

    PickerConfig(Context context) {
        resources = context.getResources();
    }

    public static void init(Context context) {
        instance = new PickerConfig(context);
    }

    public static PickerConfig getInstance() {
        return instance;
    }

    public int getColumnCount() {
        return resources.getInteger(R.integer.itempicker_n_columns);
    }

    public int getIconSize() {
        return resources.getDimensionPixelSize(R.dimen.itempicker_icon_size);
    }

    /**
     * Doubles the top padding so that it covers both top and bottom, so 8 px of top padding gives
     * 16.
     */
    public int getIconVerticalPadding() {
        return resources.getDimensionPixelSize(R.dimen.itempicker_icon_top_padding) * 2;
    }
}
