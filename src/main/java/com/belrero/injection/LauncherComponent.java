/*
 * Declares the application-wide object graph through two kinds of method. Getters hand out built
 * collaborators; void inject overloads fill the injectable members of objects created outside the
 * graph. A caller holds one instance and either pulls a collaborator by its type or passes itself
 * to inject. SettingsActivityComponent.Builder takes this component as input, so the
 * settings-screen component is layered on top of it.
 */
package com.belrero.injection;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;

import app.palette.ColorPalette;
import app.palette.SwatchResolver;
import app.palette.ThemeSettings;
import app.pages.cache.PageCache;
import com.belrero.ActivityListener;
import com.belrero.AppSettings;
import com.belrero.BillingBottomSheetActivity;
import com.belrero.BottomSheetActivity;
import com.belrero.DebugSettings;
import com.belrero.GestureRegistry;
import com.belrero.IabProducts;
import com.belrero.SearchFragment;
import com.belrero.SettingsIconScaleActivity;
import com.belrero.ShortcutLauncher;
import com.belrero.StandaloneToolbar;
import com.belrero.ThemePreviewView;
import com.belrero.TriggerPickerActivity;
import com.belrero.activityhooks.ActivityHandlerFactory;
import com.belrero.activityhooks.Task;
import com.belrero.ads.AdConfigFactory;
import com.belrero.ads.AdImageLoader;
import com.belrero.ads.AdManager;
import com.belrero.ads.AdMobAdHandle;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.features.FeatureFlagSource;
import com.belrero.features.FeatureFlags;
import iconpack.ColorExtractor;
import com.belrero.icon.IconLoader;
import com.belrero.itempicker.FolderStylePickerActivity;
import com.belrero.itempicker.IconPackPickerActivity;
import com.belrero.itempicker.QuickbarIconTintPickerActivity;
import com.belrero.itempicker.ThemeColorPickerActivity;
import com.belrero.itempicker.items.ThemePreviewItem;
import com.belrero.s4.ImageLabelerProvider;
import com.belrero.nowconnection.NowConnectionConfig;
import com.belrero.notificationlistener.NotificationServiceManager;
import com.belrero.onboarding.ActionDashPromo;
import com.belrero.onboarding.AdaptivePackOverviewActivity;
import com.belrero.onboarding.AdaptivePackUpsell;
import com.belrero.onboarding.AdaptiveRevealUpsell;
import com.belrero.onboarding.UpsellPlaceholder;
import com.belrero.pagestore.Lifecycle;
import com.belrero.pagestore.PageStore;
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
import com.belrero.preferences.QuickDrawerLetterShortcutsPreference;
import com.belrero.preferences.QuickbarPreference;
import com.belrero.preferences.SearchEnginePreference;
import com.belrero.preferences.ThemeColorPreference;
import com.belrero.preferences.TriggerItem;
import com.belrero.preferences.UnreadCountPreference;
import com.belrero.preferences.WallpaperAppPreference;
import com.belrero.preferences.WallpaperPermissionPreference;
import com.belrero.preferences.WorkspaceGridPreference;
import com.belrero.settings.picker.ContactsPermissionController;
import com.belrero.themepreview.AbstractQuickbarPreviewController;
import com.belrero.themepreview.BarStylePreviewController;
import com.belrero.themepreview.QuickbarPreviewController;
import com.belrero.preview.AdaptiveIconLayoutPreview;
import com.belrero.preview.AdaptiveIconShapePreviewView;
import com.belrero.quickbar.QuickbarIconResolver;
import com.belrero.quickbar.QuickbarItemUtils;
import com.belrero.settingssearch.Highlighter;
import com.belrero.settingssearch.SearchRegionFilter;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.settingssearch.type.SettingsItemType;
import com.belrero.text.RandomStringSource;
import com.belrero.theme.ThemeSource;
import com.belrero.unreadcount.UnreadCountConfig;
import com.belrero.unreadcount.UnreadCountManager;
import com.belrero.unreadcount.WhatsNewDialog;
import com.belrero.util.ListItemDecorations;
import com.belrero.widget.QuickbarItemTintPreviewView;
import com.belrero.wallpaperstate.WallpaperCache;
import com.belrero.wallpaperstate.WallpaperState;
import com.belrero.workspace.WorkspaceShortcuts;
import com.belrero.weatherwidget.WeatherManager;
import com.pellevan.settings.TextStyler;
import billing.BillingService;
import common.launcher.executor.BackgroundExecutor;
import app.launcher.FontLoader;
import app.launcher.WidgetHelper;
import app.permissions.PermissionChecker;

