/*
 * Callback that receives the settings item whose state has just changed.
 */
package com.pellevan.settings;

public interface ItemListener {
  void onItemChanged(SettingsItem item);
}
