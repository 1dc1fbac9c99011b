package com.belrero.iconpack.picker;

import android.util.DisplayMetrics;

/**
 * Icon size helpers for loading app icons.
 */
public class IconPickerSizes {
    /**
     * Apps define their launcher icons at 48dp.
     */
    private static final int ICON_SIZE_DEFINED_IN_APP_DP = 48;

    private static final int[] DENSITY_BUCKETS = {
            DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_TV,
            DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_XXHIGH,
            DisplayMetrics.DENSITY_XXXHIGH};

    /**
     * The lowest density whose icons are at least iconSize pixels wide, so icons loaded at it need
     * no upscaling. Example: 96px gives 320 (xhdpi: 48dp = 96px); anything above 192px gives 640.
     */
    public static int scale(int iconSize) {
        for (int density : DENSITY_BUCKETS) {
            if (ICON_SIZE_DEFINED_IN_APP_DP * density / DisplayMetrics.DENSITY_DEFAULT >= iconSize) {
                return density;
            }
        }
        return DisplayMetrics.DENSITY_XXXHIGH;
    }
}