/**
 * App-wide component, obtained through RocketInjector.getComponent. That method prefers a
 * ValueProvider override over the Application's component. Settings screens get it through
 * SettingsActivityComponent.Builder.component. Pick an accessor by its return type, not its name:
 * several names differ from their types, for example getOnboardingState returns
 * AdaptiveRevealUpsell and getOnboardingFlow returns AdaptivePackUpsell.
 */
public interface LauncherComponent {

    PermissionChecker getPermissionChecker();

    UnreadCountConfig getUnreadCountConfig();

    UnreadCountManager getUnreadCountManager();

    SettingsItemType getSettingsItemType();

    UpsellPlaceholder getUpsellPlaceholder();

    IconLoader getIconLoader();

    /**
     * Returns SearchFragment.ParentCallbacks, the nested type of SearchFragment; no factory type
     * is involved.
     */
    SearchFragment.ParentCallbacks getSearchComponentFactory();

    AdaptiveRevealUpsell getOnboardingState();

    AdaptivePackUpsell getOnboardingFlow();

    ActionDashPromo getActionDashPromo();

    SwatchResolver getSwatchResolver();

    ColorExtractor getColorExtractor();

    AppSettings getAppSettings();

    /**
     * Returns a boxed Boolean. Assigning it to a boolean unboxes it, which throws
     * NullPointerException if the binding yields null.
     */
    Boolean getCanEditQuickbar();

    SearchRegionFilter getSearchRegionFilter();

    AnalyticsContract.Delegate getAnalyticsDelegate();

    /**
     * AdConfigFactory and its nested AdConfigFactory.HeadlineBody are separate accessors,
     * getAdConfigFactory and getAdHeadlineBody.
     */
    AdConfigFactory getAdConfigFactory();

    FontLoader getFontLoader();

    NotificationServiceManager getNotificationServiceManager();

    DebugSettings getDebugSettings();

    WidgetHelper getWidgetHelper();

    WallpaperState getWallpaperState();

    WallpaperCache getWallpaperCache();

    ShortcutLauncher getShortcutLauncher();

    ActivityListener getActivityListener();

    GestureRegistry getGestureRegistry();

    QuickbarStore getQuickbarStore();

    /**
     * AppCompatDrawableManager and, further down, ViewModelProvider.Factory are written with full
     * androidx names because no import brings them in.
     */
    androidx.appcompat.widget.AppCompatDrawableManager getDrawableManager();

    Context getContext();

    Typeface getTypeface();

    androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory();

    Task getTask();

    ActivityHandlerFactory getActivityHandlerFactory();

    /**
     * Lifecycle here is the imported com.belrero.pagestore.Lifecycle, not the androidx lifecycle
     * type. Code that needs both must fully qualify one of them.
     */
    Lifecycle getSettingsLifecycle();

    /**
     * Returns FeatureFlags, while getDatabaseHelper returns FeatureFlagSource. Pick by the type
     * the caller needs, not by either name.
     */
    FeatureFlags getPrefsSource();

    WeatherManager.Provider getWeatherProvider();

    QuickbarIconResolver getQuickbarIconResolver();

    PageStore getPageStore();

    BillingService getActionBuilder();

    AdConfigFactory.HeadlineBody getAdHeadlineBody();

    QuickbarItemUtils.IdProvider getQuickbarIdProvider();

    AdManager getAdManager();

    AdImageLoader getAdImageLoader();

    PageCache getPageCache();

    FeatureFlagSource getDatabaseHelper();

    ThemeSettings getThemeSettings();

    /**
     * Returns IabProducts, not a store of items, so callers find it by this type.
     */
    IabProducts getRecentItemsStore();

    RandomStringSource getRandomStringSource();

    ColorPalette getColorPalette();

    /**
     * RocketUtils uses this binding for URLs. The getTitle string is the substring that filters
     * view-activity package names, and the getPackageName string is prepended to every URL it
     * opens.
     */
    AppItemInfo getAppItemInfo();

    Highlighter getHighlighter();

    Handler getHandler();

    BackgroundExecutor getExecutor();

    PreferenceFactory getPreferenceFactory();

    SearchSettingsStore getSearchSettingsStore();

