/*
 * Assembles the settings side of the app around a single Application:
 * builder().application(app).build() checks that input, the constructor stores it, and
 * initialize() wires one memoized provider per binding, most of them resting on the shared
 * preferences provider. Most accessors just call get() on a provider, but a handful build a new
 * object on each call. The inject methods pass this component, and sometimes one shared helper, to
 * static member injectors. Small private classes supply local implementations: a settings reload
 * broadcast, an in-memory page store, ad texts and this app's own item info.
 */
package com.belrero.injection;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import adaptiveicon.AdaptiveIconRenderer;

import app.launcher.FontLoader;
import app.launcher.WidgetHelper;
import app.pages.cache.PageCache;
import app.palette.ColorEntryItem;
import app.palette.ColorPalette;
import app.palette.PrefsThemeSettings;
import app.palette.SwatchResolver;
import app.palette.ThemeSettings;
import app.palette.ThemeSwatchResolver;
import app.permissions.PermissionChecker;
import app.settings.SettingsThemeAppearance;
import app.settings.ThemeAppearanceSource;
import app.settings.theme.SettingsThemeFragmentViewModel;

import billing.BillingService;
import billing.IabUtil;

import com.belrero.ActivityListener;
import com.belrero.AppSettings;
import com.belrero.BillingBottomSheetActivity;
import com.belrero.BottomSheetActivity;
import com.belrero.DebugSettings;
import com.belrero.GestureRegistry;
import com.belrero.IabProducts;
import com.belrero.LazyProducts;
import com.belrero.SearchFragment;
import com.belrero.SettingsActivityListener;
import com.belrero.SettingsBackupManager;
import com.belrero.SettingsIconScaleActivity;
import com.belrero.SettingsMembersInjector;
import com.belrero.ShortcutLauncher;
import com.belrero.StandaloneToolbar;
import com.belrero.ThemePreviewView;
import com.belrero.TriggerPickerActivity;
import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.Task;
import com.belrero.adaptiveiconpack.application.AppComponents;
import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdImageLoader;
import com.belrero.ads.AdInitializer;
import com.belrero.ads.AdManager;
import com.belrero.ads.AdMobAdHandle;
import com.belrero.ads.AdsMembersInjector;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.features.FeatureFlagSource;
import com.belrero.features.FeatureFlags;
import com.belrero.features.PrefsFeatureFlagSource;
import com.belrero.icon.IconLoader;
import com.belrero.itempicker.FolderStylePickerActivity;
import com.belrero.itempicker.IconPackPickerActivity;
import com.belrero.itempicker.ItemPickerMembersInjector;
import com.belrero.itempicker.QuickbarIconTintPickerActivity;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.itempicker.items.ItemsMembersInjector;
import com.belrero.itempicker.items.ThemePreviewItem;
import com.belrero.notificationlistener.NotificationServiceManager;
import com.belrero.nowconnection.NowConnectionConfig;
import com.belrero.onboarding.ActionDashPromo;
import com.belrero.onboarding.AdaptivePackOverviewActivity;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.belrero.onboarding.OnboardingMembersInjector;
import com.belrero.onboarding.UpsellPlaceholder;
import com.belrero.pagestore.Lifecycle;
import com.belrero.pagestore.Page;
import com.belrero.pagestore.PageStore;
import com.belrero.pagestore.PrefsQuickbarStore;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.preferences.AllAppsGridPreference;
import com.belrero.preferences.AppRevealPreference;
import com.belrero.preferences.BannerAdPreference;
import com.belrero.preferences.DoubleTapDelayItem;
import com.belrero.preferences.FolderStyleItem;
import com.belrero.preferences.HiddenAppsItem;
import com.belrero.preferences.HotseatColumnsItem;
import com.belrero.preferences.IconModePreference;
import com.belrero.preferences.IconPackPreference;
import com.belrero.preferences.IconScalePreference;
import com.belrero.preferences.PageIndicatorStylePreference;
import com.belrero.preferences.PreferenceFactory;
import com.belrero.preferences.PreferencesMembersInjector;
import com.belrero.preferences.QuickDrawerLetterShortcutsPreference;
import com.belrero.preferences.QuickbarPreference;
import com.belrero.preferences.SearchEnginePreference;
import com.belrero.preferences.ThemeColorPreference;
import com.belrero.preferences.TriggerItem;
import com.belrero.preferences.UnreadCountPreference;
import com.belrero.preferences.WallpaperAppPreference;
import com.belrero.preferences.WallpaperPermissionPreference;
import com.belrero.preferences.WorkspaceGridPreference;
import com.belrero.preview.AdaptiveIconLayoutPreview;
import com.belrero.preview.AdaptiveIconShapePreviewView;
import com.belrero.preview.PreviewMembersInjector;
import com.belrero.quickbar.QuickbarIconResolver;
import com.belrero.quickbar.QuickbarItemUtils;
import com.belrero.quickbar.shading.QuickBarUtils;
import com.belrero.s4.ImageLabelerProvider;
import com.belrero.settings.picker.ContactsPermissionController;
import com.belrero.settings.picker.PickerMembersInjector;
import com.belrero.settingssearch.Highlighter;
import com.belrero.settingssearch.SearchRegionFilter;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.settingssearch.type.SettingsItemType;
import com.belrero.text.RandomStringSource;
import com.belrero.theme.SettingsThemeSource;
import com.belrero.theme.ThemeSource;
import com.belrero.themepreview.AbstractQuickbarPreviewController;
import com.belrero.themepreview.BarStylePreviewController;
import com.belrero.themepreview.QuickbarPreviewController;
import com.belrero.themepreview.ThemePreviewMembersInjector;
import com.belrero.unreadcount.UnreadCountConfig;
import com.belrero.unreadcount.UnreadCountManager;
import com.belrero.unreadcount.WhatsNewDialog;
import com.belrero.util.DelayedRunner;
import com.belrero.util.DividerDrawableCache;
import com.belrero.util.ListItemDecorations;
import com.belrero.wallpaperstate.WallpaperCache;
import com.belrero.wallpaperstate.WallpaperState;
import com.belrero.weatherwidget.WeatherManager;
import com.belrero.widget.QuickbarItemTintPreviewView;
import com.belrero.widget.WidgetMembersInjector;
import com.belrero.workspace.WorkspaceShortcuts;
import com.pellevan.settings.ResourceTextStyler;
import com.pellevan.settings.TextStyler;

