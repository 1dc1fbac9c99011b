/*
 * Assembles the app's object graph from one AppModule and serves it through the AppComponent
 * methods. initialize connects each provider to its factory, passing earlier providers into later
 * ones, and wraps nearly all of them so get() lazily creates one instance and reuses it for the
 * component's life. Getters return those shared instances, while the inject methods fill
 * dependencies into BadgeController, CalendarIconCache and IconPack objects the caller already
 * built. Instances come only from Builder, which demands a module.
 */
package com.belrero.adaptiveiconpack.application;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.ThemeAppearanceSource;

import com.belrero.r4.BadgeController;
import com.belrero.r4.BadgeControllerInjector;
import com.belrero.bitmap.BitmapTransform;
import com.belrero.iconbadge.BadgeBitmapCache;
import com.belrero.iconbadge.BadgeBitmapCacheFactory;
import com.belrero.iconbadge.BadgeResources;
import com.belrero.iconpack.CalendarIconCache;
import com.belrero.iconpack.CalendarIconCacheInjector;
import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackCache;
import com.belrero.iconpack.IconPackCacheFactory;
import com.belrero.iconpack.IconPackDiskCache;
import com.belrero.iconpack.IconPackDiskCacheFactory;
import com.belrero.iconpack.IconPackLoader;
import com.belrero.iconpack.IconPackLoaderBinder;
import com.belrero.iconpack.IconPackLoaderFactory;
import com.belrero.iconpack.IconPackSettings;
import com.belrero.iconpack.ThemedIconLoader;
import com.belrero.status.StatusController;
import com.belrero.theme.ThemeSource;
import com.belrero.trial.TrialManager;

