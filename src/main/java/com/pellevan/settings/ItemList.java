package com.pellevan.settings;

/**
 * Index-based access to the settings rows; SettingsAdapter implements it over the activity's list.
 */
public interface ItemList {
  void refresh();

  void addItem(int i, SettingsItem item);

  int indexOf(SettingsItem item);

  // Shares its name with the adapter's item count method.
  int getItemCount();

  SettingsItem getItem(int position);

  void removeItem(int index);
}
