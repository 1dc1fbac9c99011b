package app.palette;

/**
 * Resolves palette swatch colors and color names.
 */
public interface SwatchResolver {
   int resolveSwatch(PaletteSwatch swatch);

   /**
    * The boxed return, unlike resolveSwatch, lets this method return null.
    */
   Integer resolveSwatchColor(PaletteSwatch swatch);

   String getSwatchName(int color);

   /**
    * The string resource naming the swatch.
    */
   int getSwatchTitle(PaletteSwatch swatch);
}
