package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/**
 * Loads a font from a .ttf file: a path on the device, or else a file in the app's assets.
 */
public final class FontFileLoader {

    private FontFileLoader() {
    }

    public static Typeface load(Context context, String path) {
        File file = new File(path);
        if (file.isFile()) {
            return Typeface.createFromFile(file);
        }
        return Typeface.createFromAsset(context.getAssets(), path);
    }
}
