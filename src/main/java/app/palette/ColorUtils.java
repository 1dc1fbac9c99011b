/*
 * Stateless helpers. One group tests ARGB ints: for transparency, for a small neutral set, and for
 * lightness by luminance. The other group sorts ColorSlot constants into masked, bar and
 * background sets. isTransparentOrNeutral combines two of these tests, and withMaskedBits
 * delegates to LauncherUtils.
 */
package app.palette;

import android.graphics.Color;

import app.launcher.LauncherUtils;

import java.util.Arrays;

public final class ColorUtils {
   /**
    * ORs in 0xFF000000, forcing the alpha byte to 255 while keeping the RGB; for example,
    * 0x00336699 becomes 0xFF336699.
    */
   public static final int withFullAlpha(int color) {
      return -16777216 | color;
   }

   public static final int withMaskedBits(int color) {
      return LauncherUtils.adjustColorBrightness(color, -7);
   }

   public static final boolean isNeutralColor(int color) {
      // Alpha is forced first, so the same RGB matches the neutral set at any opacity.
      color = withFullAlpha(color);
      return color == -65537 || color == -1 || color == -2 || color == -986896;
   }

   public static final boolean isTransparentOrNeutral(int color) {
      boolean result;
      if (!isTransparent(color) && !isNeutralColor(color)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isTransparent(int color) {
      boolean result;
      // Only the exact value 0 counts here. Still, isTransparentOrNeutral(0x00FFFFFF) is true,
      // because isNeutralColor sees -1 once the alpha is forced.
      if (color == Color.TRANSPARENT) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Whether dark content reads well on the color (its luminance is above one half).
    */
   public static final boolean isLightColor(int color) {
      // Alpha is forced so that the luminance depends on RGB only.
      return androidx.core.graphics.ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5;
   }

   /**
    * Whether the slot can be set to follow another slot's color, as its DrawerPreference says.
    */
   public static final boolean isLinkable(ColorSlot colorIndex) {
      return colorIndex == ColorSlot.ALL_APPS_FOLDER_BACKGROUND;
   }

   public static final boolean isMaskedSlot(ColorSlot colorIndex) {
      boolean result;
      if (colorIndex != ColorSlot.APP_SHORTCUTS && colorIndex != ColorSlot.FOLDER_BACKGROUND && colorIndex != ColorSlot.SHUTTER_BACKGROUND && colorIndex != ColorSlot.ALL_APPS_FOLDER_BACKGROUND) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isBarSlot(ColorSlot colorIndex) {
      boolean result;
      if (colorIndex != ColorSlot.STATUS_BAR && colorIndex != ColorSlot.TOOLBAR && colorIndex != ColorSlot.FOLDER_ICON_BACKGROUND && colorIndex != ColorSlot.HOTSEAT_BACKGROUND) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final boolean isBackgroundSlot(ColorSlot colorIndex) {
      // A slot can belong to several sets at once; TOOLBAR, for example, is both a bar slot and a
      // background slot.
      return Arrays.asList(new ColorSlot[]{ColorSlot.FOLDER_BACKGROUND, ColorSlot.ALL_APPS_BACKGROUND, ColorSlot.QUICKDRAWER_BACKGROUND, ColorSlot.QUICKPAGE_BACKGROUND, ColorSlot.HOTSEAT_BACKGROUND, ColorSlot.SEARCH_BAR, ColorSlot.TOOLBAR, ColorSlot.SHUTTER_BACKGROUND, ColorSlot.ALL_APPS_FOLDER_BACKGROUND}).contains(colorIndex);
   }

   public static final boolean isAllAppsFolderBackground(ColorSlot colorIndex) {
      boolean result;
      if (colorIndex == ColorSlot.ALL_APPS_FOLDER_BACKGROUND) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
