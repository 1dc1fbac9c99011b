package common.core.graphics;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Tint filters: the drawn shape keeps its alpha and takes the given colour. The tree named this
 * class under several packages; all are served here.
 */
public final class ColorFilterUtil {

    private ColorFilterUtil() {
    }

    public static ColorFilter createColorFilter(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
