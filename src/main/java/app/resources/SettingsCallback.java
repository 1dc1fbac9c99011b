/*
 * A single-method callback that accepts one SettingsItem.
 */
package app.resources;

import com.pellevan.settings.SettingsItem;

public interface SettingsCallback {
	void accept(SettingsItem item);
}
