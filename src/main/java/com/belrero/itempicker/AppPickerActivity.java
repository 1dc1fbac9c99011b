/*
 * Shows the installed apps in a picker list headed by a select-all entry, and loads them off the
 * main thread through a LoaderManager loader. onCreate reads the intent extras: an optional
 * serializable controller factory, the preference key, the upgrade flag and the title. It then
 * starts loader 0. loadInBackground builds the items and the initially selected positions, and
 * onLoadFinished hands them to the adapter. When an upgrade is required and the feature is still
 * locked, tapping an item shows a snackbar and marks an upgrade as pending. The next attempt to
 * leave, by back, toolbar arrow or done button, then opens the purchase screen instead.
 */
package com.belrero.itempicker;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.belrero.PurchasePlusActivity;
import com.belrero.features.FeatureFlags;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.itempicker.items.SelectAllItem;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.pellevan.itempicker.BasePickerActivity;
import com.pellevan.itempicker.PickerAdapter;
import com.pellevan.itempicker.PickerDelegate;
import com.pellevan.itempicker.PickerItem;
import com.pellevan.itempicker.launcher.AppInfo;
import com.pellevan.itempicker.launcher.AppInfoLoader;
import com.google.android.material.snackbar.Snackbar;

import com.belrero.icon.IconLoader;
import app.launcher.ScreenInsets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AppPickerActivity extends BasePickerActivity implements View.OnClickListener,
                                                                     LoaderManager.LoaderCallbacks<AppPickerActivity.LoaderResult>
{
	@Inject
	IconLoader iconLoader;
	@Inject
	ScreenInsets snackbarHost;
	@Inject
	FeatureFlags plusPrefs;
	private boolean requiresPlusUpgrade;
	private String preferenceKey;
	private String upgradeTitle;
	private Snackbar snackbar;
	/**
	 * Set on every item tap and cleared when the purchase screen is launched.
	 */
	private boolean upgradePending;
	/**
	 * Set only when the intent carries a controller factory; without it no apps start selected.
	 */
	private AppPickerActivity.PickerController controller;

	private void releaseItems()
	{
		// Passing nulls detaches the select-all entry from its callback and from the adapter.
		applyItemListeners(adapter.getItems(), null, null);
	}

	private boolean tryLaunchUpgrade()
	{
		// Both conditions must hold: the feature is still locked, and an item was tapped since the
		// last launch.
		if (needsPlusUpgrade() && upgradePending)
		{
			launchUpgrade();
			return true;
		}
		return false;
	}

	private void showUpgradeSnackbar()
	{
		if (!needsPlusUpgrade()) return;

		// Built once and reused on later taps; its action opens the purchase screen.
		if (snackbar == null)
		{
			snackbar = Snackbar.make(this.recyclerView, upgradeTitle, Snackbar.LENGTH_SHORT);
			snackbar.setAction(StringResources.snackbar_action_ok, view -> launchUpgrade());
		}

		SnackbarInsetsKt.showAboveNavBar(snackbar, snackbarHost);
	}

	private void launchUpgrade()
	{
		// Clearing the flag first means the next back or done press goes through normally.
		upgradePending = false;
		PurchasePlusActivity.launch(this, 24, 18, upgradeTitle);
	}

	protected List<Integer> collectSelectedPositions(List<PickerItem> itemList, List<AppInfo> appInfos)
	{
		List<Integer> result = new ArrayList<>();
		if (controller != null)
		{
			for (int i = 0; i < appInfos.size(); i++)
			{
				AppInfo appInfo = appInfos.get(i);
				// prepareItem is called on each app before isSelected is asked about it.
				controller.prepareItem(appInfo);
				if (controller.isSelected(appInfo))
				{
					// Positions are offset by the header items placed before the apps. With one
					// select-all header, the app at index 3 lands at position 4.
					int position = itemList.size() + i;
					result.add(position);
				}
			}
		}
		return result;
	}

	@Override
	public void onLoadFinished(Loader<LoaderResult> loader, LoaderResult result)
	{
		applyItems(result.items);
		// Selection is restored only on the first delivery of a result. Clearing the flag
		// afterwards keeps a repeated delivery of the same object from overwriting the user's
		// choices.
		if (result.firstLoad) adapter.restoreSelection(result.selectedPositions);
		setItems(result.items, result.firstLoad);
		result.firstLoad = false;
	}

	protected void applyItems(List<? extends PickerItem> list)
	{
		applyItemListeners(list, null, this.adapter);
	}

	protected void applyItemListeners(List<? extends PickerItem> list, SelectAllItem.SelectAllCallback callback, PickerAdapter adapter)
	{
		if (list == null) return;

		// Only the first select-all entry gets wired up
		for (PickerItem item : list)
		{
			if (item instanceof SelectAllItem)
			{
				SelectAllItem selectAll = (SelectAllItem)item;
				selectAll.setCallback(callback);
				selectAll.setItemSource(adapter);
				return;
			}
		}
	}

	@Override
	protected PickerDelegate createDelegate()
	{
		return new PickerAdapterFactory();
	}

	protected List<PickerItem> buildItemList(List<AppInfo> appInfos)
	{
		// The header is a single select-all entry, whatever apps were loaded.
		return Collections.<PickerItem>singletonList(new SelectAllItem(adapter));
	}

	@Override
	protected int getLayoutResId()
	{
		return LayoutIds.activity_app_picker;
	}

	@Override
	protected PickerAdapter.ItemClickListener createClickListener()
	{
		// Every tap arms the pending upgrade, even when none is needed; tryLaunchUpgrade still
		// checks needsPlusUpgrade before it acts.
		return (holder, item, position) -> {
			showUpgradeSnackbar();
			upgradePending = true;
			return false;
		};
	}

	protected void confirmSelection()
	{
		if (!tryLaunchUpgrade()) returnSelection();
	}

	protected boolean needsPlusUpgrade()
	{
		// An upgrade is needed only if the intent asked for one and the feature for preferenceKey
		// isn't enabled.
		if (requiresPlusUpgrade)
		{
			return !plusPrefs.isFeatureEnabled(preferenceKey);
		}
		else return false;
	}

	@Override
	public void onBackPressed()
	{
		if (!tryLaunchUpgrade())
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == ViewIds.btn_app_picker_done) confirmSelection();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection comes before initLoader, whose background load uses iconLoader.
		RocketComponentFactory.getComponent(this).inject(this);
		Intent intent = getIntent();
		if (intent.hasExtra("controller_factory"))
		{
			// The factory arrives as a serializable extra and builds the controller against this
			// activity.
			PickerController.ControllerFactory controllerFactory = (PickerController.ControllerFactory)intent.getSerializableExtra("controller_factory");
			controller = controllerFactory.createController(this);
		}
		preferenceKey = intent.getStringExtra("preference_key");
		requiresPlusUpgrade = intent.getBooleanExtra("requires_plus_upgrade", false);
		// Without a title extra, the second entry of the upgrade titles array is used.
		upgradeTitle = intent.hasExtra("plus_upgrade_title") ? intent.getStringExtra("plus_upgrade_title") :
				getResources().getStringArray(ArrayRes.app_drawer_upgrade_ad_titles)[1];
		Toolbar toolbar = findViewById(ViewIds.toolbar);
		toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_settings_primary_color_24dp);
		// The toolbar arrow follows the same rule as back: it opens the purchase screen first if
		// one is pending, otherwise it finishes.
		toolbar.setNavigationOnClickListener(v -> {
			if (!tryLaunchUpgrade()) finish();
		});
		toolbar.setTitle(intent.getCharSequenceExtra("activity_title"));
		getLoaderManager().initLoader(0, null, AppPickerActivity.this);
		View doneButton = findViewById(ViewIds.btn_app_picker_done);
		if (doneButton != null) doneButton.setOnClickListener(this);
	}

	@Override
	public Loader<LoaderResult> onCreateLoader(int id, Bundle args)
	{
		return new AsyncTaskLoader<LoaderResult>(this)
		{
			@Override
			public LoaderResult loadInBackground()
			{
				ActivityItemFactory itemFactory = new ActivityItemFactory(AppPickerActivity.this, iconLoader);
				List<AppInfo> appInfos = AppInfoLoader.queryAppInfos(AppPickerActivity.this, itemFactory);

				List<PickerItem> itemList = buildItemList(appInfos);
				List<Integer> selectedPositions = collectSelectedPositions(itemList, appInfos);

				// Header items come first and apps after them, matching the offsets computed in
				// collectSelectedPositions.
				List<PickerItem> items = new ArrayList<>();
				items.addAll(itemList);
				items.addAll(appInfos);

				return new LoaderResult(items, selectedPositions);
			}

			@Override
			protected void onStartLoading()
			{
				// Loads only while the adapter is empty, so returning to a filled list doesn't
				// query the apps again.
				if (adapter.getItemCount() == 0) forceLoad();
			}
		};
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		releaseItems();
	}

	@Override
	public void onLoaderReset(Loader<LoaderResult> loader)
	{
		// Clears the list when the loader's data is discarded.
		adapter.setItemsAnimated(null);
	}

	protected static class LoaderResult
	{
		public final List<PickerItem> items;
		public final List<Integer> selectedPositions;
		/**
		 * Starts true and is cleared after the first onLoadFinished.
		 */
		public boolean firstLoad;

		public LoaderResult(List<PickerItem> items, List<Integer> selectedPositions)
		{
			this.items = items;
			this.selectedPositions = selectedPositions;
			firstLoad = true;
		}
	}

	public interface PickerController
	{
		void prepareItem(AppInfo appInfo);

		boolean isSelected(AppInfo appInfo);

		/**
		 * Serializable so that it can travel as the controller_factory intent extra.
		 */
		interface ControllerFactory extends Serializable
		{
			AppPickerActivity.PickerController createController(Activity activity);
		}
	}
}
