/*
 * Enumerates nine swatches, each with two key strings and a title string resource from
 * StringResources. For every constant, prefKey equals "palette_" plus swatchKey plus "_argb", so
 * the two keys must change together. SwatchResolver's methods take these constants.
 */
package app.palette;

import com.belrero.injection.StringResources;

public enum PaletteSwatch {
   SWATCH_VIBRANT("palette_vibrant_argb", "vibrant", StringResources.swatch_color_vibrant),
   SWATCH_MUTED("palette_muted_argb", "muted", StringResources.swatch_color_muted),
   SWATCH_LIGHT_VIBRANT("palette_light_vibrant_argb", "light_vibrant", StringResources.swatch_color_light_vibrant),
   SWATCH_LIGHT_MUTED("palette_light_muted_argb", "light_muted", StringResources.swatch_color_light_muted),
   SWATCH_DARK_VIBRANT("palette_dark_vibrant_argb", "dark_vibrant", StringResources.swatch_color_dark_vibrant),
   SWATCH_DARK_MUTED("palette_dark_muted_argb", "dark_muted", StringResources.swatch_color_dark_muted),
   /**
    * The three wallpaper swatches come after the six palette ones, and their ordinals follow this
    * order.
    */
   SWATCH_PRIMARY("palette_wallpaper_primary_argb", "wallpaper_primary", StringResources.swatch_color_wallpaper_primary),
   SWATCH_SECONDARY("palette_wallpaper_secondary_argb", "wallpaper_secondary", StringResources.swatch_color_wallpaper_secondary),
   SWATCH_TERTIARY("palette_wallpaper_tertiary_argb", "wallpaper_tertiary", StringResources.swatch_color_wallpaper_tertiary);

   /**
    * The constructor stores these, so each constant's values can be read back through the getters.
    */
   private final String prefKey;
   private final String swatchKey;
   private final int titleRes;

   /**
    * The values are only stored; the getters return them unchanged.
    */
   PaletteSwatch(String prefKey, String swatchKey, int titleRes) {
      this.prefKey = prefKey;
      this.swatchKey = swatchKey;
      this.titleRes = titleRes;
   }

   public String getPrefKey() {
      return prefKey;
   }

   public String getSwatchKey() {
      return swatchKey;
   }

   public int getTitleRes() {
      return titleRes;
   }
}
