/*
 * Test on a settings item that returns true when the item matches.
 */
package com.pellevan.settings;

public interface ItemPredicate {
  boolean matches(SettingsItem item);
}
