/*
 * Turns an icon pack's parsed state into icon-sized bitmaps and adaptive layer sets for app
 * components. A component maps to a drawable name through IconPackState: directly, by its package,
 * or by a date prefix plus the day of month. The name resolves first to a themedDrawables entry,
 * rendered from its layer strings, and otherwise to a drawable resource in the pack's package.
 * Resource bitmaps may pass through composeIcon's filters, background, mask and overlay, then get
 * scaled so their shorter side is iconSize. Through decodeScaled, the pack also supplies the
 * bitmaps for its background, mask and overlay variants.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;


import common.core.graphics.BitmapUtils;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.IconLayers;

import java.util.HashMap;

public class IconPack implements IconVariants.IconBitmapSource {
    /**
     * Counts live instances for logging only: the constructor increments it and release decrements
     * it.
     */
    private static int instanceCount = 0;
    /**
     * Shared by all instances when drawing overlays; this class sets no options on it.
     */
    static Paint overlayPaint = new Paint();
    /**
     * Used by toBitmap and createAdaptiveDrawable; this class never assigns it, so it has to be
     * supplied from outside.
     */
    protected AdaptiveIconRenderer iconFactory;
    boolean loadAdaptive;
    boolean resizeIcons;
    final IconPackState state;
    final IconPackId iconPackId;
    Context context;
    Resources resources;
    /**
     * Holds one mask paint per mask bitmap, keyed by the bitmap object, so createMaskPaint's pixel
     * analysis runs once per mask.
     */
    HashMap<Bitmap, Paint> maskPaints = new HashMap<>();
    /**
     * Density stamped on bitmaps that getScaledBitmap resizes; it comes from the app context's
     * display, not from the pack resources.
     */
    int densityDpi;
    int iconSize;
    String packageName;

    IconPack(Context context, IconPackId iconPackId, int iconSize, boolean loadAdaptive, boolean resizeIcons, Resources resources) {
        this.context = context;
        this.iconSize = iconSize;
        this.iconPackId = iconPackId;
        this.packageName = iconPackId.packageName;
        this.loadAdaptive = loadAdaptive;
        this.resizeIcons = resizeIcons;
        // state gets this pack as its bitmap source, so the variants created by setBackground,
        // setMask and setOverlay decode through decodeScaled.
        this.state = new IconPackState(this);
        this.resources = resources;
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;

        IconPackComponent iconPackManager = IconPackLocator.getIconPackManager(context);
        // The pack is handed to the component's injector only after all its fields are set.
        iconPackManager.injectIconPack(this);

        instanceCount++;
        Log.d("IconPack", "IconPack() - create sInstanceCount=" + instanceCount);
    }

    @Override
    public Bitmap decodeScaled(int resId) {
        // Without options, decodeResource applies density scaling, unlike loadBitmapResource. It
        // returns null for missing or non-bitmap resources.
        Bitmap bmp = BitmapFactory.decodeResource(resources, resId);
        if (bmp != null) {
            return scaleToIconSize(bmp);
        }
        return null;
    }

    /**
     * With searchPack set, the date-prefixed name is tried first. Otherwise, or when that yields
     * nothing, the component's mapped name is used, falling back to its package mapping. An
     * unmapped component ends as null in loadBitmapByName.
     */
    public Bitmap getIcon(ComponentName componentName, boolean searchPack) {
        if (searchPack) {
            Bitmap bitmap = getComponentBitmap(componentName);
            if (bitmap != null) {
                return bitmap;
            }
        }
        String drawableName = state.getDrawableName(componentName, true);
        return loadBitmapByName(drawableName);
    }

    @Override
    public Bitmap scaleToIconSize(Bitmap bitmap) {
        // The target is square, so a 192x256 source becomes 96x128 at iconSize 96 (see
        // getScaledBitmap).
        return getScaledBitmap(bitmap, this.iconSize, this.iconSize, this.densityDpi);
    }

    // Applies the pack's filters, then places the icon on the background, cuts it with the mask and draws the overlay on top.
    public Bitmap composeIcon(Bitmap bitmap, float scale) {
        Bitmap bg;
        IconFilters.FilterBuffers filterBuffers;
        Canvas canvas;
        Bitmap mask;
        Bitmap createScaledBitmap;
        int iconWidth;
        int iconHeight;
        Canvas bitmapCanvas;

        // Filter ops run first; a null result keeps the original bitmap.
        filterBuffers = state.iconMaskConfig;
        if (filterBuffers != null) {
            Bitmap appliedBitmap = IconFilters.applyOps(bitmap, densityDpi, filterBuffers);
            if (appliedBitmap != null) {
                bitmap = appliedBitmap;
            }
        }
        // A background variant is picked on each call. Without a background, the filtered icon is
        // returned as is, unmasked and unscaled.
        if (state.background != null) {
            bg = state.background.pickRandomBitmap();
        } else {
            bg = null;
        }

        if (bg != null) {
            // All drawing targets bg2, the result of copyMutable, and bg2 is what gets returned.
            Bitmap bg2 = BitmapUtils.copyMutable(bg);

            int bgWidth = bg2.getWidth();
            int bgHeight = bg2.getHeight();
            // aspect makes scale relative to the background. Example: a background 192 wide, an
            // icon 96 wide and scale 0.8 give bitmapScale 1.6, an icon of 153x153, and left =
            // (192-153)/2 = 19 after truncation.
            float aspect = (float) bgWidth / bitmap.getWidth();

            float bitmapScale = scale * aspect;
            canvas = new Canvas(bg2);
            // When bitmapScale is within 0.001 of 1, the icon is drawn at its own size without
            // resampling.
            if (!(Math.abs(bitmapScale - 1.0f) > 0.001f)) {
                iconWidth = 0;
                iconHeight = 0;
                createScaledBitmap = null;
            } else {
                iconWidth = (int) (bitmap.getWidth() * bitmapScale);
                iconHeight = (int) (bitmap.getHeight() * bitmapScale);
                try {
                    createScaledBitmap = Bitmap.createScaledBitmap(bitmap, iconWidth, iconHeight, true);
                } catch (OutOfMemoryError e) {
                    Log.d("IconPack", e.getLocalizedMessage(), e);
                    createScaledBitmap = null;
                }
            }
            if (createScaledBitmap == null) {
                iconWidth = bitmap.getWidth();
                iconHeight = bitmap.getHeight();
            } else {
                bitmap = createScaledBitmap;
            }
            // The mask is drawn into the icon itself, so the icon must be mutable.
            if (!bitmap.isMutable()) {
                bitmap = BitmapUtils.copyMutable(bitmap);
            }
            int left = (int) ((bgWidth - iconWidth) / 2.0f);
            int top = (int) ((bgHeight - iconHeight) / 2.0f);

            bitmapCanvas = new Canvas(bitmap);
            if (state.mask != null) {
                mask = state.mask.pickRandomBitmap();
            } else {
                mask = null;
            }
            if (mask != null) {
                Paint paint = maskPaints.get(mask);
                if (paint == null) {
                    paint = createMaskPaint(mask);
                    maskPaints.put(mask, paint);
                }
                // The mask is offset by -left, -top so that, being sized like the background, it
                // lines up with where the icon will sit on it.
                bitmapCanvas.drawBitmap(mask, -left, -top, paint);
            }
            canvas.drawBitmap(bitmap, left, top, null);
            if (state.overlay != null) {
                Bitmap overlayBitmap = state.overlay.pickRandomBitmap();
                if (overlayBitmap != null) {
                    // The overlay is drawn at the background's origin, on top of the placed icon.
                    canvas.drawBitmap(overlayBitmap, 0f, 0f, overlayPaint);
                }
            }
            return bg2;
        }
        return bitmap;
    }

    /**
     * A mask without color that passes hasGrayAlpha keeps the icon only where the mask is opaque
     * (DST_IN). Any other mask erases the icon where it is opaque (DST_OUT).
     */
    private Paint createMaskPaint(Bitmap mask) {
        Paint paint = new Paint();
        boolean hasColor = BitmapUtils.hasColor(mask);
        boolean hasGrayAlpha = false;

        if (!hasColor && BitmapUtils.hasGrayAlpha(mask, 8)) {
            hasGrayAlpha = true;
        }

        paint.setXfermode(new PorterDuffXfermode(hasGrayAlpha ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.DST_OUT));
        return paint;
    }

    /**
     * Scales uniformly so the shorter source side meets its target; a 256x256 source with target
     * 96 uses ratio 2.667 and gives 96x96. When it resizes, the source is recycled, so callers
     * must use only the returned bitmap. If either side rounds to its old size, the original is
     * returned untouched.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, int width, int height, int densityDpi) {
        float ratio;
        int scaledWidth;
        int scaledHeight;
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        if (srcWidth < srcHeight) {
            ratio = (float) srcWidth / (float) width;
        } else {
            ratio = (float) srcHeight / (float) height;
        }
        scaledWidth = (int) Math.rint(srcWidth / ratio);
        scaledHeight = (int) Math.rint(srcHeight / ratio);
        if (scaledWidth != srcWidth && scaledHeight != srcHeight) {
            Log.d("IconPack", "getScaledBitmap() [width] from " + srcWidth + " to " + scaledWidth + ", [height] from " + srcHeight + " to " + scaledHeight);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            scaled.setDensity(densityDpi);
            Log.d("IconPack", "recycle - " + bitmap.toString());
            bitmap.recycle();
            return scaled;
        }
        return bitmap;
    }

    public Bitmap toBitmap(IconLayers iconLayers) {
        // renderIconAuto renders at iconSize; getScaledBitmap then resizes the result only if its
        // shorter side differs from iconSize.
        return scaleToIconSize(iconFactory.renderIconAuto(iconLayers, iconSize));
    }

    // Parses "<type>:<value>", where type "c" is a color and "d" or "m" a drawable resource id.
    Drawable parseDrawable(String str) {
        int parseInt;
        if (!str.contains(":")) {
            return null;
        }
        String[] split = str.split(":");
        if (split.length < 2) {
            return null;
        }
        String s = split[0];
        // 65535 marks that no type matched; each hashCode test is only a shortcut before the
        // equals check.
        char c = 65535;
        int hashCode = s.hashCode();
        if (hashCode != 99) {
            if (hashCode != 100) {
                if (hashCode == 109 && s.equals("m")) {
                    c = 2;
                }
            } else if (s.equals("d")) {
                c = 1;
            }
        } else if (s.equals("c")) {
            c = 0;
        }
        if (c != 0) {
            if (c == 1 || c == 2) {
                // "d" and "m" are handled alike. Integer.valueOf throws NumberFormatException for
                // a non-numeric value, and this method does not catch it.
                parseInt = Integer.valueOf(split[1]);
                try {
                    // A missing resource id gives null rather than an exception.
                    return resources.getDrawable(parseInt);
                } catch (Resources.NotFoundException unused) {
                }
            }
            return null;
        }
        // The color is a decimal ARGB int, so "c:-1" gives opaque white.
        parseInt = Integer.valueOf(split[1]);
        return new ColorDrawable(parseInt);
    }

    public IconPackDrawablesList getAppFilter() {
        return state.getAppFilter();
    }

    public IconLayers getDrawable(ComponentName componentName) {
        String drawableName = state.getDrawableName(componentName, true);
        if (drawableName == null) {
            return null;
        }
        return getThemedDrawable(drawableName);
    }

    private IconLayers getThemedDrawable(String drawableName) {
        IconPackDrawablesList.DrawableItem drawableItem = state.themedDrawables.get(drawableName);
        if (drawableItem != null) {
            return createAdaptiveDrawable(drawableItem);
        }
        return null;
    }

    public IconLayers createAdaptiveDrawable(IconPackDrawablesList.DrawableItem drawableItem) {
        Drawable bg;
        Drawable fg;
        // Both layer strings must be present and must parse, otherwise the result is null and
        // loadBitmapByName falls back to a resource lookup. The layers are built at twice
        // iconSize.
        if (drawableItem.adaptiveForeground == null || drawableItem.adaptiveBackground == null) {
            return null;
        }
        fg = parseDrawable(drawableItem.adaptiveForeground);
        bg = parseDrawable(drawableItem.adaptiveBackground);
        if (fg == null || bg == null) {
            return null;
        }
        return this.iconFactory.layerIcon(bg, fg, this.iconSize * 2);
    }

    public Bitmap loadBitmapResource(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inMutable spares composeIcon a copy before it draws on the bitmap. inScaled false keeps
        // the resource's pixel size, so getScaledBitmap alone sets the final size.
        options.inMutable = true;
        options.inScaled = false;
        Bitmap decodeResource = BitmapFactory.decodeResource(resources, resId, options);
        // BitmapFactory cannot decode non-bitmap resources such as vector or XML drawables; those
        // are drawn into a bitmap through drawableToBitmap instead.
        if (decodeResource == null) {
            Drawable drawable;
            drawable = null;
            try {
                drawable = resources.getDrawable(resId);
            } catch (Resources.NotFoundException ignored) {
            }
            decodeResource = drawable == null ? null : BitmapUtils.drawableToBitmap(drawable);
        }
        if (decodeResource != null) {
            // Composing runs only when scaleEnabled is set, and at scale 1.0 rather than
            // iconScale.
            if (state.scaleEnabled) {
                Bitmap composed = composeIcon(decodeResource, 1.0f);
                if (composed != null) {
                    decodeResource = composed;
                }
            }
            return scaleToIconSize(decodeResource);
        }
        return null;
    }

    public Bitmap getComponentBitmap(ComponentName componentName) {
        Bitmap loadBitmapByName;
        // Uses only the date-prefix table; a component without a prefix returns null.
        String drawableName = getDrawableName(componentName);
        if (drawableName != null) {
            loadBitmapByName = loadBitmapByName(drawableName);
        } else {
            loadBitmapByName = null;
        }
        return loadBitmapByName;
    }

    public Bitmap scaleBitmap(Bitmap bitmap) {
        // Uses the pack's iconScale, unlike loadBitmapResource.
        return composeIcon(bitmap, state.iconScale);
    }

    public Bitmap getBitmapForEntry(IconPackDrawablesList.DrawableItem drawableItem) {
        Bitmap bitmap;
        if (drawableItem != null) {
            // A positive resId wins over drawableName; an item with neither, or a null item,
            // yields null.
            if (drawableItem.resId > 0) {
                return loadBitmapResource(drawableItem.resId);
            }
            if (drawableItem.drawableName != null) {
                bitmap = loadBitmapByName(drawableItem.drawableName);
                return bitmap;
            }
        }
        bitmap = null;
        return bitmap;
    }

    public Bitmap loadBitmapByName(String drawableName) {
        IconPackDrawablesList.DrawableItem drawableItem;
        if (drawableName == null) {
            return null;
        }
        Bitmap b;
        // A themed entry with both layers takes precedence. An entry with a missing or unparseable
        // layer falls through to the resource of the same name.
        drawableItem = state.themedDrawables.get(drawableName);
        if (drawableItem != null) {
            IconLayers layers = createAdaptiveDrawable(drawableItem);
            if (layers != null) {
                Log.d("IconPack", "Got themed drawable for " + drawableName);
                b = toBitmap(layers);
                return b;
            }
        }
        int resId;
        // getIdentifier returns 0 when the pack has no drawable of that name.
        resId = resources.getIdentifier(drawableName, "drawable", packageName);
        if (resId != 0) {
            return loadBitmapResource(resId);
        }
        return null;
    }

    public boolean hasThemedIcons() {
        IconPackDrawablesList appFilter = state.getAppFilter();
        // Scans every category and returns true at the first item that has adaptive layers.
        for (int i = 0; i < appFilter.getCategoryCount(); i++) {
            for (IconPackDrawablesList.DrawableItem drawableItem : appFilter.getCategory(i).getItems()) {
                if (drawableItem.hasAdaptiveLayers()) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getDrawableName(ComponentName componentName) {
        String str = this.state.drawablePrefixes.get(componentName);
        if (str != null) {
            // The prefix from loadDrawablePrefixes gets the current day of month from
            // CalendarIconCache appended.
            return str + CalendarIconCache.getDayOfMonth();
        }
        return null;
    }

    public IconLayers getComponentDrawable(ComponentName componentName) {
        String drawableName = getDrawableName(componentName);
        if (drawableName != null) {
            return getThemedDrawable(drawableName);
        }
        return null;
    }

    public void release() {
        // Only lowers the instance count; this method frees no bitmaps or cached paints.
        instanceCount--;
    }

    @Override
    public String toString() {
        return iconPackId.toString();
    }
}