    NowConnectionConfig getNowConnectionConfig();

    ThemeSource getThemeSource();

    TextStyler getTextStyler();

    ImageLabelerProvider.ImageLabeler getImageLabeler();

    WorkspaceShortcuts getWorkspaceShortcuts();

    /**
     * Overloads bind on the argument's static type at compile time. An object held as a listed
     * supertype reaches that supertype's overload, and a type that fits no listed parameter does
     * not compile.
     */
    void inject(SettingsIconScaleActivity activity);

    void inject(StandaloneToolbar toolbar);

    void inject(ThemePreviewView themePreviewView);

    /**
     * The fragment and its host activity each have their own overload, so each needs its own
     * inject call.
     */
    void inject(TriggerPickerActivity.TriggerPickerFragment fragment);

    void inject(TriggerPickerActivity activity);

    void inject(AdMobAdHandle adHandle);

    /**
     * BillingBottomSheetActivity has a separate overload. If it extends BottomSheetActivity, a
     * reference typed as BottomSheetActivity still selects this one.
     */
    void inject(BottomSheetActivity activity);

    /**
     * Reads the purchases again, so that the products handed out tell what is owned now.
     */
    void inject();

    /**
     * IconPackPreference and IconModePreference each have their own overload, so one never fills
     * the other's members unless one extends the other.
     */
    void inject(IconPackPreference preference);

    void inject(WallpaperAppPreference preference);

    void inject(IconScalePreference preference);

    void inject(IconModePreference preference);

    void inject(WorkspaceGridPreference preference);

    void inject(PageIndicatorStylePreference preference);

    void inject(QuickbarPreference preference);

    /**
     * A caller holding the controller as AbstractQuickbarPreviewController lands here, even when
     * the object is a QuickbarPreviewController or BarStylePreviewController. Those types have
     * their own overloads next.
     */
    void inject(AbstractQuickbarPreviewController quickbarPreviewController);

    void inject(QuickbarPreviewController quickbarPreviewController);

    void inject(BarStylePreviewController barStylePreviewController);

    void inject(WallpaperPermissionPreference preference);

    void inject(ContactsPermissionController contactsPermissionController);

    void inject(BannerAdPreference bannerAdPreference);

    void inject(AllAppsGridPreference allAppsGridPreference);

    void inject(QuickDrawerLetterShortcutsPreference quickDrawerLetterShortcutsPreference);

    void inject(ThemeColorPreference themeColorPreference);

    void inject(AppRevealPreference appRevealPreference);

    void inject(SearchEnginePreference searchEnginePreference);

    /**
     * The Item types here are injected the same way as the Preference types above; nothing in this
     * interface treats the two suffixes differently.
     */
    void inject(DoubleTapDelayItem doubleTapDelayItem);

    void inject(FolderStyleItem folderStyleItem);

    void inject(HiddenAppsItem hiddenAppsItem);

    void inject(HotseatColumnsItem hotseatColumnsItem);

    void inject(TriggerItem triggerItem);

    /**
     * UnreadCountPreference is injected here, while SettingsUnreadCountActivity is injected
     * through SettingsActivityComponent.
     */
    void inject(UnreadCountPreference unreadCountPreference);

    void inject(BillingBottomSheetActivity billingBottomSheetActivity);

    void inject(FolderStylePickerActivity folderStylePickerActivity);

    void inject(IconPackPickerActivity iconPackPickerActivity);

    void inject(QuickbarIconTintPickerActivity quickbarIconTintPickerActivity);

    /**
     * ThemeColorPickerActivity also has an overload on SettingsActivityComponent. The component
     * the caller holds decides which graph fills its members.
     */
    void inject(ThemeColorPickerActivity themeColorPickerActivity);

    void inject(ThemePreviewItem themePreviewItem);

    // onboarding
    void inject(AdaptivePackOverviewActivity adaptivePackOverviewActivity);

    void inject(AdaptiveIconLayoutPreview view);

    void inject(AdaptiveIconShapePreviewView adaptiveIconShapePreviewView);

    void inject(WhatsNewDialog whatsNewDialog);

    void inject(ListItemDecorations listItemDecorations);

    /**
     * No overload takes a broad supertype such as View or Object. A new injectable type therefore
     * needs its own overload here before it can be passed.
     */
    void inject(QuickbarItemTintPreviewView quickbarItemTintPreviewView);
}
