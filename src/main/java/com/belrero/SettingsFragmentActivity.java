/*
 * Hosts the theme settings fragment in a full-screen window with a search bar, and rebuilds its
 * view tree whenever the theme changes. onCreate injects themeSource and screenInsets, applies the
 * current theme before super.onCreate, sets the layout, wires the toolbar and search, then
 * observes insets and subscribes to theme emissions. Each theme emission closes any open search,
 * inflates a new settings root in place of the old one, and then repeats toolbar setup, inset
 * layout, the upgrade button and the fragment. searchController and toolbarAnimation are replaced
 * on every such rebuild, and the theme subscription is disposed in onDestroy.
 */
package com.belrero;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.settings.theme.ThemeSettingsFragment;

import com.belrero.window.SystemBarsKt;
import com.belrero.window.WindowConfigKt;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.ViewIds;
import com.belrero.theme.ThemeDescriptor;
import com.belrero.theme.ThemeSource;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.util.ToolbarAnimationController;
import com.belrero.widget.UpgradeButtonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.launcher.ScreenInsets;

public final class SettingsFragmentActivity extends AppCompatActivity implements SearchController.SearchHost<SearchFragment>, SearchFragment.ParentCallbacks, RocketComponentFactory.ContextComponentHolder {
  /**
   * The products for the upgrade button are made on the first getUpgradeState call and reused
   * after that.
   */
  private final Lazy upgradeState = LazyKt.lazy(() -> new LazyProducts(SettingsFragmentActivity.this));
  private ToolbarAnimationController toolbarAnimation;
  private SearchController<SearchFragment> searchController;
  /**
   * Built when the activity is constructed; createComponent takes each search component from it.
   */
  private final Provider<SearchFragment.SearchFragmentComponent> searchComponentProvider = SearchFragment.createComponentFactory(this);
  /**
   * Null until injection in onCreate; it gives both the current theme and the stream of theme
   * changes.
   */
  public ThemeSource themeSource;
  /**
   * Null until injected; its insets LiveData drives applyWindowInsets.
   */
  public ScreenInsets screenInsets;
  private final Provider<SettingsActivityComponent> activityComponentProvider;
  /**
   * Holds the theme subscription so that onDestroy can dispose it.
   */
  private final CompositeDisposable compositeDisposable;

