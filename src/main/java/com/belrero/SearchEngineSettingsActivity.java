package com.belrero;

import android.content.Context;
import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.preferences.SearchEnginePreference;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;

/**
 * Settings screen for choosing the search engine.
 */
public class SearchEngineSettingsActivity extends SettingsBaseActivity {

	public static void launch(Context context) {
		final Intent intent = new Intent(context, SearchEngineSettingsActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected String getScreenTitle() {
		return getString(StringResources.preference_search_engine_settings_title);
	}

	@Override
	protected void populateItems(ArrayList<SettingsItem> items) {
		// The factory-made preference is used only when the analytics tracker is enabled and the
		// app cache is loaded. Otherwise the SearchEnginePreference builder is used.
		if (analyticsTracker.isEnabled() && appCache.isLoaded()) {
			preferenceFactory.get().create();
			throw null;
		}

		new SearchEnginePreference.Builder(this);
		throw null;
	}
}
