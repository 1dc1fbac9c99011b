package com.belrero.v4.image;

import android.content.Context;

/**
 * The image worker of the icon picker's grids: it loads the icons of a pack at the picker's icon
 * size, rendered with the shape set by setImageIndex.
 */
public class IconImageWorker extends ImageWorker {

    private int imageSize;

    /**
     * @param imageSize the size of the icons, in pixels
     */
    public IconImageWorker(Context context, int imageSize) {
        super(context);
        applyImageIndex(imageSize);
    }

    /**
     * Sets the size of the icons to load, in pixels (the picker passes its icon size).
     */
    public void applyImageIndex(int imageSize) {
        this.imageSize = imageSize;
    }
}
