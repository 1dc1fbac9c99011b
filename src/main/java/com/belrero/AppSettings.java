/*
 * Gives typed launcher settings over one SharedPreferences. Getters read a single key with an
 * inline or SettingsDefaults default, setters write through edit().apply(), and reset methods
 * remove keys so the defaults apply again. Some numbers are stored as strings and parsed by
 * getIntString. Others are stored as names and mapped to indices for callers. Premium checks ask
 * LazyProducts, and markChanged records a change for onDestroyView.
 */
package com.belrero;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import com.belrero.iconpack.IconPackId;
import com.belrero.units.DistanceUnit;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's settings, read and written through the app's default SharedPreferences. Values
 * missing from the preferences fall back to SettingsDefaults. Also known to callers as
 * LauncherPrefs.
 */
public class AppSettings {

    /**
     * Told when a setting it cares about changes.
     */
    public interface Listener {
    }

    private final Context context;
    private final SharedPreferences prefs;
    private final LazyProducts products;
    /**
     * Set by markChanged and read by onDestroyView.
     */
    private boolean changed;

    public AppSettings(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
        this.products = new LazyProducts(context);
    }

    // Plain access to the stored values.

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        // A null Boolean default counts as false.
        return prefs.getBoolean(key, defaultValue != null && defaultValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * For numbers stored as strings: "4" gives 4, while a value that is not an integer, such as
     * "four", gives defaultValue.
     */
    private int getIntString(String key, int defaultValue) {
        try {
            return Integer.parseInt(prefs.getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Settings can be changed while nothing blocks them (for example, a restore in progress). */
    public boolean isBlocked() {
        return false;
    }

    /** Marks the settings as changed, so the home screen reloads them. */
    public void markChanged(boolean changed) {
        this.changed = changed;
        // The timestamp differs on each call, so the key is rewritten whichever boolean is passed.
        prefs.edit().putLong("pref_settings_changed", System.currentTimeMillis()).apply();
    }

    public void notifyChanged() {
        markChanged(true);
    }

    /** Writes out pending changes before the screen closes. */
    public void onDestroyView() {
        if (changed) {
            prefs.edit().commit();
        }
    }

    public boolean isPremium() {
        // Asks LazyProducts on every call; isPlus decides premium.
        return products.getProducts().isPlus();
    }

    // Icon pack.

    public IconPackId getIconPack() {
        // A null result, whether stored or as the default, means no icon pack.
        String key = prefs.getString("preference_icon_pack_application_id", SettingsDefaults.defaultIconPack);
        return key == null ? null : new IconPackId(key);
    }

    public void setIconPack(IconPackId iconPack) {
        if (iconPack != null) {
            // The key is also copied to "preference_icon_pack_stored", which clearing leaves in
            // place, so hasStoredIconPack stays true after setIconPack(null).
            prefs.edit().putString("preference_icon_pack_application_id", iconPack.getKey())
                    .putString("preference_icon_pack_stored", iconPack.getKey()).apply();
        } else {
            prefs.edit().remove("preference_icon_pack_application_id").apply();
        }
    }

    public boolean hasIconPack() {
        return getIconPack() != null;
    }

    /** Whether an icon pack was chosen before, even if none is applied now. */
    public boolean hasStoredIconPack() {
        return prefs.contains("preference_icon_pack_stored");
    }

    public boolean isIconPackEnabled() {
        return hasIconPack();
    }

    public void resetIconOverrides() {
        prefs.edit().remove("pref_icon_overrides").apply();
    }

    public static boolean isAdaptiveIconPack(IconPackId iconPackId) {
        // A prefix match on the key; null gives false.
        return iconPackId != null && iconPackId.getKey().startsWith("com.belrero.adaptiveiconpack");
    }

    public static boolean isRevealIconPack(IconPackId iconPackId) {
        // Any key containing "reveal" anywhere counts.
        return iconPackId != null && iconPackId.getKey().contains("reveal");
    }

    public boolean isAdaptiveRevealUnlocked() {
        return isPremium();
    }

    public String getAppAnimationMode() {
        return prefs.getString("preference_app_anim_mode", "system_default");
    }

    public void setAppAnimationMode(String mode) {
        putString("preference_app_anim_mode", mode);
    }

    // Icons.

    public int getIconSize() {
        // 48 scaled by display density and the stored percentage. Example: density 2.0 and scale
        // 110 give round(48 * 2.0 * 110 / 100) = round(105.6) = 106.
        return Math.round(48 * context.getResources().getDisplayMetrics().density
                * prefs.getInt("preference_global_icon_scale_v2", 100) / 100f);
    }

    public boolean isAdaptiveIconEnabled() {
        return prefs.getBoolean("pref_fallback_adaptive_icons", true);
    }

    public boolean isIconShapeEnabled() {
        // Any stored shape other than "system" counts as an override.
        return !"system".equals(prefs.getString("preference_override_icon_shape", "system"));
    }

    public int getIconShape() {
        return SettingsDefaults.iconShapeToIndex(prefs.getString("preference_override_icon_shape", "system"));
    }

    public int getFolderIconPreset() {
        // Stored as the preset name (FolderStylePickerActivity.savePreset), e.g. "circle" is 2.
        return SettingsDefaults.iconTypeNameToIndex(prefs.getString("pref_folder_icon_preset", "adaptive"));
    }

    public int getFolderPreviewVariant() {
        return prefs.getInt("pref_folder_preview_variant", 0);
    }

    public int getFolderIconMode() {
        return getFolderIconPreset();
    }

    // Badges.

    public int getBadgeColor() {
        return prefs.getInt("pref_badge_color", 0xFFF44336);
    }

    /**
     * The icon indicator style as the badge builder's gravity: 1 ("dot") shows the dot, 2
     * ("bubble") the unread bubble, 3 ("bubble_outline") that bubble as an outline; 0 ("off")
     * shows neither.
     */
    public int getBadgeSize() {
        // indexOf gives -1 for a stored string outside the list; the default "bubble_outline"
        // gives 3.
        return Arrays.asList("off", "dot", "bubble", "bubble_outline").indexOf(prefs.getString("preference_icon_indicator_style", "bubble_outline"));
    }

    public float getBadgeScale() {
        // Stored as a percentage: 150 gives 1.5f.
        return prefs.getInt("pref_badge_size", 100) / 100f;
    }

    public int getBadgeInset() {
        return prefs.getInt("pref_badge_inset", 0);
    }

    public boolean isExclusiveBadgeEnabled() {
        return prefs.getBoolean("pref_show_exclusive_indicators", true);
    }

    public boolean isExclusiveActive() {
        // While exclusive indicators are on, exactly one of isExclusiveActive and
        // isExclusiveInactive is true; while they are off, both are false.
        return isExclusiveBadgeEnabled() && isPremium();
    }

    public boolean isExclusiveInactive() {
        return isExclusiveBadgeEnabled() && !isPremium();
    }

    // Desktop, dock and search bar.

    public boolean isLocked() {
        return prefs.getBoolean("preference_lock_desktop", false);
    }

    public boolean isDesktopLocked() {
        return isLocked();
    }

    public int getWorkspaceRows() {
        return prefs.getInt("pref_workspace_rows", 5);
    }

    public void setWorkspaceRows(int rows) {
        putInt("pref_workspace_rows", rows);
    }

    /**
     * With the key removed, getWorkspaceRows returns 5 again.
     */
    public void resetWorkspaceRows() {
        prefs.edit().remove("pref_workspace_rows").apply();
    }

    public int getWorkspaceColumns() {
        return prefs.getInt("pref_workspace_columns", 5);
    }

    public void setWorkspaceColumns(int columns) {
        putInt("pref_workspace_columns", columns);
    }

    public void resetWorkspaceColumns() {
        prefs.edit().remove("pref_workspace_columns").apply();
    }

    public String getScreenOrientation() {
        return prefs.getString("preference_screen_orientation", SettingsDefaults.OrientationMode.Autorotate.name());
    }

    public boolean isWorkspaceShortcutsEnabled() {
        return prefs.getBoolean("pref_workspace_shortcuts_enabled", false);
    }

    public boolean getWorkspaceShortcutsMode() {
        return isWorkspaceShortcutsEnabled();
    }

    public boolean isDockEnabled() {
        return prefs.getBoolean("preference_dock_enabled", true);
    }

    public boolean isHotseatEnabled() {
        return isDockEnabled();
    }

    public int getHotseatColumns() {
        // Stored as a string; a value that is not an integer gives 5.
        return getIntString("preference_hotseat_columns", 5);
    }

    public int getDockTintStyle() {
        return dockTintStyleFor(prefs.getString("pref_dock_tint_style", "none"));
    }

    public int getDockBackgroundStyle() {
        return prefs.getInt("pref_dock_background_style", 0);
    }

    /** "none" is 0, "light" 1, "dark" 2; anything else 0. */
    public static int dockTintStyleFor(String style) {
        // null and unknown styles give 0, like "none".
        if ("light".equals(style)) {
            return 1;
        } else if ("dark".equals(style)) {
            return 2;
        }
        return 0;
    }

    public SettingsDefaults.SearchBarType getSearchMode() {
        return SettingsDefaults.parseSearchBarType(context, prefs.getString("pref_search_bar_position", "search_box"));
    }

    public boolean isSearchBoxEnabled() {
        SettingsDefaults.SearchBarType mode = getSearchMode();
        // Both the plain and the vertical search box count; the dock position is reported by
        // isSearchBoxInDock instead.
        return mode == SettingsDefaults.SearchBarType.SearchBox || mode == SettingsDefaults.SearchBarType.SearchVertical;
    }

    public boolean isSearchBoxInDock() {
        return getSearchMode() == SettingsDefaults.SearchBarType.SearchBoxDock;
    }

    public boolean isDockSearchbarEnabled() {
        // Needs the dock enabled as well as the dock position.
        return isDockEnabled() && isSearchBoxInDock();
    }

    public boolean hasMenuButton() {
        return prefs.getBoolean("pref_quickbar_menu_button", true);
    }

    public boolean isQuickbarCustomized() {
        return prefs.contains("pref_quickbar");
    }

    public boolean isPageIndicatorEnabled() {
        // Any stored style other than "off", unknown ones included, counts as enabled.
        return !"off".equals(getPageIndicatorStyle());
    }

    public String getPageIndicatorStyle() {
        return prefs.getString("pref_page_indicator_style", SettingsDefaults.defaultPageIndicatorStyle);
    }

    public boolean isQuickpageEnabled() {
        return prefs.getBoolean("preference_quickpage_enabled", false);
    }

    public boolean isShuttersEnabled() {
        return prefs.getBoolean("preference_shutters_enabled", true);
    }

    public boolean isAppShortcutsEnabled() {
        return prefs.getBoolean("preference_app_shortcuts", true);
    }

    public boolean isAppShortcutsPillShape() {
        // The stored flag asks for the legacy style, so an absent key means pill shape, which
        // getAppShortcutsMode reports as 1.
        return !prefs.getBoolean("preference_use_legacy_app_shortcuts", false);
    }

    public int getAppShortcutsMode() {
        return isAppShortcutsPillShape() ? 1 : 0;
    }

    // App drawer.

    public boolean getAllAppsMode() {
        return prefs.getBoolean("pref_all_apps_search_enabled", true);
    }

    public int getDrawerMode() {
        return getIntString("pref_drawer_mode", SettingsDefaults.defaultDrawerMode);
    }

    public int getRowCount(boolean landscape) {
        // Portrait and landscape keep separate keys and defaults: 6 rows in portrait and 4 in
        // landscape, while columns default to 4 and 6.
        return prefs.getInt(landscape ? "pref_all_apps_rows_land" : "pref_all_apps_rows", landscape ? 4 : 6);
    }

    public void setRowCount(boolean landscape, int rows) {
        putInt(landscape ? "pref_all_apps_rows_land" : "pref_all_apps_rows", rows);
    }

    public void setColumnCount(boolean landscape, int columns) {
        putInt(landscape ? "pref_all_apps_columns_land" : "pref_all_apps_columns", columns);
    }

    public int getColumnCount(boolean landscape) {
        return prefs.getInt(landscape ? "pref_all_apps_columns_land" : "pref_all_apps_columns", landscape ? 6 : 4);
    }

    public void resetGridSettings() {
        // Removes all four grid keys in one edit, so rows and columns return to their defaults
        // together.
        prefs.edit().remove("pref_all_apps_rows").remove("pref_all_apps_rows_land")
                .remove("pref_all_apps_columns").remove("pref_all_apps_columns_land").apply();
    }

    public int getLetterShortcutMode() {
        return prefs.getBoolean("pref_quickdrawer_index_shortcuts", false) ? 1 : 0;
    }

    public boolean isSwipeOpenAllAppsEnabled() {
        return prefs.getBoolean("pref_swipe_open_all_apps", true);
    }

    public Set<String> getHiddenApps() {
        // Returns a copy, because the set getStringSet returns must not be modified; callers may
        // change this one and pass it to setHiddenApps.
        return new HashSet<>(prefs.getStringSet("pref_all_apps_hidden_apps", new HashSet<>()));
    }

    public void setHiddenApps(Set<String> hiddenApps) {
        prefs.edit().putStringSet("pref_all_apps_hidden_apps", hiddenApps).apply();
    }

    public void notifyHiddenAppsChanged() {
        markChanged(true);
    }

    public static String toKey(ComponentName componentName) {
        // Reversed by getCNameForKey; unflattenFromString returns null for a string without '/'.
        return componentName.flattenToString();
    }

    public static ComponentName getCNameForKey(String key) {
        return ComponentName.unflattenFromString(key);
    }

    // Gestures.

    public int getGestureMode() {
        return getIntString("pref_gesture_mode", SettingsDefaults.defaultScreenMode);
    }

    public int getDoubleTapDelay() {
        return prefs.getInt("preference_double_tap_delay", 300);
    }

    public void setDoubleTapDelay(int delay) {
        putInt("preference_double_tap_delay", delay);
    }

    public void resetDoubleTapDelay() {
        prefs.edit().remove("preference_double_tap_delay").apply();
    }

    public boolean isActionThreeAvailable() {
        // Unavailable only while gesture mode 3 is stored; isActionFiveAvailable works the same
        // way with drawer mode 5.
        return getGestureMode() != 3;
    }

    public boolean isActionFiveAvailable() {
        return getDrawerMode() != 5;
    }

    public String getWallpaperApp() {
        return prefs.getString("pref_wallpaper_app", null);
    }

    // Weather.

    public boolean isWeatherEnabled() {
        return prefs.getBoolean("pref_weather_widget_enabled", false);
    }

    public void setWeatherEnabled(boolean enabled) {
        putBoolean("pref_weather_widget_enabled", enabled);
    }

    public boolean isWeatherHidden() {
        return !isWeatherEnabled();
    }

    public DistanceUnit getWeatherUnits() {
        // valueOf throws IllegalArgumentException when the stored name matches no DistanceUnit
        // constant.
        return DistanceUnit.valueOf(prefs.getString("pref_weather_widget_units", DistanceUnit.METRIC.name()));
    }

    public long getFenceTime() {
        // Parsed directly, so unlike getIntString a value that is not a number throws
        // NumberFormatException; getFenceRadius behaves the same.
        return Long.parseLong(prefs.getString("pref_weather_widget_fence_time", "3600000"));
    }

    public double getFenceRadius() {
        return Double.parseDouble(prefs.getString("pref_weather_widget_fence_radius", "5000"));
    }

    public void setProviderId(String providerId) {
        putString("pref_weather_provider", providerId);
    }

    public WeatherProviderItem getProvider() {
        String id = prefs.getString("pref_weather_provider", null);
        // Only the id is stored, so it is passed as both arguments of the item.
        return id == null ? null : new WeatherProviderItem(id, id);
    }

    /**
     * The search sources as a bit mask, stored as a decimal string under
     * "preference_search_sources" (for example 0x13 as "19").
     */
    public int getSearchSources() {
        return getIntString("preference_search_sources", Integer.parseInt(SettingsDefaults.defaultMaxBadgeCount));
    }

    /**
     * Whether every bit of source is set in getSearchSources().
     */
    public boolean isSearchSourceEnabled(int source) {
        // Every bit of source must be set: with sources 0x13, source 0x03 is enabled, but 0x05 is
        // not, since 0x13 & 0x05 is 0x01.
        return (getSearchSources() & source) == source;
    }
}
