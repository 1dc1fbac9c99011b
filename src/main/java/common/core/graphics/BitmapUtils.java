package common.core.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers shared by the icon pack app and the settings app. The tree named this class under
 * several packages; this is the one class they all use.
 */
public final class BitmapUtils {

    /** Launcher icon size in pixels, set by init; 0 until then. */
    private static int iconSize;

    private BitmapUtils() {
    }

    /**
     * Reads the launcher icon size used by scaleBitmap and for drawables without an intrinsic
     * size.
     */
    public static void init(Context context) {
        iconSize = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size (the icon size when it has none),
     * so callers may recycle the result. Returns null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Draws the drawable into a new width x height ARGB bitmap. Sizes below 1 fall back to the icon
     * size (or 1 px before init).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        int fallback = Math.max(iconSize, 1);
        width = width > 0 ? width : fallback;
        height = height > 0 ? height : fallback;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        android.graphics.Rect oldBounds = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(oldBounds);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Scales the bitmap to the icon size square when it differs; before init it is returned as is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, boolean filter) {
        if (bitmap == null || iconSize <= 0
                || (bitmap.getWidth() == iconSize && bitmap.getHeight() == iconSize)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, filter);
    }

    /**
     * Returns the bitmap in ARGB_8888, copied when its config differs or when a mutable bitmap is
     * asked for and this one is not.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap, boolean mutable) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 || (mutable && !bitmap.isMutable())) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, mutable);
        }
        return bitmap;
    }

    public static Bitmap copyMutable(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * True when some visible pixel has a colour other than black, i.e. the bitmap carries colour
     * and not only an alpha shape.
     */
    public static boolean hasColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0 && (pixel & 0x00FFFFFF) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when some pixel is partly transparent, its alpha more than tolerance away from both 0
     * and 255 (a grey alpha mask).
     */
    public static boolean hasGrayAlpha(Bitmap bitmap, int tolerance) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            int alpha = Color.alpha(pixel);
            if (alpha > tolerance && alpha < 255 - tolerance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Average colour of the visible pixels on a samples x samples grid, fully opaque. A bitmap with
     * no visible sample gives white.
     */
    public static int extractColor(Bitmap bitmap, int samples) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        for (int i = 0; i < samples; i++) {
            int y = (int) ((i + 0.5f) * height / samples);
            for (int j = 0; j < samples; j++) {
                int x = (int) ((j + 0.5f) * width / samples);
                int pixel = bitmap.getPixel(Math.min(x, width - 1), Math.min(y, height - 1));
                if (Color.alpha(pixel) > 127) {
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
        }
        if (count == 0) {
            return Color.WHITE;
        }
        return Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
    }

    /**
     * Writes the bitmap as PNG; false when the file cannot be written.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the bitmap at the uri; null when it cannot be opened or decoded.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in != null ? BitmapFactory.decodeStream(in) : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
