package android.app.wallpaper;

/**
 * Host shim for the tests: Robolectric 4.18.1's wallpaper shadow names this Android 36 class, which
 * the SDK 35 runtime that the tests run on lacks, so any use of WallpaperManager failed to link.
 * Its presence lets the shadow load; nothing here uses it.
 */
public final class WallpaperDescription {
}