import common.launcher.actions.AppAction;
import common.launcher.executor.BackgroundExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import iconpack.ColorExtractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Provider;

/**
 * The settings app's component, written by hand in the style of the generated Dagger components:
 * one provider per binding, each wrapped in DoubleCheck, so every accessor returns one instance
 * for the life of the component. Everything reads and writes the app's default
 * SharedPreferences. Purchases come from the billing stand-in (IabUtil), which reports none.
 */
public final class DaggerLauncherComponent implements LauncherComponent {

    /**
     * SIM countries where a regional search engine (Yandex, Baidu, Naver, Seznam) is offered.
     */
    private static final String[] SEARCH_REGION_COUNTRIES = {"ru", "by", "kz", "ua", "tr", "cn", "kr", "cz"};

    /**
     * The one outside input; the provider lambdas capture it, getContext returns it and the task
     * and ad text objects use it directly.
     */
    private final Application application;

    /**
     * Root of most bindings: once resolved, the same SharedPreferences object is handed to
     * settings, flags, theme, gestures, shortcuts, quickbar, backup, upsells and the weather
     * provider, so a write through any of them is seen by the others.
     */
    private Provider<SharedPreferences> preferencesProvider;
    /**
     * Main-thread handler; only the page cache and getHandler use it.
     */
    private Provider<Handler> handlerProvider;
    private Provider<AppSettings> appSettingsProvider;
    /**
     * A single IabUtil shared by the products binding and getActionBuilder.
     */
    private Provider<BillingService> billingServiceProvider;
    private Provider<IabProducts> productsProvider;
    private Provider<FeatureFlagSource> featureFlagSourceProvider;
    /**
     * Flags built over preferences, with the flag source passed as a Lazy so that source is
     * created only when the flags first ask for it.
     */
    private Provider<FeatureFlags> featureFlagsProvider;
    private Provider<ThemeSource> themeSourceProvider;
    private Provider<ThemeAppearanceSource> themeAppearanceProvider;
    private Provider<ThemeSettings> themeSettingsProvider;
    private Provider<SwatchResolver> swatchResolverProvider;
    private Provider<RandomStringSource> randomStringSourceProvider;
    private Provider<ColorPalette> colorPaletteProvider;
    private Provider<AnalyticsContract.Delegate> analyticsProvider;
    private Provider<AppCompatDrawableManager> drawableManagerProvider;
    private Provider<QuickbarIconResolver> quickbarIconResolverProvider;
    private Provider<IconLoader> iconLoaderProvider;
    private Provider<GestureRegistry> gestureRegistryProvider;
    /**
     * Shared by the preference factory (lazily), the backup manager and getWorkspaceShortcuts, so
     * all three see the same shortcut state.
     */
    private Provider<WorkspaceShortcuts> workspaceShortcutsProvider;
    private Provider<PrefsQuickbarStore> quickbarStoreProvider;
    private Provider<PreferenceFactory> preferenceFactoryProvider;
    private Provider<Lifecycle> settingsLifecycleProvider;
    private Provider<SearchSettingsStore> searchSettingsStoreProvider;
    private Provider<SearchRegionFilter> searchRegionFilterProvider;
    /**
     * One SettingsBackupManager object is returned both as the ShortcutLauncher and as the
     * ActivityHandlerFactory.
     */
    private Provider<SettingsBackupManager> backupManagerProvider;
    private Provider<ActivityListener> activityListenerProvider;
    private Provider<AdaptiveRevealUpsell> adaptiveRevealUpsellProvider;
    private Provider<AdaptivePackUpsell> adaptivePackUpsellProvider;
    private Provider<AdConfigFactory> adConfigFactoryProvider;
    private Provider<AdManager> adManagerProvider;
    private Provider<AdImageLoader> adImageLoaderProvider;
    private Provider<AdInitializer> adInitializerProvider;
    private Provider<WallpaperCache> wallpaperCacheProvider;
    private Provider<WallpaperState> wallpaperStateProvider;
    private Provider<FontLoader> fontLoaderProvider;
    private Provider<NotificationServiceManager> notificationServiceManagerProvider;
    private Provider<WidgetHelper> widgetHelperProvider;
    private Provider<UnreadCountConfig> unreadCountConfigProvider;
    private Provider<UnreadCountManager> unreadCountManagerProvider;
    private Provider<PageCache> pageCacheProvider;
    /**
     * Holds the in-memory store defined below, not a persistent one.
     */
    private Provider<PageStore> pageStoreProvider;
    private Provider<Highlighter> highlighterProvider;
    private Provider<BackgroundExecutor> executorProvider;
    private Provider<NowConnectionConfig> nowConnectionConfigProvider;
    private Provider<TextStyler> textStylerProvider;
    private Provider<WeatherManager.Provider> weatherProviderProvider;
    private Provider<UpsellPlaceholder> upsellPlaceholderProvider;
    private Provider<AppItemInfo> appItemInfoProvider;
    private Provider<DelayedRunner> delayedRunnerProvider;
    private Provider<DividerDrawableCache> dividerDrawableCacheProvider;
    private Provider<QuickBarUtils> quickBarUtilsProvider;
    private Provider<AdaptiveIconRenderer> adaptiveIconRendererProvider;
    private Provider<ColorExtractor> colorExtractorProvider;
    private Provider<SearchFragment.ParentCallbacks> searchComponentFactoryProvider;

