package app.settings;

import com.belrero.injection.StyleResources;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;

/**
 * The settings screens' current appearance, read from their theme: dark when the theme cannot use
 * a light status bar, black when the black dark style is chosen.
 */
public class SettingsThemeAppearance extends ThemeAppearanceSource {

    private final ThemeSource themeSource;

    public SettingsThemeAppearance(ThemeSource themeSource) {
        this.themeSource = themeSource;
    }

    @Override
    public boolean isDark() {
        return !themeSource.getCurrentTheme().getCanUseLightStatusBar();
    }

    @Override
    public boolean isBlack() {
        ThemeDescriptor theme = themeSource.getCurrentTheme();
        return theme.getStyle() == StyleResources.SettingsTheme_Black;
    }
}
