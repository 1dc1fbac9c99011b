package com.belrero.iconpack;

import adaptiveicon.AdaptiveIconRenderer;

import f.b_2;

public final class IconPackLoaderBinder implements b_2<IconPack> {

    /**
     * Sets the pack's renderer by writing the field directly.
     */
    public static void setLoader(IconPack iconPack, AdaptiveIconRenderer loader) {
        iconPack.iconFactory = loader;
    }
}
