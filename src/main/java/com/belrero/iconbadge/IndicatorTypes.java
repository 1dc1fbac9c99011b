package com.belrero.iconbadge;

/**
 * Indicator types, the keys of BadgeResources' indicator table: 0 is the default (profile badge)
 * mode, whose glyphs sit on the shared indicator background; 1 and 2 are cover indicators drawn
 * on their own; 3 has no drawables.
 */
public final class IndicatorTypes {
    public static final int DEFAULT = 0;

    private IndicatorTypes() {
    }

    public static boolean isDefaultMode(int indicatorType) {
        return indicatorType == DEFAULT;
    }
}
