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
		// One choice row per engine, in SearchEngineMapper order.
		for (int i = 0; i < app.search.SearchEngineMapper.count(); i++) {
			items.add(new SearchEnginePreference.Builder(this, i).build());
		}
	}
}
