package iconpack;

import android.graphics.Bitmap;

/**
 * Picks a representative color from a background bitmap.
 */
public interface ColorExtractor {

    /**
     * The IconMask.forShape id used when an icon is rendered without a shape being given.
     */
    int getDefaultShape();

    int extractColor(Bitmap bitmap);

}
