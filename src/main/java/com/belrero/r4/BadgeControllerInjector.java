/*
 * Static setters that write BadgeController's package-private style and options fields, which the
 * shown constructor reads right after its inject call.
 */
package com.belrero.r4;

import com.belrero.iconbadge.BadgeBitmapCache;
import com.belrero.iconbadge.BadgeResources;

public final class BadgeControllerInjector {
    public static void setBadgeOptions(BadgeController instance, BadgeBitmapCache options) {
        instance.badgeOptions = options;
    }

    public static void setBadgeStyle(BadgeController instance, BadgeResources style) {
        instance.badgeStyle = style;
    }
}
