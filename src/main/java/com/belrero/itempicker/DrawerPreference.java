/*
 * Describes a link by which one color slot follows another; of() returns the link for a slot or
 * null. It is Serializable so it can travel inside PickerConfig in an Intent extra.
 */
package com.belrero.itempicker;

import android.annotation.SuppressLint;

import app.palette.ColorSlot;
import app.palette.ColorUtils;

import com.belrero.injection.StringResources;

import java.io.Serializable;

public class DrawerPreference implements Serializable {
  public final ColorSlot key;
  public final String preferenceKey;
  public final boolean enabled;
  public final int titleResId;

  public DrawerPreference(ColorSlot key, String preferenceKey, boolean enabled, int titleResId) {
    this.key = key;
    this.preferenceKey = preferenceKey;
    this.enabled = enabled;
    this.titleResId = titleResId;
  }

  @SuppressLint("SwitchIntDef")
  public static DrawerPreference of(ColorSlot slot) {
    // Only linkable slots are checked, and among them only the all-apps folder background has a
    // link, to the all-apps background; every other slot gets null.
    if (ColorUtils.isLinkable(slot)) {
      switch (slot) {
        case ALL_APPS_FOLDER_BACKGROUND:
          return new DrawerPreference(ColorSlot.ALL_APPS_BACKGROUND, "pref_all_apps_folder_match_all_apps_background", true,
                                      StringResources.preference_app_drawer_folder_match_all_apps_background_title);
      }
    }
    return null;
  }
}
