/*
 * Keeps one IconPack per IconPackId key and creates packs through IconPackLoader on a miss, or
 * when the cached pack was built with weaker options. An entry is replaced only by such a rebuild.
 */
package com.belrero.iconpack;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class IconPackCache {
    /**
     * Keyed by getKey(), which includes the authority, unlike IconPackId.equals.
     */
    private HashMap<String, IconPack> cache = new HashMap<>();
    private IconPackLoader iconPackFactory;

    public IconPackCache(IconPackLoader iconPackFactory) {
        this.iconPackFactory = iconPackFactory;
    }

    public IconPack getIconPack(Context context, IconPackId iconPackId, int iconSize, boolean loadAdaptive, boolean resizeIcons, CalendarIconCache calendarIconCache) {
        IconPack iconPack = this.cache.get(iconPackId.getKey());
        if (iconPack != null) {
            // A cached pack is reused only if it has every flag requested. loadAdaptive true
            // serves requests for true or false, while false serves only false; resizeIcons works
            // the same way. iconSize is not compared, so a reused pack keeps the size it was built
            // with.
            if ((iconPack.loadAdaptive || !loadAdaptive) && (iconPack.resizeIcons || !resizeIcons)) {
                if (iconPack != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Using cached icon pack for");
                    sb.append(iconPackId.getKey());
                    Log.d("IconPackCache", sb.toString());
                }
                return iconPack;
            }
            Log.w("IconPackCache", iconPackId.getKey() + " is cached, but requested to load IconPack with higher init arguments. Removing from cache and will create IconPack() again.");
            // The old pack is released, and the put below overwrites its entry.
            iconPack.release();
            iconPack = null;
        }
        iconPack = this.iconPackFactory.loadIconPack(iconPackId, iconSize, loadAdaptive, resizeIcons, calendarIconCache);
        this.cache.put(iconPackId.getKey(), iconPack);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Add ");
        sb2.append(iconPackId.getKey());
        sb2.append(" to cache");
        Log.d("IconPackCache", sb2.toString());
        return iconPack;
    }

    public IconPack getCachedIconPack(IconPackId iconPackId) {
        // Returns null for a pack not yet loaded; this method never loads one.
        return this.cache.get(iconPackId.getKey());
    }
}
