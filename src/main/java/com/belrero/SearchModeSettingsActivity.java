/*
 * A search mode picker that returns the choice to its caller instead of saving it. startForResult
 * passes the current mode with request code 221. populateItems builds three mode rows set to that
 * mode. modeStore keeps the selection in memory and sets RESULT_OK with the chosen mode on each
 * write. Callers check isResultOk and then read getResultMode.
 */
package com.belrero;

import android.app.Activity;
import android.content.Intent;

import com.belrero.injection.DrawableIds;
import com.belrero.injection.StringResources;
import com.belrero.preferences.SearchModePreference;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class SearchModeSettingsActivity extends SettingsBaseActivity {
	/**
	 * The current selection; it starts as the Intent extra and changes on each write to
	 * "search_mode_tmp".
	 */
	private String selectedMode;

	/**
	 * Opens the picker on the caller's current mode; isResultOk accepts what it answers.
	 */
	public static void startForResult(Activity caller, String currentMode) {
		caller.startActivityForResult(new Intent(caller, SearchModeSettingsActivity.class)
				.putExtra("current_search_mode", currentMode), 221);
	}

	/**
	 * Returns null when the data Intent has no result extra.
	 */
	public static String getResultMode(Intent data) {
		return data.getStringExtra("key_result_search_mode");
	}

	public static boolean isResultOk(int requestCode, int resultCode) {
		return requestCode == 221 && resultCode == RESULT_OK;
	}

	@Override
	protected String getScreenTitle() {
		return getString(StringResources.edit_quickbar_search_mode);
	}

	@Override
	protected void populateItems(ArrayList<SettingsItem> items) {
		selectedMode = getIntent().getStringExtra("current_search_mode");

		// The mode is required; opening the screen without the extra throws when the rows are
		// built.
		if (selectedMode == null) {
			throw new IllegalArgumentException("Search mode not specified.");
		}

		// These five options appear only under the in-built search row, mode 27.
		final List<SearchModePreference.Option> options = new ArrayList<>(5);

		options.add(new SearchModePreference.Option(StringResources.search_engine_item_apps,
				DrawableIds.ic_round_apps_24dp));
		options.add(new SearchModePreference.Option(StringResources.search_engine_item_app_settings,
				DrawableIds.ic_round_settings_24dp));
		options.add(new SearchModePreference.Option(StringResources.search_engine_item_people,
				DrawableIds.ic_round_people_24dp));
		options.add(new SearchModePreference.Option(StringResources.search_engine_item_search,
				DrawableIds.ic_round_search_24dp));
		options.add(new SearchModePreference.Option(StringResources.search_engine_item_history,
				DrawableIds.ic_round_history_24dp));

		// One row per search action; the in-built search lists what it looks through.
		items.add(((SearchModePreference.Builder) new SearchModePreference.Builder(this)
				.setMode(15, StringResources.trigger_action_search_now).setValue(selectedMode)).build());
		items.add(((SearchModePreference.Builder) new SearchModePreference.Builder(this)
				.setMode(16, StringResources.trigger_action_search_overlay).setValue(selectedMode)).build());
		items.add(((SearchModePreference.Builder) new SearchModePreference.Builder(this)
				.setMode(27, StringResources.trigger_action_search_inbuilt).setOptions(options).setValue(selectedMode)).build());
	}

	@Override
	public SettingsStore getSettingsStore() {
		return modeStore;
	}

	/**
	 * In-memory store: only "search_mode_tmp" is read or written. Other reads return null or false
	 * and other writes are dropped, so no row writes to persistent settings.
	 */
	private final SettingsStore modeStore = new SettingsStore() {
		@Override
		public String getString(String key, String defValue) {
			if (key.equals("search_mode_tmp")) {
				return selectedMode;
			}

			return null;
		}

		@Override
		public void putString(String key, String value) {
			if (key.equals("search_mode_tmp")) {
				selectedMode = value;

				// The result is replaced on every write, so the last choice made before the screen
				// finishes is the one returned.
				setResult(RESULT_OK, new Intent()
						.putExtra("key_result_search_mode", selectedMode));
			}
		}

		@Override
		public void putInt(String key, int value) {
		}

		@Override
		public boolean getBoolean(String key, boolean defaultValue) {
			return false;
		}

		@Override
		public void putBoolean(String key, boolean value) {
		}
	};
}
