/*
 * Key-value storage for settings, with caller-given defaults on reads.
 */
package com.pellevan.settings;

public interface SettingsStore {
  String getString(String key, String def);

  void putInt(String key, int value);

  boolean getBoolean(String key, boolean def);

  void putString(String key, String value);

  void putBoolean(String key, boolean b);
}
