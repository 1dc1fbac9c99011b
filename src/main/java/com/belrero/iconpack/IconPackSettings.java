package com.belrero.iconpack;

import com.belrero.bitmap.BitmapTransform;

import common.icon.loader.IconLoader;

/**
 * The app's icon settings that the packs use: the icon size, the transform applied to composed
 * icons and the app icon loader.
 */
public interface IconPackSettings {
    int getIconSize();

    int getIconCount(boolean tall);

    BitmapTransform getIconSource();

    IconLoader getBitmapCache();
}
