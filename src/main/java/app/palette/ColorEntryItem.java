/*
 * A ColorEntry whose opacity is always 255; ColorPalette.findEntry searches a list of these.
 */
package app.palette;

public final class ColorEntryItem extends ColorEntry {
   /**
    * A named, fully opaque color.
    */
   public ColorEntryItem(int key, String label) {
      super(key, label, 255);
   }
   static {
      new Companion();
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
