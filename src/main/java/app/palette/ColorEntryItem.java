package app.palette;

/**
 * Adds no state. findEntry returns instances of this class typed as ColorEntry.
 */
public final class ColorEntryItem extends ColorEntry {
   static {
      new Companion();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
