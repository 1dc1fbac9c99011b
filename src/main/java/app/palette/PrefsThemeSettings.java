/*
 * Stores per-slot theme colors and opacities in SharedPreferences and derives the color each slot
 * shows. getSlotDisplayColor reads the slot's stored color. If that color is 0 it falls back to
 * resolveColor with the swatch and the light appearance, then replaces the alpha byte with the
 * slot's stored opacity. Swatch colors are read from preferences keyed by the PaletteSwatch
 * constant's name. Every write uses edit().apply(), so it is saved asynchronously. resetToDefaults
 * removes the custom, manual and opacity keys of each ColorSlot, and resetQuickthemeDemo calls it
 * unless told to keep the colors.
 */
package app.palette;

import android.content.SharedPreferences;
import android.graphics.Color;

import com.belrero.theme.ThemeAppearance;

/**
 * The theme colors, kept per ColorSlot in the preferences (the slot's custom color and opacity
 * keys). A color of 0 means "automatic": the slot then takes its swatch's color.
 */
public class PrefsThemeSettings implements ThemeSettings {

    /**
     * Default that getSwatchColor returns when no color is stored under a swatch's name, so every
     * swatch getter yields it on empty preferences.
     */
    private static final int PRIMARY = 0xFF1565C0;
    private static final int ACCENT = 0xFFFF4081;

    private final SharedPreferences prefs;

    public PrefsThemeSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public int getDarkColor() {
        // Passes the ordinal because getSwatchColor takes an index and maps it back through
        // PaletteSwatch.values(), so this value is read under the key "SWATCH_DARK_VIBRANT".
        return getSwatchColor(PaletteSwatch.SWATCH_DARK_VIBRANT.ordinal());
    }

