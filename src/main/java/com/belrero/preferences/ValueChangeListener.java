/*
 * Callback from seek-bar rows; returning true means the row skips storing the value.
 */
package com.belrero.preferences;

public interface ValueChangeListener {
    public boolean onValueChanged(String key, String value, int position);
}
