/*
 * Fills the dependency fields of settings activities, two selection controllers and a theme
 * settings fragment. Nearly every value comes from a parent LauncherComponent, and a few come from
 * providers set up once per instance. A caller gets a builder from builder(), supplies both an
 * Activity and the parent, calls build(), then calls the inject overload that matches the target's
 * static type. Each overload hands off to a private method that calls static member-injector
 * helpers in a fixed order, wrapping every parent getter in a null check that throws
 * NullPointerException. ScreenInsets and PreferenceChangeFilter are cached per component and
 * shared by everything it injects, while WeatherAvailability, PressFeedbackFactory and
 * DividerDrawableCache are built new on each use.
 */
package com.belrero.injection;

import android.app.Activity;
import android.content.Context;

import app.settings.SettingsFragmentMembersInjector;
import app.settings.theme.ThemeSettingsFragment;
import app.settings.theme.ThemeSettingsFragmentInjector;
import com.belrero.AdaptiveIconStyleFullScreenActivity;
import com.belrero.AdaptiveIconStyleFullScreenActivityMembersInjector;
import com.belrero.BottomSheetActivityMembersInjector;
import com.belrero.GoogleNowFeedSettingsActivity;
import com.belrero.GoogleNowFeedSettingsActivityMembersInjector;
import com.belrero.PreferenceChangeFilter;
import com.belrero.PreferenceChangeFilterFactory;
import com.belrero.SearchHistorySettingsActivity;
import com.belrero.SearchHistorySettingsActivityMembersInjector;
import com.belrero.SettingsBackupActivity;
import com.belrero.SettingsBackupInjector;
import com.belrero.SettingsBaseActivity;
import com.belrero.SettingsBaseActivityMembersInjector;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsColorsActivityMembersInjector;
import com.belrero.SettingsFragmentActivity;
import com.belrero.SettingsFragmentActivityMembersInjector;
import com.belrero.SettingsListSingleFullScreenActivity;
import com.belrero.SettingsListSingleFullScreenActivityMembersInjector;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsQuickbarActivityMembersInjector;
import com.belrero.SettingsQuickdrawerActivity;
import com.belrero.SettingsQuickdrawerActivityMembersInjector;
import com.belrero.SettingsQuickpanelActivity;
import com.belrero.SettingsQuickpanelInjector;
import com.belrero.SettingsRootActivity;
import com.belrero.SettingsRootInjector;
import com.belrero.SettingsSwitchActivity;
import com.belrero.SettingsSwitchActivityMembersInjector;
import com.belrero.SettingsWeatherActivity;
import com.belrero.SettingsWeatherActivityMembersInjector;
import com.belrero.WeatherAvailability;
import com.belrero.itempicker.AppPickerActivity;
import com.belrero.itempicker.AppPickerActivityInjector;
import com.belrero.itempicker.SettingsAppPickerActivity;
import com.belrero.itempicker.SettingsAppPickerActivityInjector;
import com.belrero.itempicker.SettingsThemeColorPickerActivityInjector;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.settings.picker.AppAnimModeInjector;
import com.belrero.settings.picker.AppAnimModeSelectionController;
import com.belrero.settings.picker.CustomThemeInjector;
import com.belrero.settings.picker.CustomThemeSelectionController;
import com.belrero.unreadcount.SettingsUnreadCountActivity;
import com.belrero.unreadcount.SettingsUnreadCountActivityInjector;
import com.belrero.unreadcount.SettingsUnreadGoogleMailConfigActivity;
import com.belrero.unreadcount.SettingsUnreadGoogleMailConfigActivityInjector;
import com.belrero.util.DividerDrawableCache;
import com.belrero.util.PressFeedbackFactory;
import com.belrero.workspace.WorkspaceShortcuts;
import iconpack.ColorExtractor;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.AdaptiveIconRendererFactory;
import app.launcher.ScreenInsets;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Activity-scoped component that injects the settings screens, drawing its
 * dependencies from the parent {@link LauncherComponent}.
 */
public final class ActivityInjectorImpl implements SettingsActivityComponent {
  /**
   * Holds the SingleCheck-wrapped filter. Every injector that sets the SettingsBaseActivity
   * members reads it, so those screens all receive the one filter cached by this component.
   */
  private Provider<PreferenceChangeFilter> preferenceChangeFilterProvider;

  /**
   * Memoised renderer read only by injectAdaptiveIconStyleActivity. If that screen is never
   * injected, the renderer is never built, and neither getContext() nor getColorExtractor() is
   * called through the adapters behind it.
   */
  private Provider<AdaptiveIconRenderer> adaptiveIconRendererProvider;

