/*
 * Immutable triple of a color key, a label and an opacity; ColorPalette.findName matches entries
 * on both key and opacity.
 */
package app.palette;

public class ColorEntry {
   private int key;
   private String label;
   private int opacity;

   public ColorEntry(int key, String label, int opacity) {
      this.key = key;
      this.label = label;
      this.opacity = opacity;
   }

   public final int getKey() {
      return this.key;
   }

   public final String getLabel() {
      return this.label;
   }

   public final int getOpacity() {
      return this.opacity;
   }
}
