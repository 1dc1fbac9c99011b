/*
 * Provides the injection graph with an IconPackCache, building a new one on each call.
 */
package com.belrero.iconpack;

import o.ApplicationContext;
import o.IconPackCache;
import o.Provides;

public class IconPackModule {
    private ApplicationContext context;

    public IconPackModule(ApplicationContext context) {
        this.context = context;
    }

    @Provides
    public IconPackCache provideIconPackCache() {
        return new IconPackCache();
    }

    public void citrus() {
    }
}