import common.icon.loader.IconLoader;
import iconpack.ColorExtractor;
import adaptiveicon.AdaptiveIconRenderer;
import adaptiveicon.AdaptiveIconRendererFactory;
import app.badge.BadgeRenderer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import java.io.File;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each field is assigned exactly once, in initialize, which the constructor runs before the
     * component is returned.
     */
    private Provider<Context> contextProvider;
    private Provider<File> filesDirProvider;
    private Provider<IconPackDiskCache> diskCacheProvider;
    /**
     * Supplies the IconPackLoader; settingsProvider below supplies the IconPackCache,
     * iconCacheProvider the ColorExtractor and packProvider the StatusController.
     */
    private Provider<IconPackLoader> userProvider;
    private Provider<IconPackCache> settingsProvider;
    private Provider<BitmapTransform> bitmapTransformProvider;
    private Provider<IconLoader> iconLoaderProvider;
    private Provider<IconPackSettings> iconPackSettingsProvider;
    private Provider<ThemedIconLoader.PackageIconSource> packageIconSourceProvider;
    private Provider<ThemeSource> themeSourceProvider;
    private Provider<ColorExtractor> iconCacheProvider;
    private Provider<AdaptiveIconRenderer> adaptiveIconRendererProvider;
    private Provider<BadgeRenderer.BadgeFactory> badgeFactoryProvider;
    private Provider<ThemeAppearanceSource> themeAppearanceSourceProvider;
    private Provider<TrialManager> trialManagerProvider;
    private Provider<StatusController> packProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<BadgeResources> badgeResourcesProvider;
    private Provider<BadgeBitmapCache> badgeBitmapCacheProvider;

    /**
     * Private, so the only way in is Builder.build, which has already rejected a missing module.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider objects passed to create, so a provider
     * must be assigned before any line that passes it on; for example, moving the filesDirProvider
     * line below the disk cache line would hand that factory null instead of a provider.
     */
    private void initialize(final Builder builder) {
        // Not wrapped, since AppModule.getContext always returns the same Application.
        this.contextProvider = AppContextFactory.create(builder.appModule);
        // Unscoped, so every get() calls the context again; the only consumer here is the scoped
        // disk cache provider.
        this.filesDirProvider = ContextFileProviderFactory.create(this.contextProvider);
        this.diskCacheProvider = DoubleCheck.provider(IconPackDiskCacheFactory.create(this.contextProvider, this.filesDirProvider));
        this.userProvider = DoubleCheck.provider(IconPackLoaderFactory.create(this.contextProvider, this.diskCacheProvider));
        this.settingsProvider = DoubleCheck.provider(IconPackCacheFactory.create(this.userProvider));
        this.bitmapTransformProvider = DoubleCheck.provider(IconCacheFactory.create(builder.appModule));
        this.iconLoaderProvider = DoubleCheck.provider(IconLoaderProviderFactory.create(builder.appModule));
        // Receives the scoped transform and loader providers, so the settings object hands back
        // the same BitmapTransform and IconLoader every time.
        this.iconPackSettingsProvider = DoubleCheck.provider(IconPackSettingsProviderFactory.create(builder.appModule, this.bitmapTransformProvider, this.iconLoaderProvider));
        this.packageIconSourceProvider = DoubleCheck.provider(PackageIconSourceProviderFactory.create(builder.appModule));
        this.themeSourceProvider = DoubleCheck.provider(ThemeSourceProviderFactory.create());
        this.iconCacheProvider = DoubleCheck.provider(BitmapCacheFactory.create(builder.appModule));
        // SingleCheck caches the first result but takes no lock, so concurrent first calls may
        // each build a renderer; the other scoped providers use DoubleCheck, which locks and
        // builds exactly one.
        this.adaptiveIconRendererProvider = SingleCheck.provider(AdaptiveIconRendererFactory.create(this.contextProvider, this.iconCacheProvider));
        this.badgeFactoryProvider = DoubleCheck.provider(BindingFactory.create(builder.appModule));
        this.themeAppearanceSourceProvider = DoubleCheck.provider(ThemeAppearanceSourceProviderFactory.create());
        this.trialManagerProvider = DoubleCheck.provider(TrialManagerProviderFactory.create(builder.appModule));
        this.packProvider = DoubleCheck.provider(StatusControllerProviderFactory.create(builder.appModule));
        this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProviderFactory.create(builder.appModule));
        this.badgeResourcesProvider = DoubleCheck.provider(IconBadgeProviderFactory.create(builder.appModule));
        this.badgeBitmapCacheProvider = DoubleCheck.provider(BadgeBitmapCacheFactory.create(this.contextProvider, this.badgeResourcesProvider));
    }

    @Override
    public ColorExtractor getColorExtractor() {
        // Same ColorExtractor instance that the renderer factory's provider hands out, because
        // iconCacheProvider is scoped.
        return this.iconCacheProvider.get();
    }

    @Override
    public void inject(BadgeController badgeController) {
        injectActivity(badgeController);
    }

    @Override
    public void injectProvider(CalendarIconCache provider) {
        injectService(provider);
    }

    /**
     * Fills a BadgeController created elsewhere with the shared BadgeResources and
     * BadgeBitmapCache; since both providers are scoped, every injected controller gets the same
     * two objects. The return value is ignored by inject.
     */
    private BadgeController injectActivity(BadgeController instance) {
        BadgeControllerInjector.setBadgeStyle(instance, this.badgeResourcesProvider.get());
        BadgeControllerInjector.setBadgeOptions(instance, this.badgeBitmapCacheProvider.get());
        return instance;
    }

    /**
     * Sets the shared IconPackCache and IconPackSettings on a CalendarIconCache built by the
     * caller; like the other injectors it does not create the target.
     */
    private CalendarIconCache injectService(CalendarIconCache instance) {
        CalendarIconCacheInjector.injectIconStore(instance, this.settingsProvider.get());
        CalendarIconCacheInjector.injectIconProvider(instance, this.iconPackSettingsProvider.get());
        return instance;
    }

    @Override
    public void injectIconPack(IconPack receiver) {
        injectReceiver(receiver);
    }

    private IconPack injectReceiver(IconPack instance) {
        // The renderer comes from the SingleCheck provider, so IconPack instances normally share
        // the one getIconFactory returns.
        IconPackLoaderBinder.setLoader(instance, this.adaptiveIconRendererProvider.get());
        return instance;
    }

    @Override
    public ThemeSource getThemeSource() {
        return this.themeSourceProvider.get();
    }

    @Override
    public StatusController getStatusController() {
        return this.packProvider.get();
    }

    /**
     * Returns the TrialManager, built once from the Application by
     * AppModule.provideOverlayManager.
     */
    @Override
    public TrialManager getBitmapCache() {
        return this.trialManagerProvider.get();
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.sharedPreferencesProvider.get();
    }

    @Override
    public ThemeAppearanceSource getSettings() {
        return this.themeAppearanceSourceProvider.get();
    }

    @Override
    public AdaptiveIconRenderer getIconFactory() {
        return this.adaptiveIconRendererProvider.get();
    }

    @Override
    public IconPackLoader getIconPackSource() {
        return this.userProvider.get();
    }

    @Override
    public IconPackCache getIconPackCache() {
        return this.settingsProvider.get();
    }

    @Override
    public ThemedIconLoader.PackageIconSource getPackageIconSource() {
        return this.packageIconSourceProvider.get();
    }

    @Override
    public BadgeRenderer.BadgeFactory getBadgeFactory() {
        return this.badgeFactoryProvider.get();
    }

    @Override
    public IconPackSettings getLoader() {
        // The same IconPackSettings object that injectService sets on CalendarIconCache instances.
        return this.iconPackSettingsProvider.get();
    }

    /**
     * Collects the module; call appModule before build, and each build creates a separate
     * component with its own singletons.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Reached only when appModule was never called, since the setter rejects null right
            // away; the message names AppModule's class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException here for a null module instead of deferring
            // the error to build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
