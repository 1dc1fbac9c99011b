package com.belrero.wallpaperstate;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import io.reactivex.Single;

/**
 * The current wallpaper as the previews show it. Reading it can fail (for example without the
 * storage permission); the previews then show a plain backdrop.
 */
public class WallpaperState {

    private final Context context;
    private final WallpaperCache cache;

    public WallpaperState(Context context, WallpaperCache cache) {
        this.context = context;
        this.cache = cache;
    }

    public Single<WallpaperFetchResult> fetchWallpaperResult() {
        return Single.fromCallable(() -> {
            WallpaperFetchResult result = new WallpaperFetchResult(readWallpaper());
            cache.put(result);
            return result;
        });
    }

    public Drawable getBestWallpaperPreviewDrawable() {
        WallpaperFetchResult cached = cache.get();
        Drawable wallpaper = cached != null ? cached.wallpaper : readWallpaper();
        return wallpaper != null ? wallpaper : new ColorDrawable(Color.DKGRAY);
    }

    public void setWallpaperChanged() {
        cache.invalidateCache();
    }

    private Drawable readWallpaper() {
        try {
            return WallpaperManager.getInstance(context).peekDrawable();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
