/*
 * Base for settings screens that show a list with a search bar, fit their views to window insets
 * and react to setting and theme changes. onCreate injects dependencies first, styles the window
 * from the current theme, runs the superclass onCreate, then builds the search controller, the
 * toolbar animation and the inset observer, each step needing what the one before made. Changes
 * emitted by settingsStore reach onPreferenceChanged, which subclasses override, and every theme
 * emission recreates the activity. The broadcast receiver and all subscriptions made in onCreate
 * are released in onDestroy.
 */
package com.belrero;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ScreenInsets;
import app.launcher.WidgetHelper;
import app.palette.ThemeSettings;

import com.belrero.features.FeatureFlagSource;
import com.belrero.features.FeatureFlags;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.window.SystemBarsKt;
import com.belrero.window.WindowConfigKt;
import com.belrero.preferences.PlaceholderPreference2;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.settingssearch.SearchRegionFilter;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.util.PulseAnimations;
import com.belrero.util.ScrollHelper;
import com.belrero.util.ToolbarAnimationController;
import com.belrero.widget.UpgradeButtonUtils;
import com.pellevan.crashtracking.CrashTracking;
import com.pellevan.settings.SettingsActivity;
import com.pellevan.settings.SettingsStore;

import io.reactivex.functions.Consumer;

public abstract class SettingsBaseActivity extends SettingsActivity implements SearchController.SearchHost<SearchFragment>, SearchFragment.ParentCallbacks, RocketComponentFactory.ContextComponentHolder {

	/**
	 * Created in onCreate from this activity; its products decide, on resume and on each matching
	 * broadcast, how the upgrade button shows.
	 */
	protected LazyProducts actionBarHelper;
	protected PreferenceFactory preferenceFactory;
	protected AppSettings settingsController;
	protected ToolbarAnimationController toolbarAnimation;
	/**
	 * Null until onCreate builds it after super.onCreate, so back presses, activity results and
	 * state saving rely on onCreate having finished.
	 */
	protected SearchController<SearchFragment> searchController;

	CoordinatorLayout coordinatorView;
	/**
	 * This field and the ten below are set by the inject call at the top of onCreate and are null
	 * before it; several names differ from their types, e.g. analyticsTracker holds a
	 * SearchRegionFilter.
	 */
	SearchSettingsStore settingsStore;
	WeatherAvailability weatherAvailability;
	SearchRegionFilter analyticsTracker;
	ThemeSource themeSource;
	FeatureFlagSource appCache;
	FeatureFlags themeManager;
	PreferenceChangeFilter preferenceFilter;
	ActivityListener activityListener;
	WidgetHelper backPressHandler;
	ThemeSettings imageLoader;
	ScreenInsets screenInsets;
	
	/**
	 * Tracks the settingsStore subscription apart from subscriptions; both are disposed in
	 * onDestroy.
	 */
	private io.reactivex.disposables.Disposable settingsSubscription;
	/**
	 * Created last in onCreate; gathers the theme subscription and each scroll and pulse started
	 * by scrollToPageAndHighlight, so one dispose in onDestroy ends them all.
	 */
	private io.reactivex.disposables.CompositeDisposable subscriptions;
	/**
	 * Both providers are built as the instance is constructed, before onCreate; createComponent
	 * and getComponent each return their provider's get result.
	 */
	private javax.inject.Provider<SearchFragment.SearchFragmentComponent> searchComponentProvider = SearchFragment.createComponentFactory(this);
	private javax.inject.Provider<SettingsActivityComponent> settingsComponentProvider = RocketComponentFactory.getComponentProvider(this);

	@Override
	protected int getLayoutResId() {
		return LayoutIds.activity_settings_with_search;
	}
	
	/**
	 * Needs screenInsets injected, the layout inflated and toolbarAnimation built, because
	 * applyWindowInsets uses all of them. onCreate calls this in that order.
	 */
	protected void createAdapter() {
		coordinatorView = this.findViewById(ViewIds.coordinator_view);
		
		// With this activity as lifecycle owner, LiveData delivers insets only while it is started
		// and drops the observer on destroy; each new Rect re-runs applyWindowInsets.
		screenInsets.getInsetsLiveData().observe(this, this::applyWindowInsets);
		
		setupScrollListener();
	}

