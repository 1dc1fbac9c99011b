/*
 * Contract for reading and writing theme colors and opacities per ColorSlot. It also covers
 * palette-derived colors and a temporary quick-theme demo mode, in which startQuickthemeDemo must
 * come before resetQuickthemeDemo. Because it extends AppSettings.Listener, an implementation must
 * also provide that listener's methods.
 */
package app.palette;

import com.belrero.AppSettings;
import com.belrero.theme.ThemeAppearance;

public interface ThemeSettings extends AppSettings.Listener {
    public int getDarkColor();

    public int getVibrantColor();

    public int getLightColor();

    public int getMutedColor();

    public int getPrimaryColor();

    public int getSecondaryColor();

    public int getTertiaryColor();

    public int getAccentColor();

    public int resolveColor(boolean useSwatch, ThemeAppearance appearance, ColorSlot slot);

    public int getColor(ColorSlot slot);

    public int getOpacity(ColorSlot slot);

    public int getBackgroundColor();

    public int getForegroundColor();

    public int getTextColor();

    public int getIconColor();

    public int getCustomColor(ColorSlot slot);

    public void setCustomColor(ColorSlot slot, int color);

    public int getManualColor(ColorSlot slot);

    /**
     * Takes a plain int for the swatch type, not a PaletteSwatch or SwatchStyle constant, as does
     * getSwatchOpacity.
     */
    public int getSwatchColor(int swatchType);

    public void setColor(ColorSlot slot, int color);

    public int getSwatchOpacity(int swatchType);

    public void setOpacity(ColorSlot slot, int opacity);

    public boolean isCustomEnabled();

    public boolean isAutoColor(boolean useSwatch);

    public void resetToDefaults();

    public int getColorWithAlpha(int color, int alpha);

    public int getSlotColor(ColorSlot slot);

    public int getSlotOpacity(ColorSlot slot);

    public int getSlotAlpha(ColorSlot slot);

    public int getSlotDefault(ColorSlot slot);

    public int getSlotFallback(ColorSlot slot);

    public String getColorKey(ColorSlot slot);

    public int getDefaultTransparency(ColorSlot slot);

    public int getSlotDisplayColor(ColorSlot slot);

    public int getStatusSlotColor(ColorSlot slot);

    public String getSlotName(ColorSlot slot);

    public int getToolbarColor();

    public int getSearchBarColor();

    public int getQuickbarIconColor();

    public int getWorkspaceShortcutsColor();

    /**
     * Ends a quick theme demo, when one runs, putting the colors back.
     *
     * @return whether a demo was running
     */
    public boolean resetQuickthemeDemo(boolean keepColors);

    /**
     * Starts a quick theme demo: colors chosen from now on are only tried out, and are put back by
     * resetQuickthemeDemo unless they are kept.
     */
    public void startQuickthemeDemo();

}
