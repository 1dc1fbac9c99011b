/*
 * Supplies icon objects: an IconFactory built from the Host given to the constructor, marked
 * @Provides, and a new IconSet on each call.
 */
package com.pellevan.icondrawable;

import common.Host;
import common.IconFactory;
import common.IconSet;
import common.Provides;

public class IconDrawableModule {

    private Host host;

    public IconDrawableModule(Host host) {
        this.host = host;
    }

    @Provides
    public IconFactory provideIconFactory() {
        return new IconFactory(host);
    }

    public IconSet provideIconSet() {
        return new IconSet();
    }

    public void citrus() {}
}
