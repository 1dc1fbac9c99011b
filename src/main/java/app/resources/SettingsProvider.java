/*
 * Resolves the SettingsCallback: a non-null value from ValueProvider takes priority, otherwise the
 * application context, cast to SettingsSupplier, supplies it.
 */
package app.resources;

import android.content.Context;

import app.provider.ValueProvider;
import com.pellevan.settings.SettingsHost;

public class SettingsProvider {
	public interface SettingsSupplier {
		SettingsCallback get();
	}

	public static SettingsCallback getSettings(Context context) {
		Object preference = ValueProvider.get();
		return preference != null ? (SettingsCallback) preference : ((SettingsSupplier) context.getApplicationContext()).get();
	}

	public static SettingsCallback getSettings(SettingsHost host) {
		return getSettings(host.getActivity());
	}
}
