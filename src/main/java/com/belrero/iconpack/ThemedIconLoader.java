/*
 * Extends IconPack so that a whole-package icon from PackageIconSource takes precedence, with
 * IconPack's lookup as the fallback. Per-component bitmaps come from a CalendarIconCache, go
 * through BitmapTransform, then IconPack's composeIcon at a 0.725 scale, over a round base
 * background when that resource decodes.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrero.bitmap.BitmapTransform;

public class ThemedIconLoader extends IconPack {
    final PackageIconSource packageIcons;
    final BitmapTransform bitmapProcessor;
    final CalendarIconCache themedIconSource;

    ThemedIconLoader(Context context, IconPackId packId, int density, boolean applyMask, boolean addBackground, CalendarIconCache themedCache) {
        super(context, packId, density, applyMask, addBackground, context.getResources());
        IconPackComponent component = IconPackLocator.getIconPackManager(context);
        this.packageIcons = component.getPackageIconSource();
        this.bitmapProcessor = component.getLoader().getIconSource();
        // Reuses a supplied cache; otherwise builds one told whether package icons are available.
        this.themedIconSource = themedCache == null ? new CalendarIconCache(context, false, this.packageIcons.isAvailable(), density) : themedCache;
        this.state.scaleEnabled = true;
        this.state.iconScale = 0.725f;
        Bitmap back = BitmapFactory.decodeResource(this.resources, DrawableIds.ic_round_base);
        if (back != null) {
            this.state.background = new IconVariants(this, back);
        }
    }

    @Override
    public Bitmap getIcon(ComponentName key, boolean silent) {
        // A package-level icon applies to every component of that package; silent only matters on
        // the fallback path.
        Bitmap icon = this.packageIcons.getPackageIcon(key.getPackageName());
        if (icon != null) {
            return icon;
        }
        return super.getIcon(key, silent);
    }

    @Override
    public Bitmap composeIcon(Bitmap src, float iconScale) {
        if (src != null) {
            this.bitmapProcessor.transformWithFlags(src, true, false);
        }
        return super.composeIcon(src, iconScale);
    }

    @Override
    public Bitmap getComponentBitmap(ComponentName cn) {
        // Returns null when the cache has no bitmap for this component, so composeIcon is only
        // reached with a non-null source.
        Bitmap bitmap = this.themedIconSource.getIcon(this.context, cn, true);
        if (bitmap != null) {
            return composeIcon(bitmap, this.state.iconScale);
        }
        return null;
    }

    public interface PackageIconSource {
        Bitmap getPackageIcon(String packageName);

        boolean isAvailable();
    }
}
