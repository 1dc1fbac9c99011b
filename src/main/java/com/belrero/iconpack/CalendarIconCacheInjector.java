package com.belrero.iconpack;

import f.b_2;

/**
 * Sets the package-private fields that CalendarIconCache reads after injection.
 */
public final class CalendarIconCacheInjector implements b_2<CalendarIconCache> {
    public static void injectIconStore(CalendarIconCache instance, IconPackCache iconStore) {
        instance.iconStore = iconStore;
    }

    public static void injectIconProvider(CalendarIconCache instance, IconPackSettings iconProvider) {
        instance.iconProvider = iconProvider;
    }
}
