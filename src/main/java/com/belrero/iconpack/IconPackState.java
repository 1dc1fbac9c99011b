/*
 * Holds what the parsers load for one pack and what IconPack reads when drawing: component and
 * package mappings, date prefixes, themed drawable entries, the app filter list, the license
 * probe, and the compose settings.
 */
package com.belrero.iconpack;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class IconPackState {
    /**
     * The owning IconPack, passed to every IconVariants so that background, mask and overlay
     * bitmaps are decoded by it.
     */
    private final IconVariants.IconBitmapSource callback;
    IconFilters.FilterBuffers iconMaskConfig;
    IconVariants mask;
    IconVariants background;
    IconVariants overlay;
    IconPackDrawablesList appFilter;
    IconPackProbe license;
    Map<String, String> packageMappings;
    float iconScale = 1.0f;
    /**
     * While false, loadBitmapResource returns resource bitmaps without running composeIcon.
     */
    boolean scaleEnabled = false;
    HashMap<ComponentName, String> drawablePrefixes = new HashMap<>();
    HashMap<ComponentName, String> componentDrawables = new HashMap<>();
    Map<String, IconPackDrawablesList.DrawableItem> themedDrawables = new HashMap<>();

    IconPackState(IconVariants.IconBitmapSource iconBitmapSource) {
        this.callback = iconBitmapSource;
    }

    IconPackDrawablesList getAppFilter() {
        return this.appFilter;
    }

    String getDrawableName(ComponentName componentName, boolean usePackageMappings) {
        String drawableName = this.componentDrawables.get(componentName);
        // An exact component mapping wins. The package mapping is consulted only when that mapping
        // is missing, the flag is set and packageMappings has been loaded.
        if (drawableName == null && usePackageMappings && this.packageMappings != null) {
            return this.packageMappings.get(componentName.getPackageName());
        }
        return drawableName;
    }

    void setBackground(List<Integer> list) {
        // Each setter replaces the whole variant set with the given resource ids.
        this.background = new IconVariants(this.callback, list);
    }

    void setMask(List<Integer> list) {
        this.mask = new IconVariants(this.callback, list);
    }

    void setOverlay(List<Integer> list) {
        this.overlay = new IconVariants(this.callback, list);
    }
}
