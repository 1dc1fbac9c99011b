package common.core.graphics;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Tint filters: the drawn shape keeps its alpha and takes the given colour. The tree named this
 * class under several packages and the one method under three names; all are served here.
 */
public final class ColorFilterUtil {

    private ColorFilterUtil() {
    }

    public static ColorFilter createColorFilter(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static ColorFilter fromColor(int color) {
        return createColorFilter(color);
    }

    public static ColorFilter createFilter(int color) {
        return createColorFilter(color);
    }
}
