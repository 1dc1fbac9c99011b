/*
 * Sets the package-private iconStore and iconProvider fields of a CalendarIconCache, one field per
 * method.
 */
package com.belrero.iconpack;

public final class CalendarIconCacheInjector {
    public static void injectIconStore(CalendarIconCache instance, IconPackCache iconStore) {
        instance.iconStore = iconStore;
    }

    public static void injectIconProvider(CalendarIconCache instance, IconPackSettings iconProvider) {
        instance.iconProvider = iconProvider;
    }
}
