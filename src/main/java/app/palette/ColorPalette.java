/*
 * Turns a color int into a display name and holds per-slot lists of entries. resolveName tries
 * three sources in turn: the SwatchResolver, then the shared entry list through findEntry, then a
 * switch of fixed colors that maps each to a string resource through the RandomStringSource. It
 * returns null when none of them matches. findName and getEntriesFor read the per-slot cache.
 */
package app.palette;

import android.graphics.Color;

import com.belrero.injection.StringResources;
import com.belrero.text.RandomStringSource;

import java.util.Iterator;
import java.util.List;

public final class ColorPalette {
   /**
    * Keyed by ColorSlot.ordinal(), so reordering the enum constants changes which list each slot
    * gets.
    */
   private androidx.collection.SparseArrayCompat<List<ColorEntry>> cache;
   private SwatchResolver resolver;
   private List<ColorEntryItem> entries;
   private RandomStringSource stringResolver;

   /**
    * entries are the named colors every slot offers; no slot has entries of its own yet.
    */
   public ColorPalette(SwatchResolver resolver, RandomStringSource stringResolver, List<ColorEntryItem> entries) {
      this.resolver = resolver;
      this.stringResolver = stringResolver;
      this.entries = entries;
      this.cache = new androidx.collection.SparseArrayCompat<>();
   }

   static {
      new Companion();
   }

   public final String resolveName(int color) {
      String swatchName = this.resolver.getSwatchName(color);
      if (swatchName != null) {
         return swatchName;
      } else {
         // The color itself is used as the key: an entry matches only when its key equals the full
         // ARGB int.
         ColorEntry entry = this.findEntry(color);
         if (entry != null) {
            return entry.getLabel();
         }
         switch(color) {
         case Color.BLACK:
            return this.stringResolver.generate(StringResources.swatch_color_black);
         case -13090232:
            return this.stringResolver.generate(StringResources.swatch_color_material_dark);
         case -65537:
            return this.stringResolver.generate(StringResources.swatch_color_material_light);
         case Color.WHITE:
            return this.stringResolver.generate(StringResources.swatch_color_white);
         case Color.TRANSPARENT:
            return this.stringResolver.generate(StringResources.swatch_color_none);
         default:
            return null;
         }
      }
   }

   public final String findName(ColorSlot colorIndex, int key, int opacity) {
      List<ColorEntry> slotEntries = this.cache.get(colorIndex.ordinal());
      if (slotEntries != null) {
         for (ColorEntry entry : slotEntries) {
            // Both key and opacity must match. The same key at a different opacity is skipped, and
            // the first match in list order wins.
            if (key == entry.getKey() && opacity == entry.getOpacity()) {
               return entry.getLabel();
            }
         }
      }

      return null;
   }

   public final List<ColorEntry> getEntriesFor(ColorSlot colorIndex) {
      List<ColorEntry> slotEntries = this.cache.get(colorIndex.ordinal());
      // A slot with no cached list falls back to an empty list instead of returning null.
      return slotEntries == null ? kotlin.collections.CollectionsKt.<ColorEntry>emptyList() : slotEntries;
   }

   /**
    * A linear scan that returns the first item with that key. When keys are duplicated, later
    * items are never returned; with no match the result is null.
    */
   public final ColorEntry findEntry(int key) {
      Iterator<ColorEntryItem> iterator = this.entries.iterator();

      while (iterator.hasNext()) {
         ColorEntryItem item = iterator.next();
         if (key == item.getKey()) {
            return item;
         }
      }

      return null;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
