package common.icon.loader;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Loads app and activity icons as bitmaps (the icon pack app binds s4/AppIconProvider). The tree
 * named this type under several packages; this is the one class they all use.
 */
public abstract class IconLoader {

    /** The icon shown when no other can be loaded. */
    public abstract Bitmap getDefaultBitmap();

    public abstract Bitmap getIcon(Intent intent);

    public abstract Bitmap getIcon(String packageName, int userHandle);

    public abstract Bitmap getActivityIcon(Intent intent);

    /**
     * Hands a bitmap to the loader's pool. This loader keeps no pool, so the bitmap stays with the
     * caller.
     */
    public void put(Bitmap bitmap) {
    }
}
