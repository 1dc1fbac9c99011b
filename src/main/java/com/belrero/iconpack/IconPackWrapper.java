/*
 * Wraps another IconPack under a different id and passes through only the date-prefix lookups,
 * getComponentBitmap and getComponentDrawable. Other lookups return null, and composeIcon and
 * scaleBitmap return their input unchanged. The state created by the super constructor is never
 * filled by this class; the wrapped pack keeps the parsed data.
 */
package com.belrero.iconpack;

import android.content.ComponentName;
import android.graphics.Bitmap;

import adaptiveicon.IconLayers;

public class IconPackWrapper extends IconPack {
    private final IconPack wrapped;

    IconPackWrapper(IconPackId iconPackId, IconPack iconPack) {
        // The super constructor runs in full, so the wrapper counts as an instance and is injected
        // like any pack. Its context, size, flags and resources are taken from the wrapped pack.
        super(iconPack.context, iconPackId, iconPack.iconSize, iconPack.loadAdaptive, iconPack.resizeIcons, iconPack.resources);
        wrapped = iconPack;

        IconPackComponent iconPackManager = IconPackLocator.getIconPackManager(context);
        iconPackManager.getLoader();
    }

    @Override
    public IconLayers getDrawable(ComponentName componentName) {
        return null;
    }

    @Override
    public IconLayers createAdaptiveDrawable(IconPackDrawablesList.DrawableItem drawableItem) {
        return null;
    }

    @Override
    public Bitmap getIcon(ComponentName componentName, boolean searchPack) {
        return null;
    }

    @Override
    public Bitmap loadBitmapResource(int resId) {
        return null;
    }

    @Override
    public Bitmap getComponentBitmap(ComponentName componentName) {
        // Delegated so that the wrapped pack's prefix table and resources are used rather than
        // this wrapper's empty state.
        return wrapped.getComponentBitmap(componentName);
    }

    @Override
    public Bitmap scaleBitmap(Bitmap bitmap) {
        return bitmap;
    }

    @Override
    public Bitmap composeIcon(Bitmap bitmap, float scale) {
        return bitmap;
    }

    @Override
    public Bitmap getBitmapForEntry(IconPackDrawablesList.DrawableItem drawableItem) {
        return null;
    }

    @Override
    public Bitmap loadBitmapByName(String drawableName) {
        return null;
    }

    @Override
    public Bitmap toBitmap(IconLayers iconLayers) {
        return null;
    }

    @Override
    public IconLayers getComponentDrawable(ComponentName componentName) {
        return wrapped.getComponentDrawable(componentName);
    }

    @Override
    public void release() {
        // Lowers both counts, since constructing the wrapper added one of its own.
        super.release();
        wrapped.release();
    }
}