  /**
   * Called at the end of onCreate and after each theme swap. Each call builds a new
   * ThemeSettingsFragment for settings_fragment_container.
   */
  private final void showSettingsFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // replace rather than add, so repeated calls leave a single fragment in the container.
    transaction.replace(ViewIds.settings_fragment_container, new ThemeSettingsFragment());
    transaction.commit();
  }

  private final void applyWindowInsets(Rect insets) {
    // The search bar height is the action bar height plus the top inset, for example 56 px + 24 px
    // = 80 px.
    int actionBarHeight = ThemeAttributesKt.resolveAttributeDimensionPixels(this, AttrResIds.actionBarSize);
    // toolbarAnimation must already exist, so this only works after setUpSearch has run.
    toolbarAnimation.setInsets(insets);
    Toolbar toolbar = this.findViewById(ViewIds.toolbar);
    // Only the top padding changes, set to the top inset; the side and bottom padding are kept.
    toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    // Uses the one-pixel outline below the toolbar, so its shadow falls only along the bottom
    // edge.
    toolbar.setOutlineProvider(new ToolbarOutlineProvider());
    Drawable background = toolbar.getBackground();
    if(background != null) {
      // The background alpha comes from the theme's systemBarAlpha attribute.
      background.setAlpha(ThemeAttributesKt.resolveAttributeIntOrZero(this, AttrResIds.systemBarAlpha));
    }

    // The null checks let the code skip any view that is absent from the current layout.
    View searchBar = this.findViewById(ViewIds.fullscreen_scroll_search_bar);
    if(searchBar != null) {
      ViewGroup.LayoutParams searchBarParams = searchBar.getLayoutParams();
      if(searchBarParams != null) {
        searchBarParams.height = actionBarHeight + insets.top;
      }

      searchBar.setPadding(searchBar.getPaddingLeft(), insets.top, searchBar.getPaddingRight(), searchBar.getPaddingBottom());
    }

    View container = this.findViewById(ViewIds.container);
    ViewGroup.LayoutParams containerParams;
    if(container != null) {
      containerParams = container.getLayoutParams();
    } else {
      containerParams = null;
    }
    // Margins are set only when the container's params are MarginLayoutParams; other param types
    // are left as they are.
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(containerParams instanceof ViewGroup.MarginLayoutParams)
        ? null : containerParams);
    if(marginLayoutParams != null) {
      marginLayoutParams.topMargin = insets.top;
      marginLayoutParams.bottomMargin = insets.bottom;
    }

    View settingsRoot = this.findViewById(ViewIds.settings_root);
    if(settingsRoot != null) {
      // The side insets become horizontal padding on settingsRoot, and its top and bottom padding
      // stay as they are; the vertical insets went to the container margins above.
      settingsRoot.setPadding(insets.left, settingsRoot.getPaddingTop(), insets.right, settingsRoot.getPaddingBottom());
    }

  }

  /**
   * Wires the current root's toolbar: its arrow closes the screen, and the search opens from it.
   */
  private void setUpToolbar(Bundle savedInstanceState) {
    Toolbar toolbar = this.findViewById(ViewIds.toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        SettingsFragmentActivity.this.finish();
      }
    });
    // Search is rebuilt together with the toolbar, so both use views of the current root.
    this.setUpSearch(savedInstanceState, toolbar);
  }

  private final void setUpSearch(Bundle savedInstanceState, Toolbar toolbar) {
    View searchBar = this.findViewById(ViewIds.fullscreen_scroll_search_bar);
    SearchController.SearchBarBuilder<SearchFragment> searchBarBuilder = new SearchController.SearchBarBuilder<>(searchBar, this);
    searchBarBuilder.setColorAttributes(AttrResIds.colorBackground, android.R.attr.statusBarColor);
    // A null bundle, as passed from applyTheme, starts the search bar with no restored state.
    searchBarBuilder.restoreState(savedInstanceState);
    searchBarBuilder.setScrollTarget(toolbar);
    this.searchController = searchBarBuilder.build();
    // Replacing both objects here makes getTransitions return the new animation after a theme
    // swap.
    this.toolbarAnimation = new ToolbarAnimationController(this, this.searchController);
  }

  private final void applyTheme(ThemeDescriptor themeDescriptor) {
    // Search is closed before its views are discarded with the old root.
    if(searchController.isOpen()) {
      searchController.close(false);
    }

    SystemBarsKt.applyTheme(this, themeDescriptor);
    // Swap the settings root for a freshly inflated copy under the new theme.
    View settingsRoot = this.findViewById(ViewIds.settings_root);
    if(settingsRoot != null) {
      ViewParent parent = settingsRoot.getParent();
      ViewGroup viewGroup = (ViewGroup) (!(parent instanceof ViewGroup) ? null : parent);

      // Without a ViewGroup parent the root cannot be swapped, so only the system bars get the new
      // theme.
      if(viewGroup == null) {
        return;
      }

      // Re-inserting at the same index keeps the order of the siblings.
      int index = viewGroup.indexOfChild(settingsRoot);
      viewGroup.removeViewAt(index);
      viewGroup.addView(this.getLayoutInflater()
          .inflate(LayoutIds.activity_settings_fragment, viewGroup, false), index);
      // The new root gets its toolbar listener, search wiring and current insets again.
      this.setUpToolbar(null);
      // This is the last posted value, or null if none has arrived yet; in that case inset layout
      // is skipped here.
      Rect currentInsets = screenInsets.getInsetsLiveData().getValue();
      if(currentInsets != null) {
        this.applyWindowInsets(currentInsets);
      }
      UpgradeButtonUtils.showUpgradeButtonAt(this.getUpgradeState().getProducts(), this, ViewIds.settings_root);
      // The new root holds an empty fragment container.
      this.showSettingsFragment();
    }

  }

  @Override
  public SearchController.SearchTransitions getTransitions() {
    return toolbarAnimation;
  }

  public final LazyProducts getUpgradeState() {
    // The lazy always produces a LazyProducts, so this cast holds.
    return (LazyProducts) upgradeState.getValue();
  }

  @Override
  public SearchFragment.SearchFragmentComponent createComponent(Activity parent) {
    return this.searchComponentProvider.get();
  }

  @Override
  public SearchFragment createFragment(SearchController.SearchTransitions transitions) {
    return new SearchFragment();
  }

  @Override
  public SettingsActivityComponent getComponent() {
    // Each call asks the provider again; whether it returns the same component depends on that
    // provider.
    return this.activityComponentProvider.get();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come first, because themeSource and screenInsets are null until it runs.
    RocketComponentFactory.getComponent(this).inject(this);
    // The window and system bars are configured from the current theme before super.onCreate and
    // setContentView.
    ThemeDescriptor themeDescriptor = themeSource.getCurrentTheme();
    // The third argument is true when the theme cannot use a light status bar.
    WindowConfigKt.configureFullScreenActivity(this, screenInsets, !themeDescriptor.getCanUseLightStatusBar());
    SystemBarsKt.applyTheme(this, themeDescriptor);
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.activity_settings_fragment);
    this.setUpToolbar(savedInstanceState);
    // Tied to this activity's lifecycle, so unlike the theme subscription it needs no manual
    // cleanup.
    screenInsets.getInsetsLiveData().observe(this, new Observer<Rect>() {
      @Override
      public final void onChanged(Rect it) {
        SettingsFragmentActivity activity = SettingsFragmentActivity.this;
        SettingsFragmentActivity.applyWindowInsets(activity, it);
      }
    });
    // Each emission runs applyTheme, and the disposable is kept for onDestroy.
    compositeDisposable.add(themeSource.getThemes().subscribe(new Consumer<ThemeDescriptor>() {
      @Override
      public final void accept(ThemeDescriptor it) {
        SettingsFragmentActivity activity = SettingsFragmentActivity.this;
        SettingsFragmentActivity.applyTheme(activity, it);
      }
    }));
    // The first fragment is added last, after the toolbar and search exist.
    this.showSettingsFragment();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.compositeDisposable.dispose();
  }

  @Override
  protected void onResume() {
    super.onResume();
    toolbarAnimation.dismiss();
    // The upgrade button is set up again on each resume, as well as after theme rebuilds.
    UpgradeButtonUtils.showUpgradeButtonAt(this.getUpgradeState().getProducts(), this, ViewIds.settings_root);
  }

  public SettingsFragmentActivity() {
    // Only the provider is made here; the component is fetched on each getComponent call.
    this.activityComponentProvider = RocketComponentFactory.getComponentProvider(this);
    this.compositeDisposable = new CompositeDisposable();
  }

  /**
   * These static bridges let the anonymous observer and consumer reach the private methods.
   */
  public static final void applyWindowInsets(SettingsFragmentActivity activity, Rect insets) {
    activity.applyWindowInsets(insets);
  }

  public static final void applyTheme(SettingsFragmentActivity activity, ThemeDescriptor themeDescriptor) {
    activity.applyTheme(themeDescriptor);
  }
}
