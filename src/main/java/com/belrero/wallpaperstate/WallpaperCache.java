package com.belrero.wallpaperstate;

/**
 * Holds the last wallpaper read, so previews need not read it again.
 */
public class WallpaperCache {

    private WallpaperFetchResult cached;

    public WallpaperFetchResult get() {
        return cached;
    }

    public void put(WallpaperFetchResult result) {
        cached = result;
    }

    public void invalidateCache() {
        cached = null;
    }
}
