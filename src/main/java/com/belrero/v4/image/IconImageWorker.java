package com.belrero.v4.image;

import android.content.Context;

/**
 * The image worker of the icon picker's grids: it loads the icons of a pack, rendered with the
 * shape set by setImageIndex. Icons are rendered at the pack's own size, so the picker's icon
 * size that the callers hand in is not used here.
 */
public class IconImageWorker extends ImageWorker {

    /**
     * @param imageSize the picker's icon size, in pixels
     */
    public IconImageWorker(Context context, int imageSize) {
        super(context);
    }

    /**
     * Takes the picker's icon size, in pixels.
     */
    public void applyImageIndex(int imageSize) {
    }
}
