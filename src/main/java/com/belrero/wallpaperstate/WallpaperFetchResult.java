package com.belrero.wallpaperstate;

import android.graphics.drawable.Drawable;

/**
 * The outcome of reading the current wallpaper: its drawable, or none when it cannot be read.
 */
public class WallpaperFetchResult {

    public final Drawable wallpaper;

    public WallpaperFetchResult(Drawable wallpaper) {
        this.wallpaper = wallpaper;
    }
}