	protected void setupScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// canScrollVertically(-1) is true once the list has left its top, so the toolbar
				// is selected while scrolled and deselected back at the top.
				toolbar.setSelected(recyclerView.canScrollVertically(-1));
			}
		});
	}

	@Override
	public SearchFragment.SearchFragmentComponent createComponent(Activity activity) {
		// The activity argument is ignored; the component comes from searchComponentProvider.
		return searchComponentProvider.get();
	}
	
	@Override
	public SearchFragment createFragment(SearchController.SearchTransitions transitions) {
		// The transitions argument is ignored and each call returns a new fragment with no
		// arguments.
		return new SearchFragment();
	}

	@Override
	public SearchController.SearchTransitions getTransitions() {
		// ToolbarAnimationController serves as the search transitions, so this returns null before
		// onCreate creates it.
		return toolbarAnimation;
	}
	
	@Override
	public SettingsActivityComponent getComponent() {
		return settingsComponentProvider.get();
	}
	
	/**
	 * Called with each inset Rect; e.g. top 24 and an actionBarSize of 56 give the list 80px of
	 * top padding, the search bar an 80px height with 24px top padding, and the container a 24px
	 * top margin. Views missing from the layout are skipped.
	 */
	protected void applyWindowInsets(Rect rect) {
		// Resolved on every call rather than cached, so it follows the current theme.
		int actionBarHeight = ThemeAttributesKt.resolveAttributeDimensionPixels(SettingsBaseActivity.this, AttrResIds.actionBarSize);
		if(recyclerView != null) {
			// Keeps side padding, clears the top inset plus toolbar height, and lifts the last
			// rows above the bottom inset.
			recyclerView.setPadding(
					recyclerView.getPaddingLeft(),
					rect.top + actionBarHeight,
					recyclerView.getPaddingRight(),
					rect.bottom);
		}
		
		// Not null-checked, unlike the views. toolbarAnimation is set in onCreate before insets are
		// observed.
		toolbarAnimation.setInsets(rect);
		
		if(toolbar != null) {
			toolbar.setPadding(toolbar.getPaddingLeft(),
					rect.top,
					toolbar.getPaddingRight(),
					toolbar.getPaddingBottom());
			toolbar.setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					// The outline is a 1px strip just below the toolbar, so an elevation shadow is
					// cast from its bottom edge rather than from the whole view.
					outline.setRect(0, view.getHeight(), view.getWidth(), view.getHeight() + 1);
				}
			});
			
			Drawable background = toolbar.getBackground();
			if(background != null) {
				background.setAlpha(ThemeAttributesKt.resolveAttributeIntOrZero(SettingsBaseActivity.this, AttrResIds.systemBarAlpha));
			}
		}
		
		// extend the search bar under the top inset
		View searchBar = findViewById(ViewIds.fullscreen_scroll_search_bar);
		if(searchBar != null) {
			searchBar.getLayoutParams().height = rect.top + actionBarHeight;
				searchBar.setPadding(searchBar.getPaddingLeft(),
						rect.top,
						searchBar.getPaddingRight(),
						searchBar.getPaddingBottom());
		}
		
		View container = findViewById(ViewIds.container);
		// Margins apply only when the container's params support them; the container then sits
		// between the top and bottom insets.
		if(container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin = rect.top;
			((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin = rect.bottom;
		}

		View settingsRoot = findViewById(ViewIds.settings_root);
		if(settingsRoot != null) {
			// Only left and right insets go here; the views above take the top and bottom.
			settingsRoot.setPadding(rect.left, 0, rect.right, 0);
		}
	}

	/**
	 * Hook for subclasses, called with every change settingsStore emits; empty here.
	 */
	protected void onPreferenceChanged(PreferenceChange<?> change) {}

	/**
	 * Out-of-range positions are ignored. A viewToPulseId of -1 picks settings_clickable_content,
	 * and if the id is not found, viewHolder.itemView is pulsed instead. Requires onCreate to have
	 * finished, since subscriptions is created last there.
	 */
	protected void scrollToPageAndHighlight(final int position, final int viewToPulseId) {
		// E.g. with 10 items, positions -1 and 10 return at once and nothing scrolls.
		if(position < 0 || position >= this.getAdapter().getItemCount()) {
			return;
		}
		
		// The highlight waits until the scroll completes, so the row's holder can exist when it is
		// looked up.
		this.subscriptions.add(ScrollHelper.scrollToPosition(recyclerView, position)
				.subscribe(() -> {
					RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
					// RecyclerView gives no holder for a row that is not laid out; then nothing
					// pulses.
					if(viewHolder == null) {
						return;
					}
					
					View viewToPulse = viewHolder.itemView.findViewById(viewToPulseId == -1 ? ViewIds.settings_clickable_content : viewToPulseId);
					if(viewToPulse == null) {
						viewToPulse = viewHolder.itemView;
					}
					// Adding the pulse to subscriptions lets onDestroy stop it midway.
					this.subscriptions.add(PulseAnimations.createPulseHandle(viewToPulse));
				}));
	}
	
	protected void scrollToPage(int position) {
		scrollToPageAndHighlight(position, -1);
	}
	
	public int findFirstSettingsIndex() {
		// Walks forward from the first visible row over placeholder rows; e.g. with rows 3 and 4
		// placeholders and row 3 first visible, the result is 5, and -1 if only placeholders
		// remain to the end.
		for (int index = layoutManager.findFirstVisibleItemPosition(); index < adapter.getItemCount(); index ++) {
			if (!(adapter.getItem(index) instanceof PlaceholderPreference2)) {
				return index;
			}
		}
		
		return -1;
	}
	
	public int findLastSettingsIndex() {
		// Walks back from the last visible row to 0, skipping placeholders; -1 when every row in
		// that range is a placeholder.
		for (int index = layoutManager.findLastVisibleItemPosition(); index > -1; index --) {
			if (!(adapter.getItem(index) instanceof PlaceholderPreference2)) {
				return index;
			}
		}
		
		return -1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The search controller sees every result after the superclass has handled it.
		this.searchController.forwardActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The platform's search request (the search key) opens the settings search over this screen.
	 */
	@Override
	public boolean onSearchRequested() {
		searchController.open();
		return true;
	}

	/**
	 * On SDK 35 the window no longer tracks the search key, so it never asks for the search: the
	 * key's release asks for it here.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH ? onSearchRequested() : super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// The back press goes first to backPressHandler, then to an open search, which closes;
		// only if neither takes it does the activity go back.
		if(backPressHandler.tryRelease(this)) {
			return;
		} else if(this.searchController.isOpen()) {
			this.searchController.close(true);
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reached only for changes the activity handles itself; themeSource is refreshed under the
		// new configuration.
		themeSource.refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come first, because themeSource, screenInsets and preferenceFactory are null
		// until inject runs.
		RocketComponentFactory.getComponent(this).inject(this);

		// The theme styles the window and system bars before super.onCreate; the third argument is
		// true when the theme cannot use a light status bar.
		ThemeDescriptor currentTheme = themeSource.getCurrentTheme();
		WindowConfigKt.configureFullScreenActivity(this, screenInsets, !currentTheme.getCanUseLightStatusBar());
		SystemBarsKt.applyTheme(this, currentTheme);

		this.actionBarHelper = new LazyProducts(this);
		// Runs on each creation, including the recreation that a theme change triggers.
		this.preferenceFactory.resetColorCycle();

		CrashTracking.log(this.getClass().getSimpleName(), "onCreate()");
		super.onCreate(savedInstanceState);

		// Looked up after super.onCreate, once the superclass has set up the layout.
		SearchController.SearchBarBuilder<SearchFragment> searcher = new SearchController.SearchBarBuilder<>(findViewById(ViewIds.fullscreen_scroll_search_bar), this);
		searcher.setColorAttributes(AttrResIds.colorBackground, android.R.attr.statusBarColor);
		// Restores the search state that onSaveInstanceState stored through saveState.
		searcher.restoreState(savedInstanceState);
		searcher.setScrollTarget(toolbar);
		searchController = searcher.build();

		// Built after searchController, which it takes as an argument.
		this.toolbarAnimation = new ToolbarAnimationController(this, searchController);

		// Only broadcasts with this action reach the receiver; it stays registered until
		// onDestroy.
		registerReceiver(receiver, new IntentFilter("com.belrero.action"));
		
		this.createAdapter();

		// Each emitted change is passed on to onPreferenceChanged until onDestroy disposes this.
		this.settingsSubscription = this.settingsStore.observeChanges().subscribe((Consumer<PreferenceChange<?>>) this::onPreferenceChanged);
		
		// Any theme emission recreates the activity, which runs onDestroy and disposes this
		// composite before a new one is made.
		this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
		this.subscriptions.add(themeSource.getThemes().subscribe(
				(Consumer<ThemeDescriptor>) theme -> this.recreate()));
	}
	
	@Override
	public SettingsStore getSettingsStore() {
		return settingsStore;
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy; the two disposals come after it.
		unregisterReceiver(receiver);

		CrashTracking.log(this.getClass().getSimpleName(), "onDestroy()");
		super.onDestroy();
		
		this.settingsSubscription.dispose();
		
		this.subscriptions.dispose();
	}

	@Override
	public void onPause() {
		CrashTracking.log(this.getClass().getSimpleName(), "onPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		CrashTracking.log(this.getClass().getSimpleName(), "onResume()");
		super.onResume();
		// The screen in front gets the notifyChanged calls that its pickers' results make.
		activityListener.attachActivity(this);
		toolbarAnimation.dismiss();
		// Re-placed in settings_root on each resume from the current products, as the receiver
		// does after a broadcast.
		UpgradeButtonUtils.showUpgradeButtonAt(actionBarHelper.getProducts(), this, ViewIds.settings_root);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores search state that onCreate's restoreState reads back.
		searchController.saveState(outState);
	}

	@Override
	public void onStart() {
		CrashTracking.log(this.getClass().getSimpleName(), "onStart()");
		super.onStart();
	}

	@Override
	public void onStop() {
		CrashTracking.log(this.getClass().getSimpleName(), "onStop()");
		super.onStop();
	}

	@Override
	public long getStableId() {
		return 0L;
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Logged under IabProducts.iabKey as the tag, before the products are checked.
			CrashTracking.log(IabProducts.iabKey, "SettingsBaseActivity.onReceive()!");
			// A purchase that made the user Plus takes the upgrade button away.
			if (actionBarHelper.getProducts().isPlus()) {
				UpgradeButtonUtils.showUpgradeButtonAt(actionBarHelper.getProducts(), SettingsBaseActivity.this, ViewIds.settings_root);
			}
		}
	};
}