  /**
   * Memoised insets computed from the builder's Activity. Every private inject method in this
   * class reads it at least once, so this is the most widely shared value the component hands out.
   */
  private Provider<ScreenInsets> screenInsetsProvider;

  /**
   * Returns the Activity given to the builder. Its only consumer is the ScreenInsets factory set
   * up in initialize(); no injector receives the Activity directly.
   */
  private Provider<Activity> activityProvider;

  /**
   * Uncached adapter over getQuickbarStore(). It is read only through the Lazy that
   * injectSettingsQuickbar creates for each injection.
   */
  private Provider<QuickbarStore> quickbarStoreProvider;

  /**
   * Uncached adapter over getCanEditQuickbar(). Like the quickbar store, it is read only through a
   * Lazy made per injection in injectSettingsQuickbar.
   */
  private Provider<Boolean> booleanProvider;

  /**
   * Uncached adapter over getContext() that feeds only the renderer factory.
   * createWeatherAvailability() and createDividerDrawableCache() call getContext() on the parent
   * directly instead of going through it.
   */
  private Provider<Context> contextProvider;

  /**
   * Uncached adapter over getColorExtractor(). Like contextProvider, it exists only to be handed
   * to the renderer factory in initialize().
   */
  private Provider<ColorExtractor> colorExtractorProvider;

  /**
   * Plain adapter with no caching; it is only read through the Lazy created in
   * createWeatherAvailability().
   */
  private Provider<WorkspaceShortcuts> workspaceShortcutsProvider;

  /**
   * The parent every injector queries. It is set once in the constructor and never reassigned, so
   * all lookups made during this component's life go to the same parent.
   */
  private final LauncherComponent component;

  /**
   * Only the nested builder calls this, after checking that both arguments were supplied. The
   * field is assigned before initialize() runs, although initialize() reads its own parameter
   * rather than the field.
   */
  private ActivityInjectorImpl(LauncherComponent component, Activity activity) {
    this.component = component;
    initialize(component, activity);
  }

  /**
   * Each call returns a new, empty builder. Builders share nothing, and each build() yields a
   * separate component with its own cached ScreenInsets, filter and renderer.
   */
  public static SettingsActivityComponent.Builder builder() {
    return new ActivityInjectorBuilder();
  }

  /**
   * The order of these assignments matters. screenInsetsProvider wraps activityProvider, and
   * adaptiveIconRendererProvider wraps contextProvider and colorExtractorProvider, so each wrapped
   * provider has to be assigned first. Otherwise the factory would capture a null field and fail on
   * its first get(). Nothing here builds an object yet; every value is created or fetched on a
   * later get().
   */
  private void initialize(final LauncherComponent component, final Activity activity) {
    // InstanceFactory lets the Activity be passed where a Provider is expected; its get() returns
    // the same Activity every time. The builder has already rejected a null Activity before this
    // point.
    this.activityProvider = InstanceFactory.create(activity);
    // DoubleCheck runs the factory on the first get() and returns the cached result afterwards,
    // with locking so that concurrent first calls still yield one ScreenInsets. Because every
    // injector reads this provider, all objects injected by one component receive the same
    // instance.
    this.screenInsetsProvider = DoubleCheck.provider(ActivityModuleFactory.create(activityProvider));
    // Creating the adapter does no lookup. getWorkspaceShortcuts() is called only when some
    // WeatherAvailability first reads its Lazy.
    this.workspaceShortcutsProvider = new SettingsProvider(component);
    // SingleCheck caches the first value without locking; after a value is stored, every later
    // get() returns it. The cache belongs to this component, so two components built from the same
    // parent each hold their own cached filter.
    this.preferenceChangeFilterProvider = SingleCheck.provider(PreferenceChangeFilterFactory.getInstance());
    // No parent call happens here. getContext() runs only when the renderer is first built.
    this.contextProvider = new ContextProvider(component);
    // As with the context adapter, getColorExtractor() is deferred until the renderer is first
    // built.
    this.colorExtractorProvider = new ConfigProvider(component);
    // The renderer is built on the first adaptiveIconRendererProvider.get(), not here. It receives
    // a Context and a ColorExtractor fetched from the parent at that moment, and the same renderer
    // is reused after that.
    this.adaptiveIconRendererProvider = SingleCheck.provider(AdaptiveIconRendererFactory.create(contextProvider, colorExtractorProvider));
    // getQuickbarStore() is not called here; SettingsQuickbarActivity receives it through a Lazy.
    this.quickbarStoreProvider = new SettingsStoreProvider(component);
    // This adapter gets no caching wrapper. Caching is done by each Lazy that
    // injectSettingsQuickbar builds, so every injected quickbar screen reads the flag from the
    // parent on its own.
    this.booleanProvider = new BooleanProvider(component);
  }

