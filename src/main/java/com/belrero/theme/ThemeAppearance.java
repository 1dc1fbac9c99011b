package com.belrero.theme;

/**
 * Represents the appearance of the theme.
 */
public enum ThemeAppearance {
    /**
     * Declaration order sets ordinal(), so reordering changes anything derived from ordinals.
     */
    THEME_APPEARANCE_LIGHT,
    THEME_APPEARANCE_DARK,
    THEME_APPEARANCE_BLACK
}