    @Override
    public int getVibrantColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_VIBRANT.ordinal());
    }

    @Override
    public int getLightColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_LIGHT_VIBRANT.ordinal());
    }

    @Override
    public int getMutedColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_MUTED.ordinal());
    }

    @Override
    public int getPrimaryColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_PRIMARY.ordinal());
    }

    @Override
    public int getSecondaryColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_SECONDARY.ordinal());
    }

    @Override
    public int getTertiaryColor() {
        return getSwatchColor(PaletteSwatch.SWATCH_TERTIARY.ordinal());
    }

    @Override
    public int getAccentColor() {
        return ACCENT;
    }

    /**
     * The automatic color of a slot: its swatch's color, or for the light/dark appearance a
     * plain background when the swatch is not used.
     */
    @Override
    public int resolveColor(boolean useSwatch, ThemeAppearance appearance, ColorSlot slot) {
        // When useSwatch is false, or the slot's style is none of Vibrant, Muted, Icon or Theme,
        // control reaches the appearance-based background below.
        if (useSwatch) {
            switch (slot.getSwatchStyle()) {
                case Vibrant:
                    return getVibrantColor();
                case Muted:
                    return getMutedColor();
                case Icon:
                case Theme:
                    return getPrimaryColor();
                default:
                    break;
            }
        }
        // Only the light appearance gives white; any other appearance, null included, gives the
        // fixed color 0xFF212121.
        return appearance == ThemeAppearance.THEME_APPEARANCE_LIGHT ? Color.WHITE : 0xFF212121;
    }

    @Override
    public int getColor(ColorSlot slot) {
        // getSlotDefault is always 0, so a slot without a stored custom color reads as automatic,
        // and getSlotDisplayColor then falls back to the swatch color.
        return prefs.getInt(slot.getCustomColorKey(), getSlotDefault(slot));
    }

    @Override
    public int getOpacity(ColorSlot slot) {
        return prefs.getInt(slot.getOpacityKey(), getDefaultTransparency(slot));
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public int getForegroundColor() {
        return 0xDE000000;
    }

    @Override
    public int getTextColor() {
        return 0xDE000000;
    }

    @Override
    public int getIconColor() {
        return 0x8A000000;
    }

    @Override
    public int getCustomColor(ColorSlot slot) {
        return getColor(slot);
    }

    @Override
    public void setCustomColor(ColorSlot slot, int color) {
        setColor(slot, color);
    }

    @Override
    public int getManualColor(ColorSlot slot) {
        // With no manual value stored this returns the custom color, and so 0 when that is unset
        // too.
        return prefs.getInt(slot.getManualColorKey(), getColor(slot));
    }

    @Override
    public int getSwatchColor(int swatchType) {
        // swatchType must be a valid PaletteSwatch ordinal, or values() throws
        // ArrayIndexOutOfBoundsException.
        PaletteSwatch swatch = PaletteSwatch.values()[swatchType];
        return prefs.getInt(swatch.name(), PRIMARY);
    }

    @Override
    public void setColor(ColorSlot slot, int color) {
        prefs.edit().putInt(slot.getCustomColorKey(), color).apply();
    }

    @Override
    public int getSwatchOpacity(int swatchType) {
        return 255;
    }

    @Override
    public void setOpacity(ColorSlot slot, int opacity) {
        prefs.edit().putInt(slot.getOpacityKey(), opacity).apply();
    }

    @Override
    public boolean isCustomEnabled() {
        return prefs.getBoolean("pref_custom_colors_enabled", true);
    }

    @Override
    public boolean isAutoColor(boolean useSwatch) {
        return useSwatch;
    }

    @Override
    public void resetToDefaults() {
        SharedPreferences.Editor editor = prefs.edit();
        for (ColorSlot slot : ColorSlot.values()) {
            // Only the three per-slot keys are removed; swatch colors and
            // "pref_custom_colors_enabled" stay as stored.
            editor.remove(slot.getCustomColorKey()).remove(slot.getManualColorKey()).remove(slot.getOpacityKey());
        }
        editor.apply();
    }

    @Override
    public int getColorWithAlpha(int color, int alpha) {
        // Keeps the RGB bytes and puts alpha in the top byte, so alpha is expected in 0..255.
        // Example: color 0xFF336699 with alpha 128 gives 0x80336699.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @Override
    public int getSlotColor(ColorSlot slot) {
        return getColor(slot);
    }

    @Override
    public int getSlotOpacity(ColorSlot slot) {
        return getOpacity(slot);
    }

    @Override
    public int getSlotAlpha(ColorSlot slot) {
        return getOpacity(slot);
    }

    /** Every slot starts automatic (0). */
    @Override
    public int getSlotDefault(ColorSlot slot) {
        return 0;
    }

    @Override
    public int getSlotFallback(ColorSlot slot) {
        // The fallback always asks for the swatch in the light appearance, so a slot whose style
        // matches no case in resolveColor falls back to white.
        return resolveColor(true, ThemeAppearance.THEME_APPEARANCE_LIGHT, slot);
    }

    @Override
    public String getColorKey(ColorSlot slot) {
        return slot.getCustomColorKey();
    }

    @Override
    public int getDefaultTransparency(ColorSlot slot) {
        return 255;
    }

    /** The color a slot shows: its own, or the automatic one, with its opacity. */
    @Override
    public int getSlotDisplayColor(ColorSlot slot) {
        int color = getColor(slot);
        if (color == 0) {
            color = getSlotFallback(slot);
        }
        // Example: a Muted slot with no stored color and opacity 128 shows the muted swatch color
        // with alpha 0x80.
        return getColorWithAlpha(color, getOpacity(slot));
    }

    @Override
    public int getStatusSlotColor(ColorSlot slot) {
        return getSlotDisplayColor(slot);
    }

    @Override
    public String getSlotName(ColorSlot slot) {
        // Turns the enum name into a title, for example SEARCH_BAR into "Search bar". toLowerCase
        // uses the default locale.
        String name = slot.name().toLowerCase().replace('_', ' ');
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @Override
    public int getToolbarColor() {
        return getSlotDisplayColor(ColorSlot.TOOLBAR);
    }

    @Override
    public int getSearchBarColor() {
        return getSlotDisplayColor(ColorSlot.SEARCH_BAR);
    }

    @Override
    public int getQuickbarIconColor() {
        return getIconColor();
    }

    @Override
    public int getWorkspaceShortcutsColor() {
        return getSlotDisplayColor(ColorSlot.WORKSPACE_SHORTCUTS);
    }

    @Override
    public void startQuickthemeDemo() {
        prefs.edit().putBoolean("pref_quicktheme_demo", true).apply();
    }

    /** A quick theme demo lasts while "pref_quicktheme_demo" is set. */
    @Override
    public boolean resetQuickthemeDemo(boolean keepColors) {
        // With no demo running it changes nothing and reports false.
        if (!prefs.getBoolean("pref_quicktheme_demo", false)) {
            return false;
        }
        // keepColors true keeps the demo's colors as the user's own; false removes them before the
        // flag is cleared.
        if (!keepColors) {
            resetToDefaults();
        }
        prefs.edit().remove("pref_quicktheme_demo").apply();
        return true;
    }
}
