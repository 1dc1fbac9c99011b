package com.belrero.v4.image;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrero.iconpack.IconPackDrawablesList;

/**
 * Memory cache for rendered icons, keyed by the pack entry. One instance is kept per fragment
 * manager in a retained, view-less fragment, so it survives configuration changes, as in the
 * DisplayingBitmaps sample. Only the memory cache is kept: the icons are rendered from the pack,
 * not downloaded, so there is no disk cache.
 */
public class ImageCache {
    private static final String TAG = "ImageCache";

    private final ImageCacheParams cacheParams;
    private LruCache<IconPackDrawablesList.DrawableItem, BitmapDrawable> memoryCache;

    private ImageCache(ImageCacheParams cacheParams) {
        this.cacheParams = cacheParams;
        memoryCache = createMemoryCache();
    }

    /**
     * Returns the cache retained in the given fragment manager, creating it (and the fragment that
     * holds it) on first use.
     */
    public static ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        final RetainFragment retainFragment = findOrCreateRetainFragment(fragmentManager);

        ImageCache imageCache = retainFragment.imageCache;
        if (imageCache == null) {
            imageCache = new ImageCache(cacheParams);
            retainFragment.imageCache = imageCache;
        }
        return imageCache;
    }

    private static RetainFragment findOrCreateRetainFragment(FragmentManager fm) {
        RetainFragment retainFragment = (RetainFragment) fm.findFragmentByTag(TAG);
        if (retainFragment == null) {
            retainFragment = new RetainFragment();
            fm.beginTransaction().add(retainFragment, TAG).commitAllowingStateLoss();
        }
        return retainFragment;
    }

    private LruCache<IconPackDrawablesList.DrawableItem, BitmapDrawable> createMemoryCache() {
        Log.d(TAG, "Memory cache created (size = " + cacheParams.memCacheSize + "KB)");
        return new LruCache<IconPackDrawablesList.DrawableItem, BitmapDrawable>(cacheParams.memCacheSize) {
            /**
             * Measures entries in kilobytes, at least 1 each.
             */
            @Override
            protected int sizeOf(IconPackDrawablesList.DrawableItem key, BitmapDrawable value) {
                final int size = value.getBitmap().getByteCount() / 1024;
                return size == 0 ? 1 : size;
            }
        };
    }

    public BitmapDrawable get(IconPackDrawablesList.DrawableItem key) {
        if (key == null) {
            return null;
        }
        return memoryCache.get(key);
    }

    public void put(IconPackDrawablesList.DrawableItem key, BitmapDrawable value) {
        if (key == null || value == null) {
            return;
        }
        memoryCache.put(key, value);
    }

    /**
     * Starts the cache afresh. The worker calls this when the icons' shape changes, so no icon
     * rendered with the old shape is served again.
     */
    public void initCache() {
        memoryCache.evictAll();
    }

    public void clearCache() {
        memoryCache.evictAll();
        Log.d(TAG, "Memory cache cleared");
    }

    /**
     * Nothing to write out: the memory cache has no backing store.
     */
    public void flushCache() {
    }

    /**
     * Releases the cached icons.
     */
    public void closeCache() {
        memoryCache.evictAll();
    }

    /**
     * Parameters for the cache. The memory cache takes a fraction of the app's heap.
     */
    public static class ImageCacheParams {
        private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 5; // 5MB

        public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;

        public ImageCacheParams(Context context) {
        }

        /**
         * Sets the memory cache size to a fraction (0.01 to 0.8) of the maximum heap, in kilobytes.
         */
        public void setMemoryCacheFraction(float fraction) {
            if (fraction < 0.01f || fraction > 0.8f) {
                throw new IllegalArgumentException("setMemoryCacheFraction - fraction must be "
                        + "between 0.01 and 0.8 (inclusive)");
            }
            memCacheSize = Math.round(fraction * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    /**
     * A view-less fragment that keeps the cache across configuration changes.
     */
    public static class RetainFragment extends Fragment {
        private ImageCache imageCache;

        public RetainFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