  /**
   * Sets four fragment members: three through the shared settings-fragment helper and one through
   * the theme fragment's own helper. The insets are the cached ones derived from the builder's
   * Activity, not from anything on the fragment. If a later getter returns null, the members set
   * before it stay set and the exception propagates out of inject().
   */
  private ThemeSettingsFragment injectThemeSettingsFragment(ThemeSettingsFragment instance) {
    SettingsFragmentMembersInjector.injectPreferenceBridge(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentMembersInjector.injectThemeDescriptorProvider(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsFragmentMembersInjector.injectWindowDimens(instance, screenInsetsProvider.get());
    // getViewModelFactory() is read nowhere else in this class, so a null from it affects only
    // fragment injection.
    ThemeSettingsFragmentInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(component.getViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the 13 SettingsBaseActivity members, then onboarding, the icon renderer and the ad
   * manager. The base block makes 14 parent getter calls, counting the four inside
   * createWeatherAvailability(), so getAppSettings() is called twice before the screen's own
   * members are reached.
   */
  private AdaptiveIconStyleFullScreenActivity injectAdaptiveIconStyleActivity(
      AdaptiveIconStyleFullScreenActivity instance) {
    // These 13 base calls appear in the same order in every injector that fills
    // SettingsBaseActivity members. A new base member is filled only in the copies where a line
    // for it is added. A null from any getter stops the sequence with the earlier members already
    // set.
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    // A fresh WeatherAvailability is built for this call, so each injected screen has its own
    // instance and its own Lazy over the workspace shortcuts.
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    // Unlike WeatherAvailability, this is the one component-cached filter, so it is the same
    // object for every screen this component injects.
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    AdaptiveIconStyleFullScreenActivityMembersInjector.injectOnboarding(instance, Preconditions.checkNotNull(component.getOnboardingFlow(), "Cannot return null from a non-@Nullable component method"));
    // This is the only read of adaptiveIconRendererProvider. The first injection of this screen
    // builds the renderer, and later injections through the same component receive that renderer
    // again.
    AdaptiveIconStyleFullScreenActivityMembersInjector.injectIconFactory(instance, adaptiveIconRendererProvider.get());
    AdaptiveIconStyleFullScreenActivityMembersInjector.injectAdManager(instance, Preconditions.checkNotNull(component.getAdManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fills the six SettingsSwitchActivity members, then three of its own. No WeatherAvailability or
   * PreferenceChangeFilter is involved. The ad and connection lookups run eagerly, so a null from
   * any of them throws after the switch members are set.
   */
  private GoogleNowFeedSettingsActivity injectGoogleNowFeedSettings(
      GoogleNowFeedSettingsActivity instance) {
    SettingsSwitchActivityMembersInjector.injectAppSettings(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectSearchSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    // The three screen-specific lookups follow the switch block. getNowConnectionConfig() is also
    // read inside every createWeatherAvailability() call, but it reaches this screen only through
    // this direct lookup.
    GoogleNowFeedSettingsActivityMembersInjector.injectAdConfigFactory(instance, Preconditions.checkNotNull(component.getAdConfigFactory(), "Cannot return null from a non-@Nullable component method"));
    GoogleNowFeedSettingsActivityMembersInjector.injectAdManager(instance, Preconditions.checkNotNull(component.getAdManager(), "Cannot return null from a non-@Nullable component method"));
    GoogleNowFeedSettingsActivityMembersInjector.injectNowConnectionConfig(instance, Preconditions.checkNotNull(component.getNowConnectionConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the same six SettingsSwitchActivity calls as injectSettingsSwitch, followed by the item
   * type and the page cache.
   */
  private SearchHistorySettingsActivity injectSearchHistorySettings(
      SearchHistorySettingsActivity instance) {
    SettingsSwitchActivityMembersInjector.injectAppSettings(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectSearchSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    // getSettingsItemType() and getPageCache() are read only by this injector, so a null from
    // either affects only this screen.
    SearchHistorySettingsActivityMembersInjector.injectSettingsItemType(instance, Preconditions.checkNotNull(component.getSettingsItemType(), "Cannot return null from a non-@Nullable component method"));
    SearchHistorySettingsActivityMembersInjector.injectPageCache(instance, Preconditions.checkNotNull(component.getPageCache(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The base block, then four backup members. Backup injection makes 18 parent getter calls in
   * all: 14 for the base set and one for each backup member.
   */
  private SettingsBackupActivity injectSettingsBackup(SettingsBackupActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // getShortcutLauncher() and getActivityHandlerFactory() are read only by this injector.
    // getTask() is also read by injectSettingsRoot, and whether both screens get one object
    // depends on how the parent provides it.
    SettingsBackupInjector.injectBackupHelper(instance, Preconditions.checkNotNull(component.getShortcutLauncher(), "Cannot return null from a non-@Nullable component method"));
    SettingsBackupInjector.injectPermissionHelper(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    SettingsBackupInjector.injectBackupManager(instance, Preconditions.checkNotNull(component.getTask(), "Cannot return null from a non-@Nullable component method"));
    SettingsBackupInjector.injectActivityHandlerFactory(instance, Preconditions.checkNotNull(component.getActivityHandlerFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the SettingsBaseActivity members first, then getWorkspaceShortcuts() as the colours model.
   */
  private SettingsColorsActivity injectSettingsColors(SettingsColorsActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // This lookup runs at injection time and throws after all 13 base members are set. The
    // WeatherAvailability built in the base block reaches the same getter only when its Lazy is
    // first read.
    SettingsColorsActivityMembersInjector.injectWorkspaceShortcuts(instance, Preconditions.checkNotNull(component.getWorkspaceShortcuts(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the cached insets and the theme source, making one parent lookup. On the first
   * injection through a component it may still trigger the ScreenInsets computation.
   */
  private SettingsFragmentActivity injectSettingsFragment(SettingsFragmentActivity instance) {
    SettingsFragmentActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsFragmentActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets its members directly, without the SettingsBaseActivity set. injectPressFeedbackFactory
   * gets a PressFeedbackFactory built fresh for this injection.
   */
  private SettingsListSingleFullScreenActivity injectSettingsListSingleFullScreen(
      SettingsListSingleFullScreenActivity instance) {
    SettingsListSingleFullScreenActivityMembersInjector.injectPreferences(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsListSingleFullScreenActivityMembersInjector.injectPermissionHandler(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    // createPressFeedbackFactory() calls getHandler() at this point. A null Handler throws after
    // the preferences and permission handler are set, but before the theme source and insets.
    SettingsListSingleFullScreenActivityMembersInjector.injectPressFeedbackFactory(instance, createPressFeedbackFactory());
    SettingsListSingleFullScreenActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsListSingleFullScreenActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Sets a bottom-sheet theme source, two Lazies and six eager members. Only the Lazies defer
   * work, so this screen can pass injection even when the quickbar store lookup would later fail.
   */
  private SettingsQuickbarActivity injectSettingsQuickbar(SettingsQuickbarActivity instance) {
    BottomSheetActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    // DoubleCheck.lazy defers getQuickbarStore() until the activity first calls get() on this
    // Lazy. Later get() calls return that same value. Each injection creates a fresh Lazy, so two
    // injected activities each trigger their own lookup.
    SettingsQuickbarActivityMembersInjector.injectQuickbarStoreProvider(instance, DoubleCheck.lazy(quickbarStoreProvider));
    // This works like the Lazy above: getCanEditQuickbar() is not called at injection time, and a
    // null from it only surfaces on the first get().
    SettingsQuickbarActivityMembersInjector.injectCanEditProvider(instance, DoubleCheck.lazy(booleanProvider));
    // From here on every lookup is eager, as in the other injectors. getDrawableManager() is read
    // only by this screen.
    SettingsQuickbarActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickbarActivityMembersInjector.injectLauncherPrefs(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickbarActivityMembersInjector.injectThemeSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickbarActivityMembersInjector.injectIconLoader(instance, Preconditions.checkNotNull(component.getIconLoader(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickbarActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsQuickbarActivityMembersInjector.injectDrawableManager(instance, Preconditions.checkNotNull(component.getDrawableManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * getPreferenceFactory() and getAppSettings() are each requested twice, once for the
   * SettingsSwitchActivity members and once for this class's own. Whether both fields end up with
   * the same object depends on how the parent scopes them.
   */
  private SettingsQuickdrawerActivity injectSettingsQuickdrawer(
      SettingsQuickdrawerActivity instance) {
    // The first six calls match injectSettingsSwitch exactly; only the last two are quickdrawer
    // members.
    SettingsSwitchActivityMembersInjector.injectAppSettings(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectSearchSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsQuickdrawerActivityMembersInjector.injectQuickdrawerState(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickdrawerActivityMembersInjector.injectPrefs(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The base block, then the workspace shortcuts and the icon loader. That makes 16 parent getter
   * calls, all made during injection except the workspace-shortcuts lookup held inside the
   * WeatherAvailability's Lazy.
   */
  private SettingsQuickpanelActivity injectSettingsQuickpanel(
      SettingsQuickpanelActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // This is the same eager getWorkspaceShortcuts() lookup as in injectSettingsColors. The icon
    // loader after it is also read by injectSettingsQuickbar and injectAppPickerActivity.
    SettingsQuickpanelInjector.injectWorkspaceShortcuts(instance, Preconditions.checkNotNull(component.getWorkspaceShortcuts(), "Cannot return null from a non-@Nullable component method"));
    SettingsQuickpanelInjector.injectIconLoader(instance, Preconditions.checkNotNull(component.getIconLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets the SettingsBaseActivity members, then eight root-screen members. Two of those overlap
   * with base lookups: getDatabaseHelper() and getThemeSettings() are fetched again here.
   */
  private SettingsRootActivity injectSettingsRoot(SettingsRootActivity instance) {
    // Counting both WeatherAvailability builds, this method makes 25 parent getter calls: 14 for
    // the base set and 11 for the root members, with 8 of the 25 coming from
    // createWeatherAvailability(). No other injector here makes as many.
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // The root members start here. A null from getTask() throws before the second
    // WeatherAvailability is built.
    SettingsRootInjector.injectTask(instance, Preconditions.checkNotNull(component.getTask(), "Cannot return null from a non-@Nullable component method"));
    // This is a second createWeatherAvailability() call, so SettingsRootActivity's own field holds
    // a different WeatherAvailability from the one set in its base class above.
    SettingsRootInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsRootInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsRootInjector.injectAdConfigFactory(instance, Preconditions.checkNotNull(component.getAdConfigFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsRootInjector.injectAdManager(instance, Preconditions.checkNotNull(component.getAdManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsRootInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    SettingsRootInjector.injectThemeSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // getRandomStringSource() is read only here and is the last lookup, so a null from it surfaces
    // after every other member of the screen is set.
    SettingsRootInjector.injectRandomStringSource(instance, Preconditions.checkNotNull(component.getRandomStringSource(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The six-member switch set on its own, in the same order the other switch-based injectors use.
   * It builds no WeatherAvailability and reads no filter.
   */
  private SettingsSwitchActivity injectSettingsSwitch(SettingsSwitchActivity instance) {
    SettingsSwitchActivityMembersInjector.injectAppSettings(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectSearchSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsSwitchActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * The base block, then the weather provider, a new PressFeedbackFactory and the insets a second
   * time: 16 parent getter calls and two reads of the cached insets.
   */
  private SettingsWeatherActivity injectSettingsWeather(SettingsWeatherActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // getWeatherProvider() was already called once for the WeatherAvailability built in the base
    // block, so the parent is asked twice in this method. Whether the two results are one object
    // depends on the parent.
    SettingsWeatherActivityMembersInjector.injectWeatherProvider(instance, Preconditions.checkNotNull(component.getWeatherProvider(), "Cannot return null from a non-@Nullable component method"));
    SettingsWeatherActivityMembersInjector.injectPressFeedbackFactory(instance, createPressFeedbackFactory());
    // screenInsetsProvider is memoised, so this is the same ScreenInsets already set through the
    // base class's injectScreenInsets above.
    SettingsWeatherActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Fills a controller rather than an activity: six members and no base set. The cached
   * ScreenInsets is what injectSnackbarStyler receives, and getPrefsSource() is what
   * injectIconPackManager receives.
   */
  private AppAnimModeSelectionController injectAppAnimModeSelection(
      AppAnimModeSelectionController instance) {
    AppAnimModeInjector.injectAppPrefs(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    AppAnimModeInjector.injectOnboardingHelper(instance, Preconditions.checkNotNull(component.getOnboardingFlow(), "Cannot return null from a non-@Nullable component method"));
    // getOnboardingState() is read only by this injector.
    AppAnimModeInjector.injectAdaptiveIconState(instance, Preconditions.checkNotNull(component.getOnboardingState(), "Cannot return null from a non-@Nullable component method"));
    AppAnimModeInjector.injectIconPackManager(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    AppAnimModeInjector.injectRibbonHelper(instance, Preconditions.checkNotNull(component.getTextStyler(), "Cannot return null from a non-@Nullable component method"));
    AppAnimModeInjector.injectSnackbarStyler(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Makes the same three lookups, in the same order, as the last three calls of
   * injectAppAnimModeSelection, so both controllers share the one ScreenInsets.
   */
  private CustomThemeSelectionController injectCustomThemeSelection(
      CustomThemeSelectionController instance) {
    CustomThemeInjector.injectIconPackManager(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    CustomThemeInjector.injectRibbonHelper(instance, Preconditions.checkNotNull(component.getTextStyler(), "Cannot return null from a non-@Nullable component method"));
    CustomThemeInjector.injectSnackbarStyler(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Three members and no base set. getPrefsSource() is passed to injectIconCache, and the cached
   * insets to injectSnackbarHost.
   */
  private AppPickerActivity injectAppPickerActivity(AppPickerActivity instance) {
    AppPickerActivityInjector.injectIconLoader(instance, Preconditions.checkNotNull(component.getIconLoader(), "Cannot return null from a non-@Nullable component method"));
    AppPickerActivityInjector.injectIconCache(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    AppPickerActivityInjector.injectSnackbarHost(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * The base block plus two members. getPrefsSource() and the insets are each read twice. The
   * second insets read returns the same cached object, while the two getPrefsSource() results are
   * one object only if the parent returns one.
   */
  private SettingsAppPickerActivity injectSettingsAppPickerActivity(
      SettingsAppPickerActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    // This repeats the getPrefsSource() lookup already made for the feature-flags member above.
    SettingsAppPickerActivityInjector.injectIconCache(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsAppPickerActivityInjector.injectSnackbarParent(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Ten members, with no base set and no WeatherAvailability. getColorPalette() and
   * getSwatchResolver() are read only here.
   */
  private ThemeColorPickerActivity injectSettingsThemeColorPicker(
      ThemeColorPickerActivity instance) {
    SettingsThemeColorPickerActivityInjector.injectLauncherSettings(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectAnalytics(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectColorSource(instance, Preconditions.checkNotNull(component.getColorPalette(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectSwatchResolver(instance, Preconditions.checkNotNull(component.getSwatchResolver(), "Cannot return null from a non-@Nullable component method"));
    // A new DividerDrawableCache is built from getContext() on every injection. This is the only
    // caller of createDividerDrawableCache().
    SettingsThemeColorPickerActivityInjector.injectDividerDrawableCache(instance, createDividerDrawableCache());
    SettingsThemeColorPickerActivityInjector.injectPrefs(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsThemeColorPickerActivityInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    return instance;
  }

  /**
   * Only the 13 base members. The injection makes 14 parent getter calls and reads the cached
   * filter and insets once each.
   */
  private SettingsBaseActivity injectSettingsBaseActivity(SettingsBaseActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The base block, then five unread-count members, making 19 parent getter calls in all. The
   * PressFeedbackFactory is built last, so a null from getHandler() leaves every other member
   * already set.
   */
  private SettingsUnreadCountActivity injectSettingsUnreadCount(
      SettingsUnreadCountActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadCountActivityInjector.injectUnreadCountManager(instance, Preconditions.checkNotNull(component.getUnreadCountManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadCountActivityInjector.injectUnreadCountConfig(instance, Preconditions.checkNotNull(component.getUnreadCountConfig(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadCountActivityInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadCountActivityInjector.injectNotificationServiceManager(instance, Preconditions.checkNotNull(component.getNotificationServiceManager(), "Cannot return null from a non-@Nullable component method"));
    // This is a fresh factory, not shared with the list or weather screens that also call
    // createPressFeedbackFactory().
    SettingsUnreadCountActivityInjector.injectPressFeedbackFactory(instance, createPressFeedbackFactory());
    return instance;
  }

  /**
   * The base block, then three of the lookups injectSettingsUnreadCount also makes, in a different
   * order and without the notification service manager or a PressFeedbackFactory.
   */
  private SettingsUnreadGoogleMailConfigActivity injectSettingsUnreadGoogleMailConfig(
      SettingsUnreadGoogleMailConfigActivity instance) {
    SettingsBaseActivityMembersInjector.injectSettingsController(instance, Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectWeatherAvailability(instance, createWeatherAvailability());
    SettingsBaseActivityMembersInjector.injectActivityListener(instance, Preconditions.checkNotNull(component.getActivityListener(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectBackPressHandler(instance, Preconditions.checkNotNull(component.getWidgetHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFactory(instance, Preconditions.checkNotNull(component.getPreferenceFactory(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(component.getSearchSettingsStore(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectPreferenceFilter(instance, preferenceChangeFilterProvider.get());
    SettingsBaseActivityMembersInjector.injectFeatureFlags(instance, Preconditions.checkNotNull(component.getPrefsSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectFeatureFlagSource(instance, Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectSearchRegionFilter(instance, Preconditions.checkNotNull(component.getSearchRegionFilter(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectThemeSource(instance, Preconditions.checkNotNull(component.getThemeSource(), "Cannot return null from a non-@Nullable component method"));
    SettingsBaseActivityMembersInjector.injectScreenInsets(instance, screenInsetsProvider.get());
    SettingsBaseActivityMembersInjector.injectAppearanceSettings(instance, Preconditions.checkNotNull(component.getThemeSettings(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadGoogleMailConfigActivityInjector.injectUnreadCountConfig(instance, Preconditions.checkNotNull(component.getUnreadCountConfig(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadGoogleMailConfigActivityInjector.injectUnreadCountManager(instance, Preconditions.checkNotNull(component.getUnreadCountManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsUnreadGoogleMailConfigActivityInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(component.getPermissionChecker(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Builds a new cache on every call, passing the parent's Context directly rather than through
   * contextProvider. A null Context throws before the constructor runs.
   */
  private DividerDrawableCache createDividerDrawableCache() {
    return new DividerDrawableCache(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a new factory around the parent's Handler on every call.
   * injectSettingsListSingleFullScreen, injectSettingsWeather and injectSettingsUnreadCount each
   * call it, so each of those screens gets its own factory.
   */
  private PressFeedbackFactory createPressFeedbackFactory() {
    return new PressFeedbackFactory(Preconditions.checkNotNull(component.getHandler(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once by each of the 10 injectors that set the base members, and once more by
   * injectSettingsRoot: 11 call sites in all, each making four parent getter calls.
   */
  private WeatherAvailability createWeatherAvailability() {
    // Each call builds a new WeatherAvailability; nothing here caches it. The four parent lookups
    // run in argument order, so a null from getContext() throws before the later getters are
    // called. DoubleCheck.lazy defers getWorkspaceShortcuts() until the Lazy is first read, and
    // each WeatherAvailability gets its own Lazy.
    return new WeatherAvailability(Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getNowConnectionConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.getWeatherProvider(), "Cannot return null from a non-@Nullable component method"), DoubleCheck.lazy(workspaceShortcutsProvider));
  }

  /**
   * Each public overload forwards to its private injector and discards the returned reference. The
   * argument is filled in place, so the caller keeps using its own object.
   */
  @Override
  public void inject(ThemeSettingsFragment fragment) {
    injectThemeSettingsFragment(fragment);
  }

  /**
   * The first call to this overload on a given component is what builds the AdaptiveIconRenderer.
   */
  @Override
  public void inject(AdaptiveIconStyleFullScreenActivity activity) {
    injectAdaptiveIconStyleActivity(activity);
  }

  @Override
  public void inject(GoogleNowFeedSettingsActivity activity) {
    injectGoogleNowFeedSettings(activity);
  }

  @Override
  public void inject(SearchHistorySettingsActivity activity) {
    injectSearchHistorySettings(activity);
  }

  @Override
  public void inject(SettingsBackupActivity activity) {
    injectSettingsBackup(activity);
  }

  @Override
  public void inject(SettingsColorsActivity activity) {
    injectSettingsColors(activity);
  }

  @Override
  public void inject(SettingsFragmentActivity activity) {
    injectSettingsFragment(activity);
  }

  @Override
  public void inject(SettingsListSingleFullScreenActivity activity) {
    injectSettingsListSingleFullScreen(activity);
  }

  /**
   * This overload reaches the only injector that hands out Lazies, so part of this screen's setup
   * happens after inject() returns, when the activity first reads them.
   */
  @Override
  public void inject(SettingsQuickbarActivity activity) {
    injectSettingsQuickbar(activity);
  }

  @Override
  public void inject(SettingsQuickdrawerActivity activity) {
    injectSettingsQuickdrawer(activity);
  }

  @Override
  public void inject(SettingsQuickpanelActivity activity) {
    injectSettingsQuickpanel(activity);
  }

  /**
   * This overload makes the most parent getter calls of any overload here: 25 per call.
   */
  @Override
  public void inject(SettingsRootActivity activity) {
    injectSettingsRoot(activity);
  }

  @Override
  public void inject(SettingsSwitchActivity activity) {
    injectSettingsSwitch(activity);
  }

  @Override
  public void inject(SettingsWeatherActivity activity) {
    injectSettingsWeather(activity);
  }

  /**
   * Takes a controller instead of an activity, but is filled from the same component. It receives
   * the insets computed from the component's Activity.
   */
  @Override
  public void inject(AppAnimModeSelectionController controller) {
    injectAppAnimModeSelection(controller);
  }

  @Override
  public void inject(CustomThemeSelectionController controller) {
    injectCustomThemeSelection(controller);
  }

  @Override
  public void inject(AppPickerActivity activity) {
    injectAppPickerActivity(activity);
  }

  @Override
  public void inject(SettingsAppPickerActivity activity) {
    injectSettingsAppPickerActivity(activity);
  }

  @Override
  public void inject(ThemeColorPickerActivity activity) {
    injectSettingsThemeColorPicker(activity);
  }

  /**
   * Java chooses the overload from the argument's static type. An object passed through a
   * reference typed as SettingsBaseActivity gets only the 13 base members, even if its class has a
   * more specific overload here.
   */
  @Override
  public void inject(SettingsBaseActivity activity) {
    injectSettingsBaseActivity(activity);
  }

  @Override
  public void inject(SettingsUnreadCountActivity activity) {
    injectSettingsUnreadCount(activity);
  }

  @Override
  public void inject(SettingsUnreadGoogleMailConfigActivity activity) {
    injectSettingsUnreadGoogleMailConfig(activity);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and more than once,
   * and the last value given is the one kept.
   */
  private static final class ActivityInjectorBuilder implements SettingsActivityComponent.Builder {
    private Activity activity;

    private LauncherComponent component;

    @Override
    public ActivityInjectorBuilder activity(Activity activity) {
      // A null Activity throws NullPointerException here, at the setter, rather than at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityInjectorBuilder component(LauncherComponent component) {
      // The same null rule applies to the parent component.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public SettingsActivityComponent build() {
      // The parent is checked before the Activity, so when neither was set, the
      // IllegalStateException names LauncherComponent.
      Preconditions.checkBuilderRequirement(component, LauncherComponent.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityInjectorImpl(component, activity);
    }
  }

  /**
   * Adapts the parent's getCanEditQuickbar() to a Provider. Each get() asks the parent again, so a
   * value that changes between calls is seen only through the Lazy in injectSettingsQuickbar,
   * which keeps the first one.
   */
  private static class BooleanProvider implements Provider<Boolean> {
    private final LauncherComponent component;

    BooleanProvider(LauncherComponent component) {
      this.component = component;
    }

    @Override
    public Boolean get() {
      // The result is a boxed Boolean, so a null from the parent throws here. Through the quickbar
      // Lazy, that happens on the activity's first read, not during injection.
      return Preconditions.checkNotNull(component.getCanEditQuickbar(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getColorExtractor() to Provider<ColorExtractor>. It is read only by the renderer
   * factory, whose SingleCheck wrapper calls it at most once in single-threaded use.
   */
  private static class ConfigProvider implements Provider<ColorExtractor> {
    private final LauncherComponent component;

    ConfigProvider(LauncherComponent component) {
      this.component = component;
    }

    @Override
    public ColorExtractor get() {
      return Preconditions.checkNotNull(component.getColorExtractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getContext() to Provider<Context> for the renderer factory. Each get() asks the parent
   * again, and the renderer's SingleCheck wrapper decides when that happens.
   */
  private static class ContextProvider implements Provider<Context> {
    private final LauncherComponent component;

    ContextProvider(LauncherComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getWorkspaceShortcuts() as WorkspaceShortcuts. Each get() asks the parent again; the
   * Lazy in createWeatherAvailability() keeps the first result.
   */
  private static class SettingsProvider implements Provider<WorkspaceShortcuts> {
    private final LauncherComponent component;

    SettingsProvider(LauncherComponent component) {
      this.component = component;
    }

    @Override
    public WorkspaceShortcuts get() {
      return Preconditions.checkNotNull(component.getWorkspaceShortcuts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getQuickbarStore() as QuickbarStore. Each get() asks the parent again; the Lazy in
   * injectSettingsQuickbar keeps the first result.
   */
  private static class SettingsStoreProvider implements Provider<QuickbarStore> {
    private final LauncherComponent component;

    SettingsStoreProvider(LauncherComponent component) {
      this.component = component;
    }

    @Override
    public QuickbarStore get() {
      return Preconditions.checkNotNull(component.getQuickbarStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
