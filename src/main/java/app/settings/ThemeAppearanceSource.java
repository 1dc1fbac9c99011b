/*
 * Maps two flags onto a theme appearance: light unless dark, and black only when both flags are
 * set; isBlack is read only for dark themes.
 */
package app.settings;

import com.belrero.theme.ThemeAppearance;

public abstract class ThemeAppearanceSource {

    public abstract boolean isDark();

    public abstract boolean isBlack();

    public final ThemeAppearance getThemeAppearance() {
        if (this.isDark()) {
            return this.isBlack() ? ThemeAppearance.THEME_APPEARANCE_BLACK : ThemeAppearance.THEME_APPEARANCE_DARK;
        }
        return ThemeAppearance.THEME_APPEARANCE_LIGHT;
    }
}
