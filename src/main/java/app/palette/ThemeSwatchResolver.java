package app.palette;

import android.content.res.Resources;

/**
 * Answers swatch questions from the stored theme colors: a swatch's color is the one
 * ThemeSettings holds for it, and a color's name is the title of the first swatch holding exactly
 * that color.
 */
public class ThemeSwatchResolver implements SwatchResolver {

    private final ThemeSettings themeSettings;
    private final Resources resources;

    public ThemeSwatchResolver(ThemeSettings themeSettings, Resources resources) {
        this.themeSettings = themeSettings;
        this.resources = resources;
    }

    @Override
    public int resolveSwatch(PaletteSwatch swatch) {
        return themeSettings.getSwatchColor(swatch.ordinal());
    }

    /**
     * Null while the swatch has no color (0).
     */
    @Override
    public Integer resolveSwatchColor(PaletteSwatch swatch) {
        int color = resolveSwatch(swatch);
        return color != 0 ? color : null;
    }

    @Override
    public int getSwatchTitle(PaletteSwatch swatch) {
        return swatch.getTitleRes();
    }

    @Override
    public String getSwatchName(int color) {
        if (color == 0) {
            return null;
        }
        for (PaletteSwatch swatch : PaletteSwatch.values()) {
            if (resolveSwatch(swatch) == color) {
                return resources.getString(swatch.getTitleRes());
            }
        }
        return null;
    }
}
