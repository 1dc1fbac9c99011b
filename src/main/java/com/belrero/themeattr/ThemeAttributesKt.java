/*
 * Static helpers that look up a theme attribute and turn it into pixels, a color, a color state
 * list or an int, falling back to zero or a caller default when the theme lacks it. The overloads
 * ending in $default, and those with a trailing mask and Object, take a bitmask marking optional
 * arguments to replace. Bit 2 replaces the TypedValue, or the default in the int variant, and bit
 * 4 replaces the color default.
 */
package com.belrero.themeattr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeAttributesKt {

    public static final int resolveAttributeDimensionPixels(Context receiver, int attr) {
        return resolveAttributeDimensionPixels$default(receiver, attr, null, 2, null);
    }

    public static final int resolveAttributeDimensionPixels(Context receiver, int attr, TypedValue typedValue) {
        // resolveAttribute follows references (true), and complexToDimensionPixelSize converts the
        // dimension to whole pixels for the current display metrics; an unresolved attribute gives
        // 0.
        if (receiver.getTheme().resolveAttribute(attr, typedValue, true)) {
            Resources res = receiver.getResources();
            return TypedValue.complexToDimensionPixelSize(typedValue.data, res.getDisplayMetrics());
        }
        return 0;
    }

    public static int resolveAttributeDimensionPixels$default(Context context, int i, TypedValue typedValue, int mask, Object createIndex) {
        if ((mask & 2) != 0 ) {
            typedValue = new TypedValue();
        }
        return resolveAttributeDimensionPixels(context, i, typedValue);
    }

    public static final int resolveAttributeColorOrZero(Context receiver, int attr) {
        // Mask 6 sets bits 2 and 4, so a fresh TypedValue is used and the default becomes 0.
        return resolveAttributeColorOrDefault(receiver, attr, (TypedValue)null, 0, 6, null);
    }

    public static final int resolveAttributeColorOrDefault(Context receiver, int attr, TypedValue typedValue, int defaultValue) {
        if (receiver.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static int resolveAttributeColorOrDefault(Context receiver, int attr, TypedValue typedValue, int defaultValue, int mask, Object obj) {
        return resolveAttributeColorOrDefault(receiver, attr, ((mask & 2) != 0) ? new TypedValue() : typedValue, ((mask & 4) != 0) ? 0 : defaultValue);
    }

    /**
     * Throws an IllegalArgumentException if the attribute resolves to no color state list.
     */
    public static final ColorStateList resolveAttributeColorStateList(Context receiver, int attr) {
        TypedArray array = receiver.getTheme().obtainStyledAttributes(new int[] { attr });
        ColorStateList list = array.getColorStateList(0);
        if (list == null) {
            // The array is recycled on both paths, after the list has been read, because it must
            // not be used once recycled.
            array.recycle();
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        array.recycle();
        return list;
    }

    public static final int resolveAttributeIntOrZero(Context receiver, int attr) {
        return resolveAttributeIntOrDefault(receiver, attr, 0, 2, null);
    }

    public static final int resolveAttributeIntOrDefault(Context receiver, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        boolean exists = receiver.getTheme().resolveAttribute(attr, value, true);
        // Returns the raw data word, which is the value itself for an integer attribute;
        // resolveAttributeIntOrZero reaches here through mask 2 with default 0.
        return exists?value.data:defaultValue;
    }

    public static int resolveAttributeIntOrDefault(Context receiver, int attr, int defaultValue, int mask, Object obj) {
        return resolveAttributeIntOrDefault(receiver, attr, ((mask & 2)!= 0 ? 0 : defaultValue) /* default value */);
    }
}
