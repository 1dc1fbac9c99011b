/*
 * Adds an erase-history row to the search history switch screen and keeps the history bit of the
 * stored search sources in step with the switch. Injection must happen before super.onCreate. The
 * erase runs off the main thread, and its subscription is held in disposables, which onStop
 * clears.
 */
package com.belrero;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.StringResources;
import com.belrero.injection.StyleResources;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.settingssearch.type.SettingsItemType;
import com.pellevan.settings.SettingsItem;

import app.pages.cache.PageCache;
import app.util.ConfigLookup;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search history switch screen with an extra item that erases the search history.
 */
public class SearchHistorySettingsActivity extends SettingsSwitchActivity {

	/**
	 * Injected in onCreate before super.onCreate runs.
	 */
	PageCache pageCache;
	SettingsItemType settingsItemType;

	private CompositeDisposable disposables;

	@Override
	protected boolean isSwitchChecked() {

		// 16 is the same 0x10 bit that saveSwitchState sets and clears.
		return appSettings.isSearchSourceEnabled(16);
	}

	private void confirmClearSearchHistory() {
		new AlertDialog.Builder(this, StyleResources.ThemeAlertDialogDelete)
				.setTitle(StringResources.dialog_title_clear_search_history)
				.setMessage(StringResources.dialog_message_clear_search_history)
				.setPositiveButton(StringResources.action_delete,
						(dialogInterface, which) -> {
							// The returned value is discarded, because a Completable only signals
							// completion or an error.
							Callable clearHistory = () -> {
								ConfigLookup.clear();
								return settingsItemType.getType();
							};

							// Clears on the io scheduler and shows the toast on the main thread; a
							// failure is only logged.
							disposables.add(io.reactivex.Completable.fromCallable(clearHistory)
									.subscribeOn(io.reactivex.schedulers.Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(() -> Toast.makeText(this, StringResources.message_success_clear_search_history, Toast.LENGTH_SHORT).show(),
											e -> timber.log.Timber.e(e, "Failed to delete search history."))
							);
						})
				.setNegativeButton(StringResources.action_cancel, null)
				.create()
				.show();
	}

	@Override
	protected void addSettingsItems(List<SettingsItem> items) {
		super.addSettingsItems(items);

		SettingsItem.SettingsItemBuilder itemBuilder = new SettingsItem.SettingsItemBuilder(this);
		itemBuilder.setLayoutRes(LayoutIds.view_settings_item_dialog_prompt);
		itemBuilder.setTitleRes(StringResources.preference_title_erase_search_history);
		itemBuilder.setIconRes(DrawableIds.vic_delete);
		itemBuilder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		itemBuilder.setClickListener(v -> confirmClearSearchHistory());

		items.add(itemBuilder.build());
	}

	@Override
	public void saveSwitchState(boolean checked) {
		super.saveSwitchState(checked);

		// Only the history bit changes; for example, sources 5 become 21 when checked, and 21
		// becomes 5 when unchecked.
		int value = appSettings.getSearchSources();

		// 0x10 is the history search source bit
		if (checked) {
			value |= 0x10;
		} else {
			value &= ~0x10;
		}

		// Stored as a decimal string, and the page cache is refreshed afterwards; switching off
		// also erases the existing history.
		searchSettingsStore.putString(
				"preference_search_sources",
				String.valueOf(value));
		pageCache.refresh();
		if (!checked) {
			ConfigLookup.clear();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		RocketComponentFactory.getComponent(this).inject(this);
		super.onCreate(savedInstanceState);
		disposables = new CompositeDisposable();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Disposes any pending erase, so its toast cannot appear after the screen has stopped.
		disposables.clear();
	}
}
