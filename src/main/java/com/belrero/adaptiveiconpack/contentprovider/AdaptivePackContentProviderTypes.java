/*
 * Defines the column names, selection strings, separators and handshake values of the icon pack
 * provider's query contract, plus two parsers for values in that format.
 * IconPackContentProvider.query matches a client's selection against these SELECTION_ constants
 * exactly. The drawable layer values it returns take the "<type>:<value>" shape that isValidLayer
 * checks.
 */
package com.belrero.adaptiveiconpack.contentprovider;

import androidx.annotation.Keep;

public class AdaptivePackContentProviderTypes {
    @Keep
    public static final String COLUMN_COMPONENT_NAME = "componentName";

    @Keep
    public static final String COLUMN_DRAWABLE_PREFIX = "drawable_prefix";

    @Keep
    public static final String COLUMN_VERIFIED = "provider";

    @Keep
    public static final String COLUMN_DRAWABLE = "drawable";

    @Keep
    public static final String COLUMN_DRAWABLE_LABELS = "labels";

    @Keep
    public static final String COLUMN_DRAWABLE_CATEGORIES = "drawable_categories";

    @Keep
    public static final String COLUMN_DRAWABLE_BACKGROUND_RES = "drawable_bg_res";

    @Keep
    public static final String COLUMN_DRAWABLE_FOREGROUND_RES = "drawable_fg_res";

    /**
     * Each SELECTION_ string is compared verbatim in a switch, so a client must send it character
     * for character, for example "componentName = ?". The "?" is never substituted; the provider
     * reads selectionArgs directly.
     */
    @Keep
    public static final String SELECTION_CALENDAR_COMPONENT_NAME =
            "calendarComponentName LIKE ?";

    @Keep
    public static final String SELECTION_COMPONENT_NAME = COLUMN_COMPONENT_NAME + " = ?";

    @Keep
    public static final String SELECTION_DRAWABLE = COLUMN_DRAWABLE + " = ?";

    @Keep
    public static final String SELECTION_DRAWABLE_MAPPING = "drawableMapping LIKE ?";

    @Keep
    public static final String SELECTION_HANDSHAKE = "handshake = ?";

    @Keep
    public static final String STRING_SEPARATOR = ",";

    @Keep
    public static final String DRAWABLE_TYPE_SEPARATOR = ":";

    @Keep
    public static final String DRAWABLE_TYPE_DRAWABLE = "d";

    @Keep
    public static final String DRAWABLE_TYPE_COLOR = "c";

    @Keep
    public static final String DRAWABLE_TYPE_MIPMAP = "m";

    /**
     * The handshake query returns exactly one of these three values, chosen by whether the bitmap
     * cache reports verified as true, null or false.
     */
    @Keep
    public static final String VERIFIED_TYPE_VALID = "com.belrero.adaptiveiconpack";

    @Keep
    public static final String VERIFIED_TYPE_UNKNOWN = "com.belrero.adaptiveiconpack.contentprovider";

    @Keep
    public static final String VERIFIED_TYPE_INVALID = "com.belrero.adaptiveiconpack.api";

    /**
     * Splits a comma-separated list. "a,b" gives ["a","b"] and "a" gives ["a"]. String.split drops
     * trailing empty pieces, so "a," gives ["a"].
     */
    public static String[] parseList(String value) {
        return value.contains(STRING_SEPARATOR) ? value.split(STRING_SEPARATOR) : new String[]{value};
    }

    // Checks for a "<type>:<value>" string with a known drawable type and a non-empty value
    public static boolean isValidLayer(String value) {
        boolean valid = false;
        if (value == null) {
            return false;
        } else if (!value.contains(DRAWABLE_TYPE_SEPARATOR)) {
            return false;
        } else {
            // The limit of -1 keeps trailing empty strings, so "c:" splits to ["c",""] and fails
            // the length check instead of throwing on parts[1]. With "c:-65536" the type is "c"
            // and the value is non-empty, so it is valid; "x:1" fails on the type.
            String[] parts = value.split(DRAWABLE_TYPE_SEPARATOR, -1);
            String type = parts[0];
            if (type.equals(DRAWABLE_TYPE_COLOR) || type.equals(DRAWABLE_TYPE_DRAWABLE) || type.equals(DRAWABLE_TYPE_MIPMAP)) {
                if (parts[1].length() > 0) {
                    valid = true;
                }

                return valid;
            }

            return false;
        }
    }
}
