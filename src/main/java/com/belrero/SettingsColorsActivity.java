/*
 * Shows the colors screen: an optional wallpaper permission row followed by rows from
 * preferenceFactory. The wallpaper result is fetched on create and on every resume, and each fetch
 * re-binds all rows. Reset in the overflow menu asks for confirmation in a snackbar before
 * restoring defaults. Back and the toolbar's navigation button both go through
 * showPurchaseIfLocked, which can open the purchase screen instead of leaving. A lifecycle
 * observer resets the quicktheme demo when the activity is destroyed.
 */
package com.belrero;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.StringResources;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.preferences.WallpaperPermissionPreference;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.belrero.workspace.WorkspaceShortcuts;
import com.belrero.wallpaperstate.WallpaperFetchResult;
import com.pellevan.settings.SettingsItem;
import com.google.android.material.snackbar.Snackbar;

import app.palette.ThemeSettings;

import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public final class SettingsColorsActivity extends SettingsBaseActivity {

	/**
	 * Registered in onCreate. On ON_DESTROY it calls resetQuickthemeDemo(false) and ignores the
	 * result, so the reset runs however the screen is left.
	 */
	public static final class QuickthemeDemoHelper implements LifecycleObserver {
		private final ThemeSettings themeInfo;

		public QuickthemeDemoHelper(ThemeSettings themeInfo) {
			this.themeInfo = themeInfo;
		}

		@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
		public final void resetQuickthemeDemoIfRequired() {
			themeInfo.resetQuickthemeDemo(false);
		}
	}
	/**
	 * Created in onCreate before the first fetch is added to it. Disposing it in onDestroy cancels
	 * any fetch still running.
	 */
	private io.reactivex.disposables.CompositeDisposable disposables;
	private SettingsItem wallpaperPermissionItem;
	public WorkspaceShortcuts workspaceShortcuts;

	/**
	 * The fetch runs on the io scheduler and is delivered on the main thread. The consumer ignores
	 * both the result and the error and only calls notifyDataSetChanged, so every row re-binds
	 * either way.
	 */
	private final void reloadWallpaper() {
		disposables.add(RocketInjector.getComponent(getApplicationContext())
				.getWallpaperState().fetchWallpaperResult()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new io.reactivex.functions.BiConsumer<WallpaperFetchResult, Throwable>() {
					@Override
					public final void accept(WallpaperFetchResult result, Throwable error) {
						RecyclerView recyclerView = SettingsColorsActivity.getRecyclerView(SettingsColorsActivity.this);
						RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
						// The adapter can be null, and then nothing is re-bound.
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}));
	}

	/**
	 * Returns the value of resetQuickthemeDemo(false). When it is true, the purchase screen opens,
	 * and callers use the true return to stay on this screen.
	 */
	private final boolean showPurchaseIfLocked() {
		boolean demoActive = imageLoader.resetQuickthemeDemo(false);
		if (demoActive) {
			PurchasePlusActivity.launch(this, 28, 1, getString(StringResources.upgrade_header_custom_colors));
		}
		return demoActive;
	}

	/**
	 * Clears the field after removal, so a second call does nothing.
	 */
	private final void removeWallpaperPermissionItem() {
		SettingsItem item = wallpaperPermissionItem;
		if (item != null) {
			removeItem(item);
			wallpaperPermissionItem = null;
		}
	}

	/**
	 * Nothing changes until OK is tapped. Then every color setting is reset and the rows are
	 * rebuilt to show the defaults.
	 */
	private final void showResetSnackbar(View view) {

		Snackbar snackbar = Snackbar.make(view, StringResources.quicktheme_reset_confirm_message, Snackbar.LENGTH_LONG);

		snackbar.setAction(StringResources.snackbar_action_ok, new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				SettingsColorsActivity.this.imageLoader.resetToDefaults();
				SettingsColorsActivity.this.refreshItems();
			}
		});
		ScreenInsets dimens = screenInsets;
		SnackbarInsetsKt.showAboveNavBar(snackbar, dimens);
	}

	@Override
	protected String getScreenTitle() {
		return getString(StringResources.preference_colors_title);
	}

	@Override
	protected void populateItems(ArrayList<SettingsItem> items) {
		// Injected fields are needed by the items built below.
		RocketComponentFactory.getComponent(this).inject(this);

		// The permission row is added only when needed. It is kept in wallpaperPermissionItem so it
		// can be removed once permission is granted.
		if (WallpaperPermissionPreference.isRequired(this)) {
			WallpaperPermissionPreference.Builder builder = new WallpaperPermissionPreference.Builder(this);
			builder.setCallback(new WallpaperPermissionPreference.PermissionCallback() {

				@Override
				public final void onPermissionGranted() {
					// The wallpaper is fetched again before the now unneeded permission row is
					// removed.
					SettingsColorsActivity.accessReloadWallpaper(SettingsColorsActivity.this);
					SettingsColorsActivity.removeWallpaperPermissionItem(SettingsColorsActivity.this);
				}
			});
			SettingsItem item = builder.build();
			items.add(item);
			wallpaperPermissionItem = item;
		}
		preferenceFactory.createColorsItem(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A list result rebuilds all rows; request code 5522 with RESULT_OK only notifies
		// activityListener.
		if (SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, data)) {
			refreshItems();
		} else if (requestCode == 5522 && resultCode == RESULT_OK) {
			activityListener.notifyChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// Back is consumed whenever the purchase screen was opened.
		if (!showPurchaseIfLocked()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disposables = new io.reactivex.disposables.CompositeDisposable();
		reloadWallpaper();
		MenuItem item = toolbar.getMenu().add(StringResources.action_reset_to_default);
		// Reset sits in the overflow menu.
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public final boolean onMenuItemClick(MenuItem item) {
				SettingsColorsActivity activity = SettingsColorsActivity.this;
				Toolbar toolbar = SettingsColorsActivity.getToolbar(activity);
				// Returning true marks the menu click as handled.
				showResetConfirm(activity, toolbar);
				return true;
			}
		});
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// The navigation button runs the same check as back but ends with finish() instead
				// of the default back handling.
				if (!handleBackPressed(SettingsColorsActivity.this)) {
					finish();
				}
			}
		});
		Lifecycle lifecycle = getLifecycle();
		ThemeSettings theme = imageLoader;
		lifecycle.addObserver(new QuickthemeDemoHelper(theme));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Disposed after super.onDestroy, so pending fetch callbacks stop once the activity is
		// gone.
		disposables.dispose();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The wallpaper may have changed while away; its colors feed the swatches.
		reloadWallpaper();
	}

	/**
	 * Static bridges into private members and inherited fields, called from the anonymous classes
	 * in this activity.
	 */
	public static final void accessReloadWallpaper(SettingsColorsActivity activity) {
		activity.reloadWallpaper();
	}

	public static final void showResetConfirm(SettingsColorsActivity activity, View view) {
		activity.showResetSnackbar(view);
	}


	public static final RecyclerView getRecyclerView(SettingsColorsActivity activity) {
		return activity.recyclerView;
	}
	public static final Toolbar getToolbar(SettingsColorsActivity activity) {
		return activity.toolbar;
	}

	public static final boolean handleBackPressed(SettingsColorsActivity $this) {
		return $this.showPurchaseIfLocked();
	}

	public static final void removeWallpaperPermissionItem(SettingsColorsActivity activity) {
		activity.removeWallpaperPermissionItem();
	}
}
