/*
 * Keeps per-key page loaders and cached page entries, which only the handler's looper thread may
 * touch; each public method checks this first and throws otherwise. clear() drops every loader and
 * then calls refresh(), which points every existing key at one shared entry holding no group and
 * the current time, so the keys survive but their groups do not.
 */
package app.pages.cache;

import android.os.Handler;
import android.os.Looper;

import app.pages.model.Page;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Set;

public class PageCache {

    private Handler handler;
    private Map<String, Observable<Page>> loaders;
    private Map<String, CacheEntry> pages;

    /**
     * handler's looper is the only thread allowed to use the cache.
     */
    public PageCache(Handler handler) {
        this.handler = handler;
        this.loaders = new java.util.HashMap<>();
        this.pages = new java.util.HashMap<>();
    }

    /**
     * Passes only when the calling thread's looper is the very looper the handler was built with.
     */
    private void checkMainThread() {
        if (handler.getLooper() != Looper.myLooper()) {
            throw new RuntimeException("the cache can be accessed only from the main thread");
        }
    }

    public void clear() {
        checkMainThread();
        loaders.clear();
        refresh();
    }

    public void refresh() {
        checkMainThread();
        CacheEntry entry = new CacheEntry(null, System.currentTimeMillis());
        Set<String> keys = pages.keySet();
        for (String key : keys) {
            // Replacing the value of a key that is already present is not a structural change to a
            // HashMap, so writing while iterating its keySet does not throw
            // ConcurrentModificationException.
            pages.put(key, entry);
        }
    }
}
