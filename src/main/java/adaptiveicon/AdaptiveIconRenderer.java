/*
 * Turns a foreground/background drawable pair into an IconLayers value and draws it into a square
 * bitmap, masked to an IconMask shape id. layerIcon rasterizes both layers at one size. renderIcon
 * and renderIconAuto then wrap the layers in a BaseBadgeDrawable and rasterize that. The shape
 * comes from the caller, or from the ColorExtractor's default in renderIconAuto.
 */
package adaptiveicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.badge.BaseBadgeDrawable;

import common.core.graphics.BitmapUtils;

import iconpack.ColorExtractor;

public class AdaptiveIconRenderer {

    /**
     * The IconMask.forShape id of each mask name that IconPackApplier sends, in the names' order:
     * circle, square, rounded_square, squircle and teardrop. Shape 4 is a second circle and has no
     * name.
     */
    public final static int[] INDICES = {0, 1, 2, 3, 5};

    private final ColorExtractor colorExtractor;

    private final Context context;

    public AdaptiveIconRenderer(Context context, ColorExtractor colorExtractor) {
        // Keeps the application context so the renderer does not hold on to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
        this.colorExtractor = colorExtractor;
    }

    /**
     * A size of 0 means use the foreground bitmap's shorter side, so a 192x160 foreground gives
     * 160; any other size is returned as it is.
     */
    private int resolveSize(IconLayers result, int size) {
        if (size == 0) {
            Bitmap lForeground = result.foreground;
            size = Math.min(lForeground.getWidth(), lForeground.getHeight());
        }
        return size;
    }

    public Bitmap renderIconAuto(IconLayers result, int size) {
        int resolvedSize = resolveSize(result, size);
        int shape = colorExtractor.getDefaultShape();
        return renderIcon(result, resolvedSize, shape);
    }

    public Bitmap renderIcon(IconLayers result, int size, int shape) {
        BaseBadgeDrawable adaptiveIconDrawable = new BaseBadgeDrawable(result, context, shape);
        size = resolveSize(result, size);
        return BitmapUtils.drawableToBitmap(adaptiveIconDrawable, size, size);
    }

    public IconLayers layerIcon(Drawable foreground, Drawable background, int size) {
        Bitmap fgIcon = BitmapUtils.drawableToBitmap(foreground, size, size);
        // A plain color background needs no bitmap, so the layers keep only its color. Any other
        // drawable is rasterized at the same size, and the color extracted from it is kept beside
        // the bitmap.
        if (background instanceof ColorDrawable) {
            return new IconLayers(fgIcon,
                    ((ColorDrawable) background).getColor());
        } else {
            Bitmap bgIcon = BitmapUtils.drawableToBitmap(background, size, size);
            int defaultColor = colorExtractor.extractColor(bgIcon);
            return new IconLayers(fgIcon, bgIcon, defaultColor);
        }
    }

    public BaseBadgeDrawable createRenderer(IconLayers tmpIcon, int shape) {
        return new BaseBadgeDrawable(tmpIcon, context, shape);
    }

}