    /**
     * Reached only through Builder.build, which has already rejected a missing application;
     * initialize() then sets every provider field before the constructor returns, so no accessor
     * can meet a null provider.
     */
    private DaggerLauncherComponent(Builder builder) {
        this.application = builder.application;
        initialize();
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters only for providers read by the lambdas below at get() time, which is after
     * initialize() has finished, so every provider exists by then.
     */
    private void initialize() {
        // Captured by each lambda below; none of the lambdas runs during initialize(), each runs
        // at most once, on the first get() of its provider.
        final Application app = application;
        // The preferences are not opened when the component is built, only when some binding or
        // accessor first needs them.
        this.preferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(app));
        // Bound to the main looper, so anything posted through it runs on the UI thread no matter
        // which thread first resolves this provider.
        this.handlerProvider = DoubleCheck.provider(() -> new Handler(Looper.getMainLooper()));
        // Resolving AppSettings also resolves the preferences, so later callers get the same
        // settings object over the same preferences instance.
        this.appSettingsProvider = DoubleCheck.provider(() -> new AppSettings(app, preferencesProvider.get()));
        this.billingServiceProvider = DoubleCheck.provider(() -> new IabUtil());
        // Wraps the shared billing service; the no-argument inject() calls load() on this same
        // instance.
        this.productsProvider = DoubleCheck.provider(() -> new IabProducts(billingServiceProvider.get()));
        // The flag source and the flags each get their own new LazyProducts, so the two do not
        // share one products object.
        this.featureFlagSourceProvider = DoubleCheck.provider(() -> new PrefsFeatureFlagSource(preferencesProvider.get(), new LazyProducts(app)));
        this.featureFlagsProvider = DoubleCheck.provider(() -> new FeatureFlags(preferencesProvider.get(),
                DoubleCheck.lazy(featureFlagSourceProvider), new LazyProducts(app)));
        // One SettingsThemeSource feeds both the theme appearance binding and getThemeSource, and
        // the theme screen's view model reads it through getThemeSource as well.
        this.themeSourceProvider = DoubleCheck.provider(() -> new SettingsThemeSource(app, preferencesProvider.get()));
        this.themeAppearanceProvider = DoubleCheck.provider(() -> new SettingsThemeAppearance(themeSourceProvider.get()));
        this.themeSettingsProvider = DoubleCheck.provider(() -> new PrefsThemeSettings(preferencesProvider.get()));
        // The swatch resolver combines the stored theme settings with the app's resources;
        // ColorPalette and getSwatchResolver receive this one resolver.
        this.swatchResolverProvider = DoubleCheck.provider(() -> new ThemeSwatchResolver(themeSettingsProvider.get(), app.getResources()));
        this.randomStringSourceProvider = DoubleCheck.provider(() -> new RandomStringSource(app.getResources()));
        // createMaterialColors runs only once, on the first get(), because the palette provider
        // memoizes the palette that holds the list.
        this.colorPaletteProvider = DoubleCheck.provider(() -> new ColorPalette(swatchResolverProvider.get(),
                randomStringSourceProvider.get(), createMaterialColors(app)));
        // Shared by getAnalyticsDelegate and, through a Lazy handle, by the adaptive pack upsell.
        this.analyticsProvider = DoubleCheck.provider(() -> new AnalyticsContract.Delegate());
        // AppCompatDrawableManager.get() already returns the library's own shared manager;
        // wrapping it here only lets the quickbar resolver and getDrawableManager take it from the
        // graph.
        this.drawableManagerProvider = DoubleCheck.provider(AppCompatDrawableManager::get);
        this.quickbarIconResolverProvider = DoubleCheck.provider(() -> new QuickbarIconResolver(app.getResources(), drawableManagerProvider.get()));
        // The quickbar resolver comes through a Lazy handle, so it and the drawable manager are
        // built only when the loader first asks; the icon size is read in pixels from
        // app_icon_size when the loader itself is built.
        this.iconLoaderProvider = DoubleCheck.provider(() -> new IconLoader(app, DoubleCheck.lazy(quickbarIconResolverProvider),
                app.getResources().getDimensionPixelSize(DimenRes.app_icon_size)));
        this.gestureRegistryProvider = DoubleCheck.provider(() -> new GestureRegistry(preferencesProvider.get()));
        this.workspaceShortcutsProvider = DoubleCheck.provider(() -> new WorkspaceShortcuts(preferencesProvider.get()));
        this.quickbarStoreProvider = DoubleCheck.provider(() -> new PrefsQuickbarStore(app, preferencesProvider.get()));
        // The tint colors array is read once, when the factory is built; workspace shortcuts are
        // passed lazily and resolved on first use.
        this.preferenceFactoryProvider = DoubleCheck.provider(() -> new PreferenceFactory(appSettingsProvider.get(),
                DoubleCheck.lazy(workspaceShortcutsProvider), app.getResources().getIntArray(ArrayRes.settings_tint_colors)));
        this.settingsLifecycleProvider = DoubleCheck.provider(() -> new SettingsLifecycle(app));
        // The search store and getSettingsLifecycle share one SettingsLifecycle, so the store's
        // start() and stop() calls reach that same broadcast sender.
        this.searchSettingsStoreProvider = DoubleCheck.provider(() -> new SearchSettingsStore(appSettingsProvider.get(), settingsLifecycleProvider.get()));
        // The country codes are copied into a new HashSet on first get(), giving the filter
        // constant-time membership checks; the array itself is never handed out.
        this.searchRegionFilterProvider = DoubleCheck.provider(() -> new SearchRegionFilter(preferencesProvider.get(),
                new HashSet<>(Arrays.asList(SEARCH_REGION_COUNTRIES))));
        // Resolves the gesture registry and workspace shortcuts immediately, so building the
        // backup manager also builds both of them.
        this.backupManagerProvider = DoubleCheck.provider(() -> new SettingsBackupManager(app, preferencesProvider.get(),
                gestureRegistryProvider.get(), workspaceShortcutsProvider.get()));
        // Built with no arguments, so this listener takes nothing from the graph.
        this.activityListenerProvider = DoubleCheck.provider(SettingsActivityListener::new);
        // FeatureFlags are resolved as soon as this upsell is built, while AppSettings is passed
        // as a Lazy and resolved on first use.
        this.adaptiveRevealUpsellProvider = DoubleCheck.provider(() -> new AdaptiveRevealUpsell(preferencesProvider.get(),
                featureFlagsProvider.get(), DoubleCheck.lazy(appSettingsProvider)));
        // The flag source passed here is the same memoized instance that FeatureFlags reaches
        // through its Lazy handle.
        this.adaptivePackUpsellProvider = DoubleCheck.provider(() -> new AdaptivePackUpsell(app, preferencesProvider.get(),
                DoubleCheck.lazy(analyticsProvider), featureFlagSourceProvider.get()));
        // The factory gets its own AdStrings and a fresh Random; getAdHeadlineBody builds a
        // separate AdStrings that reads the same string resources.
        this.adConfigFactoryProvider = DoubleCheck.provider(() -> new AdConfigFactory(app, new AdStrings(app), new Random()));
        // The ad manager, image loader and initializer are built with no arguments, each once per
        // component; AdMobAdHandle injection receives the initializer.
        this.adManagerProvider = DoubleCheck.provider(AdManager::new);
        this.adImageLoaderProvider = DoubleCheck.provider(AdImageLoader::new);
        this.adInitializerProvider = DoubleCheck.provider(AdInitializer::new);
        // The wallpaper cache is built before the wallpaper state that wraps it, and
        // getWallpaperCache returns that same cache object.
        this.wallpaperCacheProvider = DoubleCheck.provider(WallpaperCache::new);
        this.wallpaperStateProvider = DoubleCheck.provider(() -> new WallpaperState(app, wallpaperCacheProvider.get()));
        this.fontLoaderProvider = DoubleCheck.provider(() -> new FontLoader(app));
        this.notificationServiceManagerProvider = DoubleCheck.provider(() -> new NotificationServiceManager(app));
        this.widgetHelperProvider = DoubleCheck.provider(WidgetHelper::new);
        this.unreadCountConfigProvider = DoubleCheck.provider(UnreadCountConfig::new);
        this.unreadCountManagerProvider = DoubleCheck.provider(UnreadCountManager::new);
        // The page cache posts through the main-thread handler above.
        this.pageCacheProvider = DoubleCheck.provider(() -> new PageCache(handlerProvider.get()));
        // The in-memory store defined below; its pages last only as long as this component's store
        // object.
        this.pageStoreProvider = DoubleCheck.provider(MemoryPageStore::new);
        this.highlighterProvider = DoubleCheck.provider(Highlighter::new);
        // One executor for the component; getExecutor hands out the same object on every call.
        this.executorProvider = DoubleCheck.provider(BackgroundExecutor::new);
        this.nowConnectionConfigProvider = DoubleCheck.provider(() -> new NowConnectionConfig(app));
        this.textStylerProvider = DoubleCheck.provider(ResourceTextStyler::new);
        // The weather provider name is read from preferences only once, on first get(), and falls
        // back to "default" when the key is unset; a later change to pref_weather_provider is not
        // seen by this cached provider.
        this.weatherProviderProvider = DoubleCheck.provider(() -> new WeatherManager.Provider(
                preferencesProvider.get().getString("pref_weather_provider", "default")));
        this.upsellPlaceholderProvider = DoubleCheck.provider(UpsellPlaceholder::new);
        // SelfItemInfo, defined below, describes this app itself as an item.
        this.appItemInfoProvider = DoubleCheck.provider(() -> new SelfItemInfo(app));
        this.delayedRunnerProvider = DoubleCheck.provider(DelayedRunner::new);
        this.dividerDrawableCacheProvider = DoubleCheck.provider(() -> new DividerDrawableCache(app));
        this.quickBarUtilsProvider = DoubleCheck.provider(QuickBarUtils::new);
        // The color extractor is not built here but taken from AppComponents for the same
        // application, so getColorExtractor and the adaptive icon renderer both use whatever
        // instance AppComponents holds.
        this.colorExtractorProvider = DoubleCheck.provider(() -> AppComponents.get(app).getColorExtractor());
        this.adaptiveIconRendererProvider = DoubleCheck.provider(() -> new AdaptiveIconRenderer(app, colorExtractorProvider.get()));
        // Nested lambdas: the memoized value is a ParentCallbacks that, given an activity, returns
        // a function that injects a fragment with this component and a new PageSource each time it
        // is applied; the activity argument is not used.
        this.searchComponentFactoryProvider = DoubleCheck.provider(() -> activity -> fragment -> {
            SettingsMembersInjector.inject(fragment, this, new app.pages.PageSource());
        });
    }

