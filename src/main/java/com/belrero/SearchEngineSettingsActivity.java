/*
 * Lists the search engine choices. When the analytics tracker is enabled and the app cache is
 * loaded, the factory supplies the rows; otherwise one row is built for each SearchEngineMapper
 * index.
 */
package com.belrero;

import android.content.Context;
import android.content.Intent;

import com.belrero.injection.StringResources;
import com.belrero.preferences.SearchEnginePreference;
import com.pellevan.settings.SettingsItem;

import app.search.SearchEngineMapper;

import java.util.ArrayList;

public class SearchEngineSettingsActivity extends SettingsBaseActivity {

	/**
	 * Builds the engine rows where the region's search applies and the flags are loaded.
	 */
	private final dagger.Lazy<SearchEnginePreference.Factory> preferenceFactory = () -> new SearchEnginePreference.Factory(this);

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
		if (analyticsTracker.isEnabled() && appCache.isLoaded()) {
			items.addAll(preferenceFactory.get().create());
			return;
		}

		// Fallback rows; for example, a count of 3 gives engine indexes 0, 1 and 2.
		for (int i = 0; i < SearchEngineMapper.count(); i++) {
			items.add(new SearchEnginePreference.Builder(this).setEngineIndex(i).build());
		}
	}
}
