/*
 * Holds the same contract constants, with the same names and values, as
 * AdaptivePackContentProviderTypes, plus the two helpers IconPackContentProvider uses to build
 * drawable resource rows. getDrawableValue turns a resource name into a "<type>:<value>" layer
 * string. join flattens category and label arrays into one cell.
 */
package com.belrero.adaptiveiconpack.contentprovider;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Keep;

public class IconPackContentProviderTypes {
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

    @Keep
    public static final String VERIFIED_TYPE_VALID = "com.belrero.adaptiveiconpack";

    @Keep
    public static final String VERIFIED_TYPE_UNKNOWN = "com.belrero.adaptiveiconpack.contentprovider";

    @Keep
    public static final String VERIFIED_TYPE_INVALID = "com.belrero.adaptiveiconpack.api";

    /**
     * Joins with commas, deciding on the text built so far rather than the index. An empty array
     * gives "", ["a","b"] gives "a,b" and ["a","","b"] gives "a,,b". Leading empty strings leave
     * no separator behind, so ["","a"] gives "a". A null element appends the text "null".
     */
    public static String join(String[] values) {
        String packageName = "";
        if (values.length > 0) {
            int length = values.length;
            for (int i = 0; i < length; i++) {
                String drawableName = values[i];
                if (!TextUtils.isEmpty(packageName)) {
                    packageName += ",";
                }
                packageName += drawableName;
            }
        }
        return packageName;
    }

    // Resolves a resource name to "d:<id>", "c:<color>" or "m:<id>", or null if not found
    public static String getDrawableValue(Resources res, String packageName, String drawableName) {
        // getIdentifier returns 0 when a name is absent, so each "> 0" test moves on to the next
        // type. Drawable is tried before color and color before mipmap, and the first hit wins.
        int drawableId = res.getIdentifier(drawableName, "drawable", packageName);
        if (drawableId > 0) {
                return "d:" + drawableId;
            }

        int colorId = res.getIdentifier(drawableName, "color", packageName);
        if (colorId > 0) {
                // Unlike the other two branches, this returns the resolved color value rather than
                // the resource id, for example "c:-65536" for opaque red.
                return "c:" + res.getColor(colorId);
            }

        int iconId = res.getIdentifier(drawableName, "mipmap", packageName);
        if (iconId > 0) {
                return "m:" + iconId;
            }

        // Null here makes the provider drop the whole row for that icon.
        return null;
    }
}