    /**
     * The named material colors from material_colors / material_color_names, paired by index.
     */
    private static List<ColorEntryItem> createMaterialColors(Context context) {
        int[] colors = context.getResources().getIntArray(ArrayRes.material_colors);
        String[] names = context.getResources().getStringArray(ArrayRes.material_color_names);
        // colors.length is only an upper bound for the capacity, since fewer names shorten the
        // list.
        List<ColorEntryItem> entries = new ArrayList<>(colors.length);
        // Stops at the shorter of the two arrays, so a surplus color or name is dropped instead of
        // causing an index error. Example: 19 colors and 18 names give 18 entries.
        for (int i = 0; i < colors.length && i < names.length; i++) {
            entries.add(new ColorEntryItem(colors[i], names[i]));
        }
        return entries;
    }

    @Override
    public PermissionChecker getPermissionChecker() {
        return PermissionChecker.getInstance();
    }

    @Override
    public UnreadCountConfig getUnreadCountConfig() {
        return unreadCountConfigProvider.get();
    }

    @Override
    public UnreadCountManager getUnreadCountManager() {
        return unreadCountManagerProvider.get();
    }

    /**
     * Settings search results are plain rows.
     */
    @Override
    public SettingsItemType getSettingsItemType() {
        // A new stateless object on each call; every instance reports type 0.
        return new SettingsItemType() {
            @Override
            public int getType() {
                return 0;
            }
        };
    }

