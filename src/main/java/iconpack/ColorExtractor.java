package iconpack;

import android.graphics.Bitmap;

/**
 * Picks a representative color from a background bitmap.
 */
public interface ColorExtractor {

    /**
     * Used when an icon is rendered without an extracted color.
     */
    int getDefaultColor();

    int extractColor(Bitmap bitmap);

}
