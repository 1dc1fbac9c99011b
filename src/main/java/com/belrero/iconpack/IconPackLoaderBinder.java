/*
 * Stores the given renderer in the icon pack's iconFactory field, replacing whatever it held
 * before.
 */
package com.belrero.iconpack;

import adaptiveicon.AdaptiveIconRenderer;

public final class IconPackLoaderBinder {

    public static void setLoader(IconPack iconPack, AdaptiveIconRenderer loader) {
        iconPack.iconFactory = loader;
    }
}