    @Override
    public UpsellPlaceholder getUpsellPlaceholder() {
        return upsellPlaceholderProvider.get();
    }

    @Override
    public IconLoader getIconLoader() {
        return iconLoaderProvider.get();
    }

    @Override
    public SearchFragment.ParentCallbacks getSearchComponentFactory() {
        return searchComponentFactoryProvider.get();
    }

    @Override
    public AdaptiveRevealUpsell getOnboardingState() {
        return adaptiveRevealUpsellProvider.get();
    }

    @Override
    public AdaptivePackUpsell getOnboardingFlow() {
        return adaptivePackUpsellProvider.get();
    }

    @Override
    public ActionDashPromo getActionDashPromo() {
        // Built fresh on each call over the shared preferences, unlike the memoized bindings.
        return new ActionDashPromo(preferencesProvider.get());
    }

    @Override
    public SwatchResolver getSwatchResolver() {
        return swatchResolverProvider.get();
    }

    @Override
    public ColorExtractor getColorExtractor() {
        return colorExtractorProvider.get();
    }

    @Override
    public AppSettings getAppSettings() {
        return appSettingsProvider.get();
    }

    /**
     * Whether the quickbar can be configured here: always, the store keeps its own pages.
     */
    @Override
    public Boolean getCanEditQuickbar() {
        return Boolean.TRUE;
    }

    @Override
    public SearchRegionFilter getSearchRegionFilter() {
        return searchRegionFilterProvider.get();
    }

    @Override
    public AnalyticsContract.Delegate getAnalyticsDelegate() {
        return analyticsProvider.get();
    }

    @Override
    public AdConfigFactory getAdConfigFactory() {
        return adConfigFactoryProvider.get();
    }

    @Override
    public FontLoader getFontLoader() {
        return fontLoaderProvider.get();
    }

    @Override
    public NotificationServiceManager getNotificationServiceManager() {
        return notificationServiceManagerProvider.get();
    }

    @Override
    public DebugSettings getDebugSettings() {
        // A new DebugSettings per call, each over the one shared AppSettings.
        return new DebugSettings(appSettingsProvider.get());
    }

    @Override
    public WidgetHelper getWidgetHelper() {
        return widgetHelperProvider.get();
    }

    @Override
    public WallpaperState getWallpaperState() {
        return wallpaperStateProvider.get();
    }

    @Override
    public WallpaperCache getWallpaperCache() {
        return wallpaperCacheProvider.get();
    }

    @Override
    public ShortcutLauncher getShortcutLauncher() {
        // The backup manager object serves as the ShortcutLauncher; getActivityHandlerFactory
        // returns the very same object.
        return backupManagerProvider.get();
    }

    @Override
    public ActivityListener getActivityListener() {
        return activityListenerProvider.get();
    }

    @Override
    public GestureRegistry getGestureRegistry() {
        return gestureRegistryProvider.get();
    }

    @Override
    public QuickbarStore getQuickbarStore() {
        return quickbarStoreProvider.get();
    }

    @Override
    public AppCompatDrawableManager getDrawableManager() {
        return drawableManagerProvider.get();
    }

    @Override
    public Context getContext() {
        // The Application itself, so callers get a context that lives as long as the process
        // rather than one tied to an activity.
        return application;
    }

    @Override
    public Typeface getTypeface() {
        // Asks the shared font loader on every call, so the result follows whatever typeface the
        // loader holds at that moment.
        return fontLoaderProvider.get().getTypeface();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // The theme screen's view model, over the same preference store and theme source.
        return new ViewModelProvider.Factory() {
            // A new factory on each call; create ignores modelClass except for the cast, so asking
            // for a class that SettingsThemeFragmentViewModel is not assignable to fails with
            // ClassCastException.
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model shares the memoized search settings store and theme source, while
                // the prefs ThemeSettings wrapper around the theme source is new each time.
                return modelClass.cast(new SettingsThemeFragmentViewModel(getSearchSettingsStore(),
                        new com.belrero.prefs.ThemeSettings(getThemeSource())));
            }
        };
    }

    /**
     * Runs after an import was chosen on the backup screen: the home screen is brought up, where
     * the import continues.
     */
    @Override
    public Task getTask() {
        // Each call returns a new task; nothing is started until the task is run.
        return () -> {
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
            // Application rather than on an activity, and Android rejects such a start without it.
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(home);
        };
    }

    @Override
    public ActivityHandlerFactory getActivityHandlerFactory() {
        return backupManagerProvider.get();
    }

    @Override
    public Lifecycle getSettingsLifecycle() {
        return settingsLifecycleProvider.get();
    }

    @Override
    public FeatureFlags getPrefsSource() {
        return featureFlagsProvider.get();
    }

    @Override
    public WeatherManager.Provider getWeatherProvider() {
        return weatherProviderProvider.get();
    }

    @Override
    public QuickbarIconResolver getQuickbarIconResolver() {
        return quickbarIconResolverProvider.get();
    }

    @Override
    public PageStore getPageStore() {
        return pageStoreProvider.get();
    }

    @Override
    public BillingService getActionBuilder() {
        return billingServiceProvider.get();
    }

    @Override
    public AdConfigFactory.HeadlineBody getAdHeadlineBody() {
        return new AdStrings(application);
    }

    /**
     * The quickbar store also serves as the id provider, so ids and stored quickbar items come
     * from the same object.
     */
    @Override
    public QuickbarItemUtils.IdProvider getQuickbarIdProvider() {
        return quickbarStoreProvider.get();
    }

    @Override
    public AdManager getAdManager() {
        return adManagerProvider.get();
    }

    @Override
    public AdImageLoader getAdImageLoader() {
        return adImageLoaderProvider.get();
    }

    @Override
    public PageCache getPageCache() {
        return pageCacheProvider.get();
    }

    /**
     * The same flag source instance that FeatureFlags reaches through its Lazy handle and that the
     * adaptive pack upsell receives.
     */
    @Override
    public FeatureFlagSource getDatabaseHelper() {
        return featureFlagSourceProvider.get();
    }

    @Override
    public ThemeSettings getThemeSettings() {
        return themeSettingsProvider.get();
    }

    /**
     * The products object that the no-argument inject() loads.
     */
    @Override
    public IabProducts getRecentItemsStore() {
        return productsProvider.get();
    }

    @Override
    public RandomStringSource getRandomStringSource() {
        return randomStringSourceProvider.get();
    }

    @Override
    public ColorPalette getColorPalette() {
        return colorPaletteProvider.get();
    }

    @Override
    public AppItemInfo getAppItemInfo() {
        return appItemInfoProvider.get();
    }

    @Override
    public Highlighter getHighlighter() {
        return highlighterProvider.get();
    }

    @Override
    public Handler getHandler() {
        return handlerProvider.get();
    }

    @Override
    public BackgroundExecutor getExecutor() {
        return executorProvider.get();
    }

    @Override
    public PreferenceFactory getPreferenceFactory() {
        return preferenceFactoryProvider.get();
    }

    @Override
    public SearchSettingsStore getSearchSettingsStore() {
        return searchSettingsStoreProvider.get();
    }

    @Override
    public NowConnectionConfig getNowConnectionConfig() {
        return nowConnectionConfigProvider.get();
    }

    @Override
    public ThemeSource getThemeSource() {
        return themeSourceProvider.get();
    }

    @Override
    public TextStyler getTextStyler() {
        return textStylerProvider.get();
    }

    /**
     * Taken from ImageLabelerProvider.getInstance() on each call rather than from a provider in
     * this component.
     */
    @Override
    public ImageLabelerProvider.ImageLabeler getImageLabeler() {
        return ImageLabelerProvider.getInstance();
    }

    @Override
    public WorkspaceShortcuts getWorkspaceShortcuts() {
        return workspaceShortcutsProvider.get();
    }

    @Override
    public void inject(SettingsIconScaleActivity activity) {
        // Member injection is delegated to the static helpers, which receive this component and
        // read what they need through its accessors.
        SettingsMembersInjector.inject(activity, this);
    }

    @Override
    public void inject(StandaloneToolbar toolbar) {
        // The toolbar gets only the shared QuickBarUtils, not the component.
        SettingsMembersInjector.inject(toolbar, quickBarUtilsProvider.get());
    }

    @Override
    public void inject(ThemePreviewView themePreviewView) {
        SettingsMembersInjector.inject(themePreviewView, this);
    }

    @Override
    public void inject(TriggerPickerActivity.TriggerPickerFragment fragment) {
        SettingsMembersInjector.inject(fragment, this);
    }

    @Override
    public void inject(TriggerPickerActivity activity) {
        SettingsMembersInjector.inject(activity, this);
    }

    @Override
    public void inject(AdMobAdHandle adHandle) {
        // Ad handles get only the shared initializer.
        AdsMembersInjector.inject(adHandle, adInitializerProvider.get());
    }

    @Override
    public void inject(BottomSheetActivity activity) {
        SettingsMembersInjector.inject(activity, this);
    }

    @Override
    public void inject() {
        // Takes no target: it resolves the shared products and calls load() on them; repeated
        // calls reach the same instance and call load() again.
        productsProvider.get().load();
    }

    @Override
    public void inject(IconPackPreference preference) {
        // Also gets the shared DelayedRunner, the same one passed to FolderStyleItem and
        // ThemeColorPreference.
        PreferencesMembersInjector.inject(preference, this, delayedRunnerProvider.get());
    }

    @Override
    public void inject(WallpaperAppPreference preference) {
        PreferencesMembersInjector.inject(preference, this);
    }

    @Override
    public void inject(IconScalePreference preference) {
        PreferencesMembersInjector.inject(preference, this);
    }

    @Override
    public void inject(IconModePreference preference) {
        PreferencesMembersInjector.inject(preference, this);
    }

    @Override
    public void inject(WorkspaceGridPreference preference) {
        PreferencesMembersInjector.inject(preference, this);
    }

    /**
     * Nothing of its own to set.
     */
    @Override
    public void inject(PageIndicatorStylePreference preference) {
    }

    @Override
    public void inject(QuickbarPreference preference) {
        PreferencesMembersInjector.inject(preference, this);
    }

    @Override
    public void inject(AbstractQuickbarPreviewController quickbarPreviewController) {
        ThemePreviewMembersInjector.inject(quickbarPreviewController, this);
    }

    @Override
    public void inject(QuickbarPreviewController quickbarPreviewController) {
        ThemePreviewMembersInjector.inject(quickbarPreviewController, this);
    }

    @Override
    public void inject(BarStylePreviewController barStylePreviewController) {
        ThemePreviewMembersInjector.inject(barStylePreviewController, this);
    }

    /**
     * Nothing of its own to set.
     */
    @Override
    public void inject(WallpaperPermissionPreference preference) {
    }

    @Override
    public void inject(ContactsPermissionController contactsPermissionController) {
        PickerMembersInjector.inject(contactsPermissionController, this);
    }

    @Override
    public void inject(BannerAdPreference bannerAdPreference) {
        PreferencesMembersInjector.inject(bannerAdPreference, this);
    }

    @Override
    public void inject(AllAppsGridPreference allAppsGridPreference) {
        PreferencesMembersInjector.inject(allAppsGridPreference, this);
    }

    @Override
    public void inject(QuickDrawerLetterShortcutsPreference quickDrawerLetterShortcutsPreference) {
        PreferencesMembersInjector.inject(quickDrawerLetterShortcutsPreference, this);
    }

    @Override
    public void inject(ThemeColorPreference themeColorPreference) {
        // Beyond the runner, this preference gets the divider cache, shared with the tint picker,
        // and the theme appearance built over the shared theme source.
        PreferencesMembersInjector.inject(themeColorPreference, this, delayedRunnerProvider.get(),
                dividerDrawableCacheProvider.get(), themeAppearanceProvider.get());
    }

    @Override
    public void inject(AppRevealPreference appRevealPreference) {
        PreferencesMembersInjector.inject(appRevealPreference, this);
    }

    @Override
    public void inject(SearchEnginePreference searchEnginePreference) {
        PreferencesMembersInjector.inject(searchEnginePreference, this);
    }

    @Override
    public void inject(DoubleTapDelayItem doubleTapDelayItem) {
        PreferencesMembersInjector.inject(doubleTapDelayItem, this);
    }

    @Override
    public void inject(FolderStyleItem folderStyleItem) {
        PreferencesMembersInjector.inject(folderStyleItem, this, delayedRunnerProvider.get());
    }

    @Override
    public void inject(HiddenAppsItem hiddenAppsItem) {
        PreferencesMembersInjector.inject(hiddenAppsItem, this);
    }

    @Override
    public void inject(HotseatColumnsItem hotseatColumnsItem) {
        PreferencesMembersInjector.inject(hotseatColumnsItem, this);
    }

    @Override
    public void inject(TriggerItem triggerItem) {
        PreferencesMembersInjector.inject(triggerItem, this);
    }

    /**
     * Nothing of its own to set.
     */
    @Override
    public void inject(UnreadCountPreference unreadCountPreference) {
    }

    @Override
    public void inject(BillingBottomSheetActivity billingBottomSheetActivity) {
        SettingsMembersInjector.inject(billingBottomSheetActivity, this);
    }

    @Override
    public void inject(FolderStylePickerActivity folderStylePickerActivity) {
        // Two injectors run in turn, the settings one first and then the item picker one, both
        // with this component; the icon pack and tint pickers follow the same order.
        SettingsMembersInjector.inject(folderStylePickerActivity, this);
        ItemPickerMembersInjector.inject(folderStylePickerActivity, this);
    }

    @Override
    public void inject(IconPackPickerActivity iconPackPickerActivity) {
        SettingsMembersInjector.inject(iconPackPickerActivity, this);
        ItemPickerMembersInjector.inject(iconPackPickerActivity, this);
    }

    @Override
    public void inject(QuickbarIconTintPickerActivity quickbarIconTintPickerActivity) {
        SettingsMembersInjector.inject(quickbarIconTintPickerActivity, this);
        // The tint picker additionally gets the shared divider drawable cache.
        ItemPickerMembersInjector.inject(quickbarIconTintPickerActivity, this, dividerDrawableCacheProvider.get());
    }

    @Override
    public void inject(ThemeColorPickerActivity themeColorPickerActivity) {
        SettingsMembersInjector.inject(themeColorPickerActivity, this);
        // The second step goes through the component that RocketComponentFactory provides for this
        // activity, not through this component.
        RocketComponentFactory.getComponentProvider(themeColorPickerActivity).get().inject(themeColorPickerActivity);
    }

    @Override
    public void inject(ThemePreviewItem themePreviewItem) {
        ItemsMembersInjector.inject(themePreviewItem, this);
    }

    @Override
    public void inject(AdaptivePackOverviewActivity adaptivePackOverviewActivity) {
        SettingsMembersInjector.inject(adaptivePackOverviewActivity, this);
        OnboardingMembersInjector.inject(adaptivePackOverviewActivity, this);
    }

    @Override
    public void inject(AdaptiveIconLayoutPreview view) {
        // Only the shared renderer is passed, and it holds the color extractor taken from
        // AppComponents.
        PreviewMembersInjector.inject(view, adaptiveIconRendererProvider.get());
    }

    /**
     * Nothing of its own to set; the view reads what it needs from the component.
     */
    @Override
    public void inject(AdaptiveIconShapePreviewView adaptiveIconShapePreviewView) {
    }

    /**
     * Nothing of its own to set.
     */
    @Override
    public void inject(WhatsNewDialog whatsNewDialog) {
    }

    /**
     * Nothing of its own to set.
     */
    @Override
    public void inject(ListItemDecorations listItemDecorations) {
    }

    @Override
    public void inject(QuickbarItemTintPreviewView quickbarItemTintPreviewView) {
        // Gets this component plus the same QuickBarUtils instance given to StandaloneToolbar.
        WidgetMembersInjector.inject(quickbarItemTintPreviewView, this, quickBarUtilsProvider.get());
    }

    /**
     * Collects the single required input before build().
     */
    public static final class Builder {
        private Application application;

        private Builder() {
        }

        public Builder application(Application application) {
            // checkNotNull throws a NullPointerException right here for null, so the failure
            // points at the call that passed it rather than at build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public LauncherComponent build() {
            // Catches build() without a prior application() call; the message names the missing
            // type.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Each build() makes a new component with its own set of providers, so instances are
            // not shared across components.
            return new DaggerLauncherComponent(this);
        }
    }

    /**
     * Settings changes that the home screen must see: a change of "pref_hide_desktop_apps" restarts
     * it by telling the home screen to reload.
     */
    private static final class SettingsLifecycle implements Lifecycle {
        private final Context context;

        SettingsLifecycle(Context context) {
            this.context = context;
        }

        @Override
        public void start() {
            // The action is prefixed with this app's package name and setPackage limits delivery
            // to receivers in this app. Example: a package p gives the action
            // p.action.RELOAD_SETTINGS.
            context.sendBroadcast(new Intent(context.getPackageName() + ".action.RELOAD_SETTINGS")
                    .setPackage(context.getPackageName()));
        }

        /**
         * Nothing is sent when settings stop.
         */
        @Override
        public void stop() {
        }
    }

    /**
     * Pages kept while the app runs. Page id -1 adds a page under a new id.
     */
    private static final class MemoryPageStore implements PageStore {
        /**
         * LinkedHashMap keeps insertion order, so getPages lists pages in the order their ids were
         * first added; putting an existing id again replaces the page but keeps its original
         * position.
         */
        private final Map<Long, Page> pages = new LinkedHashMap<>();
        /**
         * Next id for pageId -1; it is raised past any explicit id that gets added, so generated
         * ids do not reuse an id added earlier.
         */
        private long nextId = 1;

        @Override
        public synchronized Page addPage(long pageId, final String pageTitle, Collection<String> tagsList) {
            // Example: on a fresh store, adding with id 5 stores 5 and moves nextId to 6; adding
            // next with -1 yields 6 and leaves nextId at 7.
            final long id = pageId == -1 ? nextId++ : pageId;
            nextId = Math.max(nextId, id + 1);
            // The tags are copied, so later changes to the caller's collection do not alter the
            // page; a null collection makes the copy throw before anything is stored.
            final List<String> tags = new ArrayList<>(tagsList);
            Page page = new Page() {
                @Override
                public long getId() {
                    return id;
                }

                @Override
                public String getTitle() {
                    return pageTitle;
                }

                @Override
                public List<String> getTags() {
                    return tags;
                }
            };
            // A page already stored under this id is replaced.
            pages.put(id, page);
            return page;
        }

        @Override
        public synchronized Page getPage(long pageId) {
            // Returns null when no page has this id.
            return pages.get(pageId);
        }

        @Override
        public synchronized void removePage(long pageId) {
            // Removing an unknown id changes nothing, and nextId is never lowered by a removal.
            pages.remove(pageId);
        }

        @Override
        public synchronized boolean isEmpty() {
            return pages.isEmpty();
        }

        @Override
        public synchronized Collection<Page> getPages() {
            // Returns a snapshot copy, so callers can iterate while other threads change the
            // store.
            return new ArrayList<>(pages.values());
        }
    }

    /**
     * The headline and body of upgrade ads, picked at random from the upgrade texts.
     */
    private static final class AdStrings implements AdConfigFactory.HeadlineBody {
        private final Context context;

        AdStrings(Context context) {
            this.context = context;
        }

        @Override
        public String getHeadline() {
            // Both texts are looked up from the app's string resources on each call; nothing is
            // cached.
            return context.getString(StringResources.upgrade_to_plus);
        }

        @Override
        public String getBody() {
            return context.getString(StringResources.upgrade_for_this_and_more);
        }
    }

    /**
     * This app as an app item: its launcher icon, and the icon size used for app icons. For
     * RocketUtils it gives the store: the store page URL that an app id completes, and the
     * store app's package that opens it.
     */
    private static final class SelfItemInfo implements AppItemInfo {
        private final Context context;

        SelfItemInfo(Context context) {
            this.context = context;
        }

        @Override
        public int getIconResId() {
            // The icon resource id from the application entry of the manifest, 0 when none is set.
            return context.getApplicationInfo().icon;
        }

        @Override
        public int getIconSize() {
            // The same app_icon_size dimension the icon loader uses, so both agree on icon size in
            // pixels.
            return context.getResources().getDimensionPixelSize(DimenRes.app_icon_size);
        }

        @Override
        public Drawable getIcon() {
            // loadIcon falls back to the system default icon when the app sets none.
            return context.getApplicationInfo().loadIcon(context.getPackageManager());
        }

        @Override
        public AppAction getAction() {
            // No action is attached to this item.
            return null;
        }

        @Override
        public String getPackageName() {
            return "https://play.google.com/store/apps/details?id=";
        }

        @Override
        public String getTitle() {
            return "com.android.vending";
        }
    }
}
