/*
 * Builds the rows (SettingsItem objects) that the launcher's settings screens show, and fills
 * whole screens by appending rows to a host activity's item list in a fixed order.
 * createPreferenceForKey maps a stored key to its row builder. It first routes "color_" and
 * "gesture-type_" keys by the number after their first underscore, and throws for any key it does
 * not know. Instance state is shared across calls: colorCycleIndex advances once per highlighted
 * row through nextColor, and roundBackground is loaded once and then reused. Enabler lambdas, the
 * exclusive badge and the orientation default read preferenceState, so they need the
 * three-argument constructor; resetColorCycle makes the next highlight color start again from the
 * first.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.device.flags.Constants;
import app.palette.ColorSlot;
import app.util.CustomTabLauncher;

import com.belrero.AppSettings;
import com.belrero.GoogleNowFeedSettingsActivity;
import com.belrero.SearchHistorySettingsActivity;
import com.belrero.SettingsAppDrawersActivity;
import com.belrero.SettingsAppearanceActivity;
import com.belrero.SettingsColorsActivity;
import com.belrero.SettingsDebugActivity;
import com.belrero.SettingsDefaults;
import com.belrero.SettingsDesktopActivity;
import com.belrero.SettingsDockActivity;
import com.belrero.SettingsEntry;
import com.belrero.SettingsFoldersActivity;
import com.belrero.SettingsHelpActivity;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.SettingsQuickdrawerActivity;
import com.belrero.SettingsQuickpageActivity;
import com.belrero.SettingsShutterOptionsActivity;
import com.belrero.SettingsWeatherActivity;
import com.belrero.SwitchState;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.settingssearch.SearchSettingsStore;
import com.belrero.unreadcount.UnreadBadgeSwitchPreference;
import com.belrero.util.BadgeIconBuilder;
import com.belrero.util.BadgePageRepository;
import com.belrero.workspace.WorkspaceShortcuts;
import com.pellevan.settings.ItemListener;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsGroupTitle;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.squareup.phrase.Phrase;

import app.launcher.LauncherUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Factory class for creating preferences.
 */
public class PreferenceFactory {
    /**
     * Read lazily by the enabler lambdas each time a row re-checks itself, and eagerly by
     * getExclusiveBadge, createExclusiveClickListener, the screen orientation default and the
     * desktop screen's feed check.
     */
    private AppSettings preferenceState;
    /**
     * Only the workspace shortcuts color enabler calls get() on this, so the WorkspaceShortcuts
     * instance is not obtained until that enabler is first evaluated.
     */
    private dagger.Lazy<WorkspaceShortcuts> colorProvider;
    /**
     * Count of colors handed out since the last resetColorCycle; nextColor reads it and then
     * increments it, and the array index is taken modulo the cycle length.
     */
    int colorCycleIndex;
    /**
     * Package-private and stored by reference, so whatever array the constructor received is what
     * nextColor indexes.
     */
    int[] colorCycle;
    /**
     * Filled on first use by getRoundIconBackground and then shared by every row that takes it as
     * its icon background.
     */
    Drawable roundBackground;

    /**
     * Leaves preferenceState, colorProvider and colorCycle null, so nextColor, getExclusiveBadge,
     * createExclusiveClickListener and the enabler-based builders throw NullPointerException on an
     * instance made this way; only builders that touch none of these fields work.
     */
    public PreferenceFactory() {
    }

    /**
     * colorCycle holds the highlight colors handed out in turn by nextColor; it must not be empty.
     */
    public PreferenceFactory(AppSettings preferenceState, dagger.Lazy<WorkspaceShortcuts> colorProvider, int[] colorCycle) {
        // The fields keep the references as given; nothing here copies the array or resolves the
        // lazy provider.
        this.preferenceState = preferenceState;
        this.colorProvider = colorProvider;
        this.colorCycle = colorCycle;
    }

    /**
     * Static because it reads no instance state; the row carries only a title and the key
     * "preference_action_search".
     */
    public static SettingsItem createActionSearchPreference(SettingsHost preferenceHost) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_title_action_search).setKey("preference_action_search").build();
    }

    /**
     * The host is wrapped in SearchHistorySettingsHost before the builder sees it. setValues
     * passes the on and off strings, the info text goes in through setTitle alongside setTitleRes,
     * and the row is bound to SearchHistorySettingsActivity.
     */
    public static SettingsItem createSearchHistoryPreference(SettingsHost preferenceHost) {
        return (new ActivitySwitchPreference.Builder(new SearchHistorySettingsHost(preferenceHost))).setTitle(
                preferenceHost.getString(StringResources.preference_info_search_history)).setValues(preferenceHost.getString(StringResources.on),
                preferenceHost.getString(StringResources.off)).setActivityClass(SearchHistorySettingsActivity.class).setTitleRes(
                StringResources.preference_search_history_title).setKey("preference_enable_search_history").build();
    }

    /**
     * A fresh SearchSourcesPreference is made on every call; nothing is cached.
     */
    public static SettingsItem createSearchSourcesPreference(SettingsHost preferenceHost) {
        return new SearchSourcesPreference(preferenceHost);
    }

    /**
     * Each case number equals the id its builder passes to TriggerItem, so "gesture-type_4"
     * reaches case 4 and builds a TriggerItem with id 4. The boolean passed to TriggerItem is true
     * for ids 1, 3, 8, 9, 11, 12 and 14 and false for the others. Any number outside 0 to 14
     * throws IllegalArgumentException.
     */
    public SettingsItem createGesturePreference(int gestureType, SettingsHost preferenceHost) {
        switch (gestureType) {
            case 0:
                return this.createSwipeDownSingleTriggerPreference(preferenceHost);
            case 1:
                return this.createSwipeDownMultiTriggerPreference(preferenceHost);
            case 2:
                return this.createSwipeUpSingleTriggerPreference(preferenceHost);
            case 3:
                return this.createSwipeUpMultiTriggerPreference(preferenceHost);
            case 4:
                return this.createSwipeLeftEdgeTriggerPreference(preferenceHost);
            case 5:
                return this.createSwipeLeftmostScreenTriggerPreference(preferenceHost);
            case 6:
                return this.createSwipeRightEdgeTriggerPreference(preferenceHost);
            case 7:
                return this.createSwipeRightmostScreenTriggerPreference(preferenceHost);
            case 8:
                return this.createPinchInTriggerPreference(preferenceHost);
            case 9:
                return this.createPinchOutTriggerPreference(preferenceHost);
            case 10:
                return this.createHomeButtonSingleTapPreference(preferenceHost);
            case 11:
                return this.createHomeButtonDoubleTapPreference(preferenceHost);
            case 12:
                return this.createHomeButtonTripleTapPreference(preferenceHost);
            case 13:
                return this.createWorkspaceDoubleTapTriggerPreference(preferenceHost);
            case 14:
                return this.createWorkspaceTripleTapTriggerPreference(preferenceHost);
            default:
                throw new IllegalArgumentException("unknown gesture type " + gestureType);
        }
    }

    /**
     * The part after the first underscore is parsed as a ColorSlot ordinal. "color_3" splits into
     * ["color", "3"] and picks ColorSlot.values()[3], and any text after a second underscore is
     * ignored. A non-numeric part throws NumberFormatException, and an out-of-range number throws
     * ArrayIndexOutOfBoundsException. "color_" alone also throws ArrayIndexOutOfBoundsException,
     * because split drops the trailing empty string.
     */
    private SettingsItem createColorPreference(String colorKey, SettingsHost preferenceHost) {
        ColorSlot colorSlot = ColorSlot.values()[Integer.parseInt(colorKey.split("_")[1])];
        // Every slot that has a builder is listed here; a slot added to ColorSlot without a case
        // falls through to the default branch and throws.
        switch (colorSlot) {
            case STATUS_BAR:
                return this.createStatusBarColorPreference(preferenceHost);
            case TOOLBAR:
                return this.createToolbarColorPreference(preferenceHost);
            case SEARCH_BAR:
                return this.createSearchBarColorPreference(preferenceHost);
            case APP_SHORTCUTS:
                return this.createAppShortcutsBackgroundPreference(preferenceHost, StringResources.preference_app_shortcuts_title);
            case ALL_APPS_BACKGROUND:
                return this.createAllAppsBackgroundPreference(preferenceHost, StringResources.preference_all_apps_background_color);
            case QUICKDRAWER_BACKGROUND:
                return this.createQuickdrawerBackgroundPreference(preferenceHost, StringResources.preference_quickdrawer_background_color);
            case HOTSEAT_BACKGROUND:
                return this.createHotseatBackgroundPreference(preferenceHost, StringResources.preference_hotseat_background);
            case QUICKPAGE_BACKGROUND:
                // A null parent means the quickpage and shutter rows get no listener and re-check
                // their enablers only when updated some other way.
                return this.createQuickpageBackgroundPreference(preferenceHost, StringResources.preference_quickpage_background_color, null);
            case PAGE_INDICATOR:
                return this.createPageIndicatorColorPreference(preferenceHost, StringResources.preference_page_indicator_color);
            case FOLDER_ICON_BACKGROUND:
                return this.createFolderIconBackgroundPreference(preferenceHost, StringResources.preference_folder_icon_color);
            case FOLDER_BACKGROUND:
                return this.createFolderBackgroundPreference(preferenceHost, StringResources.preference_folder_background_color);
            case SHUTTER_BACKGROUND:
                return this.createShutterBackgroundPreference(preferenceHost, StringResources.preference_shutter_background_color, null);
            case WORKSPACE_SHORTCUTS:
                return this.createWorkspaceShortcutsColorPreference(preferenceHost, StringResources.color);
            case ALL_APPS_FOLDER_BACKGROUND:
                return this.createAllAppsFolderBackgroundPreference(preferenceHost, StringResources.preference_all_apps_folder_background_color);
            case ACTION_SEARCH_BACKGROUND:
                return this.createActionSearchBackgroundPreference(preferenceHost, StringResources.preference_action_search_background_color);
            default:
                throw new IllegalArgumentException("unknown color index " + colorSlot);
        }
    }

    /**
     * Pinch out uses gesture id 9, matching case 9 of createGesturePreference.
     */
    public SettingsItem createPinchOutTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 9, true, StringResources.preference_pinch_out_trigger_title,
                StringResources.preference_pinch_out_trigger_configure_title);
    }

    /**
     * Only the key is set; title, layout and the rest come from the builder's defaults.
     */
    public SettingsItem createWorkspaceInfiniteScrollPreference(SettingsHost preferenceHost) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_workspace_infinite_scroll").build();
    }

    /**
     * Swipe down with more than one finger is id 1.
     */
    public SettingsItem createSwipeDownMultiTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 1, true, StringResources.preference_swipe_down_multi_trigger_title,
                StringResources.preference_swipe_down_multi_trigger_configure_title);
    }

    /**
     * The second argument "2" is the default stored value. The vertical padding row uses "0" with
     * the same two key and label arrays, so both rows offer the same choices.
     */
    public SettingsItem createWorkspaceHorizontalPaddingPreference(SettingsHost preferenceHost) {
        return new ActivityLauncherItem.Factory(preferenceHost, "pref_workspace_h_padding", "2", StringResources.preference_screen_padding,
                ArrayRes.screen_margin_index_keys, ArrayRes.screen_margin_index_labels).build();
    }

    /**
     * Swipe down single is id 0 and passes false, unlike its multi counterpart.
     */
    public SettingsItem createSwipeDownSingleTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 0, false, StringResources.preference_swipe_down_single_trigger_title,
                StringResources.preference_swipe_down_single_trigger_configure_title);
    }

    public SettingsItem createWorkspaceShortcutsPreference(SettingsHost preferenceHost) {
        // Height wraps content instead of using a fixed row height, and the item is built flagged.
        // The switch that turns the desktop shortcuts on, as WorkspaceShortcuts.isEnabled reads it.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setFlagged(true).setKey("pref_workspace_shortcuts_enabled")
                .setTitleRes(StringResources.preference_workspace_shortcuts_title).setCheckable(true).setValue(true).build();
    }

    /**
     * Keyed "pref_workspace_shortcuts_sort_by_name"; createPreferenceForKey reaches this builder
     * through that same key.
     */
    public SettingsItem createSortShortcutsByNamePreference(SettingsHost preferenceHost) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_quickpanel_sort_by_name_title).setKey("pref_workspace_shortcuts_sort_by_name").build();
    }

    /**
     * Shares its arrays with the horizontal row but defaults to "0" instead of "2".
     */
    public SettingsItem createWorkspaceVerticalPaddingPreference(SettingsHost preferenceHost) {
        return new ActivityLauncherItem.Factory(preferenceHost, "pref_workspace_v_padding", "0", StringResources.preference_screen_padding_vertical,
                ArrayRes.screen_margin_index_keys, ArrayRes.screen_margin_index_labels).build();
    }

    /**
     * Left edge swipe is id 4.
     */
    public SettingsItem createSwipeLeftEdgeTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 4, false, StringResources.preference_swipe_left_edge_trigger_title,
                StringResources.preference_swipe_left_edge_trigger_configure_title);
    }

    /**
     * Leftmost screen swipe is id 5.
     */
    public SettingsItem createSwipeLeftmostScreenTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 5, false, StringResources.preference_swipe_leftmost_screen_trigger_title,
                StringResources.preference_swipe_leftmost_screen_trigger_configure_title);
    }

    /**
     * Right edge swipe is id 6.
     */
    public SettingsItem createSwipeRightEdgeTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 6, false, StringResources.preference_swipe_right_edge_trigger_title,
                StringResources.preference_swipe_right_edge_trigger_configure_title);
    }

    /**
     * getExclusiveBadge and resolveString fetch resources only through this package-private method
     * instead of calling the host directly.
     */
    Resources resolveResources(SettingsHost preferenceHost) {
        return preferenceHost.getResources();
    }

    /**
     * Rightmost screen swipe is id 7.
     */
    public SettingsItem createSwipeRightmostScreenTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 7, false, StringResources.preference_swipe_rightmost_screen_trigger_title,
                StringResources.preference_swipe_rightmost_screen_trigger_configure_title);
    }

    /**
     * The first call loads the drawable from that host's resources. Later calls return the same
     * object even when they pass a different host, so every row using it shares one Drawable
     * instance, and a change to its state shows on all of them.
     */
    public Drawable getRoundIconBackground(SettingsHost preferenceHost) {
        if (roundBackground == null) roundBackground = preferenceHost.getResources().getDrawable(DrawableIds.settings_icon_round_background);

        return roundBackground;
    }

    /**
     * Swipe up multi is id 3 and passes true.
     */
    public SettingsItem createSwipeUpMultiTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 3, true, StringResources.preference_swipe_up_multi_trigger_title,
                StringResources.preference_swipe_up_multi_trigger_configure_title);
    }

    /**
     * Swipe up single is id 2.
     */
    public SettingsItem createSwipeUpSingleTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 2, false, StringResources.preference_swipe_up_single_trigger_title,
                StringResources.preference_swipe_up_single_trigger_configure_title);
    }

    /**
     * Workspace double tap is id 13 and passes false, while the home button double tap (id 11)
     * passes true.
     */
    public SettingsItem createWorkspaceDoubleTapTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 13, false, StringResources.preference_workspace_double_tap_trigger_title,
                StringResources.preference_double_tap_trigger_configure_title);
    }

    /**
     * Workspace triple tap is id 14 and reuses the generic triple tap configure title rather than
     * a workspace-specific one.
     */
    public SettingsItem createWorkspaceTripleTapTriggerPreference(SettingsHost preferenceHost) {
        return new TriggerItem(preferenceHost, 14, true, StringResources.preference_workspace_triple_tap_trigger_title,
                StringResources.preference_triple_tap_trigger_configure_title);
    }

    /**
     * A list row whose stored default is "match_theme" when nothing has been chosen; its entries
     * come from the two feed theme arrays.
     */
    public SettingsItem createGoogleNowFeedThemePreference(SettingsHost preferenceHost) {
        return (new ListSettingsItem.Builder(preferenceHost, "pref_google_now_feed_theme", "match_theme", StringResources.google_now_feed_theme_title,
                                             ArrayRes.google_now_feed_theme_keys, ArrayRes.google_now_feed_theme_labels)).build();
    }

    /**
     * The feed screen's status row; the screen gives it its text, which follows the bridge app.
     */
    public SettingsItem createPrimaryNowFeedItem(SettingsHost preferenceHost) {
        // A null info string means the row starts with no title text; the info icon is still
        // loaded and tinted.
        return createInfoPreference(preferenceHost, null);
    }

    /**
     * The feed screen's option row: the feed's theme.
     */
    public SettingsItem createSecondaryNowFeedItem(SettingsHost preferenceHost) {
        // Returns a new theme row on each call; nothing here ties it to the primary item.
        return createGoogleNowFeedThemePreference(preferenceHost);
    }

    /**
     * Opens GoogleNowFeedSettingsActivity. Highlighting is turned off, so unlike the other icon
     * rows this one never calls nextColor and leaves the color cycle where it was. It does share
     * the cached round icon background.
     */
    public SettingsItem createGoogleNowFeedPreference(SettingsHost preferenceHost) {
        return (new ActivitySwitchPreference.Builder(preferenceHost))
                .setActivityClass(GoogleNowFeedSettingsActivity.class)
                .setTitle(preferenceHost.getResources().getString(StringResources.preference_google_now_feed_note_disables_quickdrawer))
                .setTint(0x26, 0xa, preferenceHost.getString(StringResources.upgrade_header_now_feed))
                .setTitleRes(StringResources.preference_google_now_feed_title).setIconRes(DrawableIds.ic_settings_google_g)
                .setHighlightEnabled(false).setIconBackground(getRoundIconBackground(preferenceHost)).setKey("pref_google_now_feed").build();
    }

    /**
     * The cast relies on HiddenAppsItem.Factory building a HiddenAppsItem; if it built another
     * type, this would throw ClassCastException.
     */
    public HiddenAppsItem createHiddenAppsPreference(SettingsHost preferenceHost) {
        return (HiddenAppsItem) (new HiddenAppsItem.Factory(preferenceHost)).setTitleRes(StringResources.preference_hidden_apps_title)
                .setKey("pref_all_apps_hidden_apps").build();
    }

    /**
     * The info text about hiding desktop apps goes in through setTitle, and the visible title
     * resource is set separately.
     */
    public SettingsItem createHideDesktopAppsPreference(SettingsHost preferenceHost) {
        return (new ActivitySwitchPreference.Builder(preferenceHost)).setTitle(
                preferenceHost.getResources().getString(StringResources.settings_info_hide_desktop_apps)).setTitleRes(
                StringResources.preference_hide_desktop_apps_title).setKey("pref_hide_desktop_apps").build();
    }

    /**
     * Hosts that implement ValueChangeListener get change callbacks from the seek bar; any other
     * host gets null here.
     */
    public SettingsItem createHotseatPagesPreference(SettingsHost preferenceHost) {
        ValueChangeListener rangeChangeListener =
                preferenceHost instanceof ValueChangeListener ? (ValueChangeListener) preferenceHost : null;

        // The value is the default page count; the seek bar shows the stored one when there is one.
        return (new IntRangeSeekBarItem.Factory(preferenceHost, 1, 5, 1, rangeChangeListener)).setKey(
                "preference_hotseat_pages").setValue(SettingsDefaults.defaultHotseatPages).build();
    }

    /**
     * A fresh DockTintStylePreference each call, with no key or title set here.
     */
    public SettingsItem createDockTintStylePreference(SettingsHost preferenceHost) {
        return new DockTintStylePreference(preferenceHost);
    }

    /**
     * The row sits under the dock group label, and its own title is the width string.
     */
    public SettingsItem createHotseatColumnsPreference(SettingsHost preferenceHost) {
        return (new HotseatColumnsItem.Factory(preferenceHost)).setGroupLabelRes(StringResources.preference_hotseat_title).setTitleRes(
                StringResources.width).build();
    }

    /**
     * Uses the same key and default, "bubble_outline", as createIndicatorPreference, and reads the
     * same two display mode arrays that buildIndicatorDisplayModes reads.
     */
    public SettingsItem createIconIndicatorStylePreference(SettingsHost preferenceHost) {
        return (new ActivityLauncherItem.Factory(preferenceHost, "preference_icon_indicator_style", "bubble_outline", StringResources.preference_icon_indicator_style_title,
                ArrayRes.preference_icon_indicator_display_mode_keys, ArrayRes.preference_icon_indicator_display_mode_values)).build();
    }

    /**
     * The Appearance screen's rows under its Icons title: the icon pack row, which also takes the
     * results of the pickers it opens (the screen keeps it as themeItem), then the icon rows. The
     * icon indicator row is the screen's own, above these.
     */
    public void createAppearanceItem(SettingsAppearanceActivity host) {
        List<SettingsItem> items = host.getItems();
        // wholeScreen is false here, while createPreferenceForKey passes true for the same icon
        // pack key. The field is set before the add, so the list and the screen hold the same
        // object.
        host.themeItem = createIconPackPreference(host, false);
        items.add(host.themeItem);
        // Mode, scale and desktop labels follow the icon pack row in this fixed order.
        items.add(createIconModePreference(host));
        items.add(createIconScalePreference(host));
        items.add(createDesktopLabelsPreference(host, StringResources.preference_show_icon_labels_title_desktop));
    }

    /**
     * Nothing beyond the builder's defaults is set.
     */
    public SettingsItem createIconModePreference(SettingsHost preferenceHost) {
        return (new IconModePreference.Builder(preferenceHost)).build();
    }

    /**
     * Key-only row for "preference_lock_desktop".
     */
    public SettingsItem createLockDesktopPreference(SettingsHost preferenceHost) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_lock_desktop").build();
    }

    /**
     * A new OpenCoverMethodPreference per call.
     */
    public SettingsItem createOpenCoverMethodPreference(SettingsHost preferenceHost) {
        return new OpenCoverMethodPreference(preferenceHost);
    }

    /**
     * The default is read from preferenceState when the row is built, so a change to the
     * orientation setting after that is not reflected in this row's default.
     */
    public SettingsItem createScreenOrientationPreference(SettingsHost preferenceHost) {
        return (new ActivityLauncherItem.Factory(preferenceHost, "preference_screen_orientation", preferenceState.getScreenOrientation(),
                                         StringResources.preference_screen_orientation_title, ArrayRes.preference_screen_orientation_values,
                                         ArrayRes.preference_screen_orientation_options)).build();
    }

    /**
     * Everything about the style row comes from PageIndicatorStylePreference.Builder itself.
     */
    public SettingsItem createPageIndicatorStylePreference(SettingsHost preferenceHost) {
        return (new PageIndicatorStylePreference.Builder(preferenceHost)).build();
    }

    public SettingsItem createPredictiveAppsPreference(SettingsHost preferenceHost) {
        // Only the key "show_predictive_apps" is set.
        SettingsItem item = (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("show_predictive_apps").build();
        return item;
    }

    public SettingsItem createQuickbarPreference(SettingsHost preferenceHost) {
        // The activity is looked up from the host when the row is clicked, not when it is built.
        return createQuickbarPreferenceWithListener(preferenceHost, (v) -> {
            Activity activity = preferenceHost.getActivity();
            activity.startActivity(new Intent(activity, SettingsQuickbarActivity.class));
        });
    }

    /**
     * The index is read before it is incremented. With a three-color cycle and colorCycleIndex at
     * 4, this returns colorCycle[1] and leaves the index at 5. An empty array makes the modulo
     * divide by zero and throw ArithmeticException. Each highlighted row built by this class
     * consumes one color, so the order in which rows are built decides which color each one gets.
     */
    public int nextColor() {
        int index = colorCycleIndex++;
        return this.colorCycle[index % this.colorCycle.length];
    }

    /**
     * wholeScreen is passed straight to IconPackPreference; the appearance screen passes false and
     * key lookup passes true.
     */
    public IconPackPreference createIconPackPreference(SettingsHost preferenceHost, boolean wholeScreen) {
        return new IconPackPreference(preferenceHost, wholeScreen);
    }

    /**
     * The builder is given a new AdaptivePackPreference wrapping the host instead of the host
     * itself, as the fallback adaptive icon row also does; each call makes its own wrapper.
     */
    public SettingsItem createAdaptiveDragPreference(SettingsHost preferenceHost) {
        return (new SettingsItem.SettingsItemBuilder(new AdaptivePackPreference(preferenceHost))).setTitleRes(
                StringResources.preference_adaptive_drag_title).setKey("preference_adaptive_drag").build();
    }

    /**
     * Every ThemeColorPreference built in this class passes true as its last flag; the first two
     * flags are (true, false), (false, true) or (false, false) depending on the slot.
     */
    public SettingsItem createActionSearchBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.ACTION_SEARCH_BACKGROUND, titleRes, false, true, true)).build();
    }

    public SettingsItem createQuickpageBackgroundPreference(SettingsHost preferenceHost, int titleRes, SettingsItem parentItem) {
        // The enabler is a lambda, so isQuickpageEnabled is read each time the row re-checks
        // itself rather than once at build.
        SettingsItem preference = (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.QUICKPAGE_BACKGROUND, titleRes, false, true,
                                                               true)).setEnabler((item) -> {
            return preferenceState.isQuickpageEnabled();
        }).setEndIcon(this.getExclusiveBadge(preferenceHost, true), this.createExclusiveClickListener(preferenceHost, true)).build();
        // Registered after build so the lambda can capture the finished row; each change on the
        // parent makes this row request an update and re-run its enabler.
        if (parentItem != null) parentItem.addListener((ItemListener) (item) -> {
            preference.requestUpdate();
        });
        return preference;
    }

    /**
     * Consumes one color from the cycle. The end badge and its listener use forFeatures false, so
     * they show when preferenceState reports exclusive as inactive.
     */
    public SettingsItem createQuickbarPreferenceWithListener(SettingsHost preferenceHost, View.OnClickListener clickListener) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_quickbar_title).setSummaryRes(
                StringResources.preference_quickbar_summary).setIconRes(DrawableIds.ic_settings_search_cutout).setHighlightEnabled(true).setHighlightColor(
                nextColor()).setIconBackground(getRoundIconBackground(preferenceHost)).setEndIcon(getExclusiveBadge(preferenceHost, false),
                                                                                                  createExclusiveClickListener(preferenceHost,
                                                                                                                               false)).setClickListener(
                clickListener).setKey("quickbar_preferences").build();
    }

    /**
     * Only the entry's id becomes the key; no title or other field of the entry is used here.
     */
    public SettingsItem createPreferenceForItem(SettingsHost preferenceHost, SettingsEntry settingsItem) {
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey(settingsItem.id).build();
    }

    /**
     * While the host's screen lives, each value its settings store takes is handed to listener.
     */
    public void registerValueListener(SettingsHost preferenceHost, ValueChangeListener listener) {
        // Stores other than SearchSettingsStore cannot be observed, so for them nothing is
        // subscribed and the listener never fires.
        if (!(preferenceHost.getSettingsStore() instanceof SearchSettingsStore)) {
            return;
        }
        // Each change is forwarded with its value turned to text by String.valueOf, so a null new
        // value arrives as the string "null"; the third argument is always 0.
        Disposable changes = ((SearchSettingsStore) preferenceHost.getSettingsStore()).observeChanges().subscribe(
                change -> listener.onValueChanged(change.key, String.valueOf(change.newValue), 0));
        ((LifecycleOwner) preferenceHost.getActivity()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // The subscription is disposed when the activity is destroyed, so the listener and the
            // host it references are not kept alive by the store after the screen is gone.
            if (event == Lifecycle.Event.ON_DESTROY) {
                changes.dispose();
            }
        });
    }

    /**
     * The toggle-blocked listener is passed to the builder through setCheckedListener.
     */
    public SettingsItem createWeatherWidgetPreference(SettingsHost preferenceHost, SwitchSettingPreference.ToggleBlockedListener toggleBlockedListener) {
        return (new SwitchSettingPreference.SwitchSettingPreferenceBuilder(preferenceHost)).setCheckedListener(toggleBlockedListener).setTitleRes(
                StringResources.preference_weather_title).setKey("pref_weather_widget_enabled").build();
    }

    public SettingsItem createUnreadBadgePreference(SettingsHost preferenceHost, UnreadBadgeSwitchPreference.ToggleListener listener) {
        // Keyed "pref_unread_badge_enabled"; the toggle listener is handed to the builder through
        // setCheckedListener.
        return new UnreadBadgeSwitchPreference.UnreadCountPreferenceBuilder(preferenceHost).setCheckedListener(listener).setKey("pref_unread_badge_enabled").build();
    }

    public SettingsItem createIndicatorPreference(SettingsHost preferenceHost, ItemListener itemListener) {
        // One repository per row, made from the host's activity; the supplier below asks it for
        // pages again each time it runs.
        BadgePageRepository pageRepository = BadgePageRepository.createDefault(preferenceHost.getActivity());
        IconBadgePreference badgePreference = new IconBadgePreference(preferenceHost,
                "preference_icon_indicator_style", "bubble_outline", null, () -> {
            BadgeIconBuilder[] iconBuilders = pageRepository.getPages();
            return buildIndicatorDisplayModes(preferenceHost.getActivity(), iconBuilders);
        }, null, null);

        return badgePreference;
    }

    /**
     * Always builds exactly three options, pairing index i of both string arrays with
     * iconBuilders[i]. Each array needs at least three entries or ArrayIndexOutOfBoundsException
     * is thrown; any entries past the third are ignored.
     */
    private List<IconBadgePreference.Option> buildIndicatorDisplayModes(Context context, BadgeIconBuilder[] iconBuilders) {
        Resources res = context.getResources();
        String[] labels = res.getStringArray(ArrayRes.preference_icon_indicator_display_mode_keys);
        String[] values = res.getStringArray(ArrayRes.preference_icon_indicator_display_mode_values);
        IconBadgePreference.Option[] options = {
                new IconBadgePreference.Option(labels[0], values[0], iconBuilders[0]),
                new IconBadgePreference.Option(labels[1], values[1], iconBuilders[1]),
                new IconBadgePreference.Option(labels[2], values[2], iconBuilders[2])};
        // Arrays.asList gives a fixed-size list, so a caller trying to add or remove options gets
        // UnsupportedOperationException.
        return Arrays.asList(options);
    }

    public SettingsItem createAppShortcutsPreference(SettingsHost preferenceHost, SettingsItem switchItem) {
        // Builds a key-only row under "preference_app_shortcuts", the same key that createHostItem
        // and createShortcutsListPreference use.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_app_shortcuts").build();
    }

    /**
     * The app shortcuts switch; a change to it updates parentItem, when one is given.
     */
    public SettingsItem createHostItem(SettingsHost preferenceHost, SettingsItem parentItem) {
        // The one caller hands no parent item.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_app_shortcuts_title)
                .setKey("preference_app_shortcuts").setCheckable(true).setValue(true).build();
    }

    public SettingsItem createBackupLocationPreference(SettingsHost preferenceHost, String filePath) {
        // Phrase fills the {path} placeholder of the location string with filePath. A blank line
        // then separates it from the widget warning, and the joined text becomes the info row's
        // title.
        return createInfoPreference(preferenceHost, String.valueOf(Phrase.from(preferenceHost.getResources(),
                StringResources.preference_backup_location_info).put("path", filePath).format()) + "\n\n" + resolveString(preferenceHost,
                StringResources.preference_backup_widget_warning_summary));
    }

    public SettingsItem createInfoItemPreference(SettingsHost preferenceHost, String title, Drawable icon) {
        // The tint is set on the drawable object passed in, so any other holder of that same
        // object sees the tint as well.
        DrawableCompat.setTint(icon,
                ContextCompat.getColor(preferenceHost.getActivity(), ColorResources.settings_item_info_icon_tint));
        SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(preferenceHost);
        // The info layout with wrapped height lets a multi-line title, such as the backup text,
        // grow the row.
        builder.setLayoutRes(LayoutIds.view_settings_info_item);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setTitle(title);
        builder.setIcon(icon);

        return builder.build();
    }

    public SettingsItem createWallpaperPickerPreference(SettingsHost preferenceHost, List<ResolveInfo> resolveInfoList) {
        // The list of wallpaper apps is handed to the picker builder as is;
        // createWallpaperAppPreference checks it for null first.
        return (new WallpaperAppPreference.WallpaperAppPickerBuilder(preferenceHost, resolveInfoList)).build();
    }

    /**
     * Every key createPreferenceForKey builds a row for, in its order; settings search looks
     * through these.
     */
    public static final String[] SEARCHABLE_KEYS = {
            "preference_app_anim_mode",
            "preference_icon_pack_application_id",
            "preference_override_icon_shape",
            "pref_icon_mode",
            "pref_animated_clock_icon",
            "pref_custom_font",
            "preference_app_shortcuts",
            "preference_use_legacy_app_shortcuts",
            "pref_all_apps_hidden_apps",
            "pref_hide_desktop_apps",
            "preference_all_apps_grid",
            "preference_all_apps_icon_scale_v2",
            "perf_all_apps_sort",
            "show_predictive_apps",
            "pref_swipe_open_all_apps",
            "pref_quickdrawer_enabled",
            "pref_quickdrawer_sort_mode",
            "pref_quickdrawer_index_shortcuts",
            "preference_icon_pack_clamp",
            "pref_google_now_feed",
            "pref_google_now_feed_theme",
            "pref_workspace_transition_effect",
            "pref_workspace_infinite_scroll",
            "preference_quickpage_enabled",
            "preference_screen_orientation",
            "pref_status_bar",
            "pref_dark_status_bar",
            "preference_scrolling_wallpaper",
            "pref_widget_padding",
            "pref_widget_overlap",
            "pref_auto_add_install_shortcuts",
            "preference_lock_desktop",
            "pref_page_indicator_style",
            "preference_hotseat_pages",
            "pref_hotseat_infinite_scrolling",
            "pref_dock_tint_style",
            "pref_auto_covers",
            "preference_shutters_enabled",
            "preference_open_cover_method",
            "pref_folder_icon_preset",
            "preference_show_icon_labels_desktop",
            "preference_show_icon_labels_quickpage",
            "preference_show_icon_labels_folder",
            "preference_show_icon_labels_all_apps",
            "preference_workspace_grid",
            "pref_workspace_h_padding",
            "pref_workspace_v_padding",
            "preference_show_workspace_shadow",
            "preference_dock_enabled",
            "preference_icon_indicator_style",
            "pref_unread_badge_mode",
            "shortcuts_preferences",
            "quickbar_preferences",
            "weather_preferences",
            "pref_all_apps_search_enabled",
            "preference_enable_search_history",
            "preference_search_sources",
            "preference_double_tap_delay",
            "pref_fallback_adaptive_icons",
            "preference_adaptive_drag",
            "preference_hotseat_columns",
            "pref_calendar_icon_mode",
            "pref_wallpaper_app",
            "quickpakel_preferences",
            "pref_workspace_shortcuts_sort_by_name",
            "preference_show_all_apps_tips",
            "preference_action_search",
            "pref_search_engine",
    };

    /**
     * Creates the preference item for the given key.
     *
     * @param prefKey the key of the preference to create
     * @param host the host of the preference to create
     * @return the preference item associated with the prefKey.
     * @throws IllegalArgumentException if the key is not supported
     */
    public SettingsItem createPreferenceForKey(String prefKey, SettingsHost host) {
        // Color and gesture keys carry their index after the first underscore.
        if (prefKey.startsWith("color_")) return this.createColorPreference(prefKey, host);
        // "gesture-type_12" splits on "_" into ["gesture-type", "12"] because the hyphen is not a
        // separator, giving 12. Both prefix checks run before the switch, so no "color_" or
        // "gesture-type_" key ever reaches it.
        if (prefKey.startsWith("gesture-type_")) return this.createGesturePreference(Integer.parseInt(prefKey.split("_")[1]), host);
        // String switch cases match exactly and case-sensitively; every other key goes to the
        // default branch.
        switch (prefKey) {
            case "preference_app_anim_mode":
                return this.createAllAppsAnimationPreference(host);
            case "preference_icon_pack_application_id":
                // wholeScreen is true here, unlike on the appearance screen.
                return this.createIconPackPreference(host, true);
            case "preference_override_icon_shape":
                // This key builds the adaptive icon shape row.
                return this.createDrawerPreference(host);
            case "pref_icon_mode":
                return this.createIconModePreference(host);
            case "pref_animated_clock_icon":
                return this.createAnimatedClockPreference(host);
            case "pref_custom_font":
                return this.createCustomFontPreference(host);
            case "preference_app_shortcuts":
                return this.createShortcutsListPreference(host);
            case "preference_use_legacy_app_shortcuts":
                // No listener row is passed when the row is built by key.
                return this.createLegacyAppShortcutsPreference(host, null);
            case "pref_all_apps_hidden_apps":
                return this.createHiddenAppsPreference(host);
            case "pref_hide_desktop_apps":
                return this.createHideDesktopAppsPreference(host);
            case "preference_all_apps_grid":
                return this.createAllAppsGridPreference(host);
            case "preference_all_apps_icon_scale_v2":
                return this.createIconScalePreference(host);
            case "perf_all_apps_sort":
                return this.createAppSortPreference(host);
            case "show_predictive_apps":
                return this.createPredictiveAppsPreference(host);
            case "pref_swipe_open_all_apps":
                return this.createSwipeOpenAllAppsPreference(host);
            case "pref_quickdrawer_enabled":
                return this.createQuickdrawerEnabledPreference(host);
            case "pref_quickdrawer_sort_mode":
                return this.createDrawerSortModePreference(host);
            case "pref_quickdrawer_index_shortcuts":
                return this.createIndexShortcutsPreference(host);
            case "preference_icon_pack_clamp":
                // The row built for this key saves its scale under
                // "preference_global_icon_scale_v2" and uses "preference_icon_pack_clamp" as its
                // second key.
                return this.createIconClampPreference(host);
            case "pref_google_now_feed":
                return this.createGoogleNowFeedPreference(host);
            case "pref_google_now_feed_theme":
                return this.createGoogleNowFeedThemePreference(host);
            case "pref_workspace_transition_effect":
                return this.createTransitionEffectPreference(host);
            case "pref_workspace_infinite_scroll":
                return this.createWorkspaceInfiniteScrollPreference(host);
            case "preference_quickpage_enabled":
                return this.createQuickpageEnabledPreference(host);
            case "preference_screen_orientation":
                return this.createScreenOrientationPreference(host);
            case "pref_status_bar":
                return this.createStatusBarPreference(host);
            case "pref_dark_status_bar":
                return this.createDarkStatusBarPreference(host);
            case "preference_scrolling_wallpaper":
                return this.createScrollingWallpaperPreference(host);
            case "pref_widget_padding":
                return this.createWidgetPaddingPreference(host);
            case "pref_widget_overlap":
                return this.createWidgetOverlapPreference(host);
            case "pref_auto_add_install_shortcuts":
                return this.createAutoAddShortcutsPreference(host);
            case "preference_lock_desktop":
                return this.createLockDesktopPreference(host);
            case "pref_page_indicator_style":
                return this.createPageIndicatorStylePreference(host);
            case "preference_hotseat_pages":
                return this.createHotseatPagesPreference(host);
            case "pref_hotseat_infinite_scrolling":
                // Built without a switch item when looked up by key.
                return this.createHotseatInfiniteScrollPreference(host, null);
            case "pref_dock_tint_style":
                return this.createDockTintStylePreference(host);
            case "pref_auto_covers":
                return this.createAutoCoversPreference(host);
            case "preference_shutters_enabled":
                return this.createShuttersEnabledPreference(host);
            case "preference_open_cover_method":
                return this.createOpenCoverMethodPreference(host);
            case "pref_folder_icon_preset":
                return this.createFolderIconPresetPreference(host);
            case "preference_show_icon_labels_desktop":
                return this.createDesktopLabelsPreference(host, StringResources.preference_show_icon_labels_title_desktop);
            case "preference_show_icon_labels_quickpage":
                // No parent row is passed, so nothing here links the labels row to another row.
                return this.createQuickpageLabelsPreference(host, StringResources.preference_show_icon_labels_title_quickpage, null);
            case "preference_show_icon_labels_folder":
                return this.createFolderLabelsPreference(host, StringResources.preference_show_icon_labels_title_folders);
            case "preference_show_icon_labels_all_apps":
                return this.createAllAppsLabelsPreference(host, StringResources.preference_show_icon_labels_title_all_apps);
            case "preference_workspace_grid":
                return this.createWorkspaceGridPreference(host);
            case "pref_workspace_h_padding":
                return this.createWorkspaceHorizontalPaddingPreference(host);
            case "pref_workspace_v_padding":
                return this.createWorkspaceVerticalPaddingPreference(host);
            case "preference_show_workspace_shadow":
                return this.createWorkspaceShadowPreference(host);
            case "preference_dock_enabled":
                // Uses the same request code, 130, as the desktop screen's dock row.
                return this.createDockEnabledPreference(host, 130);
            case "preference_icon_indicator_style":
                return this.createIconIndicatorStylePreference(host);
            case "pref_unread_badge_mode":
                return this.createUnreadBadgeModePreference(host);
            case "shortcuts_preferences":
                return this.createShortcutsPreferences(host);
            case "quickbar_preferences":
                return this.createQuickbarPreference(host);
            case "weather_preferences":
                return this.createWeatherPreference(host);
            case "pref_all_apps_search_enabled":
                return this.createAllAppsSearchPreference(host);
            case "preference_enable_search_history":
                return createSearchHistoryPreference(host);
            case "preference_search_sources":
                return createSearchSourcesPreference(host);
            case "preference_double_tap_delay":
                return this.createDoubleTapDelayPreference(host);
            case "pref_fallback_adaptive_icons":
                // Built without a switch item when looked up by key.
                return this.createFallbackAdaptiveIconPreference(host, null);
            case "preference_adaptive_drag":
                return this.createAdaptiveDragPreference(host);
            case "preference_hotseat_columns":
                return this.createHotseatColumnsPreference(host);
            case "pref_calendar_icon_mode":
                return this.createCalendarIconPreference(host);
            case "pref_wallpaper_app":
                return this.createWallpaperAppPreference(host);
            // The case string is the same "quickpakel_preferences" key set by
            // createQuickpanelPreference and listed in SEARCHABLE_KEYS.
            case "quickpakel_preferences":
                return this.createQuickpanelPreference(host);
            case "pref_workspace_shortcuts_sort_by_name":
                return this.createSortShortcutsByNamePreference(host);
            case "preference_show_all_apps_tips":
                return this.createAllAppsTipsPreference(host);
            case "preference_action_search":
                return createActionSearchPreference(host);
            case "pref_search_engine":
                return this.createSearchEnginePreference(host);
            default:
                // Unknown keys fail loudly rather than returning null.
                throw new IllegalArgumentException("the key " + prefKey + " is not supported");
        }
    }

    public SettingsItem createIndexShortcutsPreference(SettingsHost preferenceHost) {
        // The builder gets the key, a default of true and the show index shortcuts title.
        return (new IndexShortcutsItem.Builder(preferenceHost, "pref_quickdrawer_index_shortcuts", true, StringResources.preference_quickdrawer_show_index_shortcuts_title)).build();
    }

    Drawable getExclusiveBadge(SettingsHost preferenceHost, boolean forFeatures) {
        // With forFeatures true the badge shows when exclusive is active; with forFeatures false
        // it shows when exclusive is inactive. Otherwise the result is null. For example,
        // forFeatures false while isExclusiveInactive is true loads ic_exclusive. Each call loads
        // the drawable again instead of caching it, and createExclusiveClickListener uses the same
        // condition, so a badge and its listener always appear together.
        return (forFeatures && preferenceState.isExclusiveActive()) || (!forFeatures && preferenceState.isExclusiveInactive()) ? this.resolveResources(
                preferenceHost).getDrawable(DrawableIds.ic_exclusive) : null;
    }

    public SettingsItem createDrawerPreference(SettingsHost preferenceHost) {
        // The "preference_override_icon_shape" key reaches this builder.
        return (new AdaptiveIconShapePreference.Builder(preferenceHost)).build();
    }

    /**
     * The App drawers screen's rows. The screen keeps the hidden apps row (resultHandler), which
     * takes its picker's result, and the quickdrawer row (preferenceItem), refreshed on its return.
     */
    public void createDrawerItem(SettingsAppDrawersActivity host) {
        List<SettingsItem> items = host.getItems();
        // The rows keep this order: grid, labels, sort, hidden apps, background, a divider, then
        // the quickdrawer switch.
        items.add(createAllAppsGridPreference(host));
        items.add(createAllAppsLabelsPreference(host, StringResources.preference_show_icon_labels_title_all_apps));
        items.add(createAppSortPreference(host));
        // Assigned before it is added, so the field and the list hold the same row, and the screen
        // can hand picker results straight to it.
        host.resultHandler = createHiddenAppsPreference(host);
        items.add(host.resultHandler);
        items.add(createAllAppsBackgroundPreference(host, StringResources.preference_all_apps_background_color));
        items.add(createDivider(host));
        // Kept in a field as well, so the screen can refresh this same row after the quickdrawer
        // screen returns.
        host.preferenceItem = createQuickdrawerEnabledPreference(host);
        items.add(host.preferenceItem);
    }

    public SettingsItem createAllAppsBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // No enabler or end icon is set, so nothing here disables this row.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.ALL_APPS_BACKGROUND, titleRes, true, false, true)).build();
    }

    public SettingsItem createQuickpageLabelsPreference(SettingsHost preferenceHost, int titleRes, SettingsItem parentItem) {
        // A checkable row whose value is set to true, keyed
        // "preference_show_icon_labels_quickpage".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(titleRes).setKey("preference_show_icon_labels_quickpage").setCheckable(true).setValue(true).build();
    }

    public SettingsItem createFallbackAdaptiveIconPreference(SettingsHost preferenceHost, SettingsItem switchItem) {
        // Like the adaptive drag row, it is built around an AdaptivePackPreference wrapper, and it
        // adds a summary.
        return (new SettingsItem.SettingsItemBuilder(new AdaptivePackPreference(preferenceHost))).setTitleRes(
                StringResources.preference_fallback_adaptive_icon_title).setSummaryRes(StringResources.preference_fallback_adaptive_icon_summary).setKey(
                "pref_fallback_adaptive_icons").build();
    }

    public SettingsItem createInfoPreference(SettingsHost preferenceHost, String info) {
        // A new info drawable is fetched on each call, so tinting it in createInfoItemPreference
        // affects only that call's icon.
        return createInfoItemPreference(preferenceHost, info, ContextCompat.getDrawable(preferenceHost.getActivity(),
                DrawableIds.vic_app_info));
    }

    public void resetColorCycle() {
        // After this call the next nextColor returns colorCycle[0]; without it, rebuilding a
        // screen carries on from wherever the cycle stopped.
        colorCycleIndex = 0;
    }

    public SettingsItem createDrawerSortModePreference(SettingsHost preferenceHost) {
        // Stored default "app_name"; the same row is used on the quickdrawer screen through
        // addItems.
        return (new ActivityLauncherItem.Factory(preferenceHost, "pref_quickdrawer_sort_mode", "app_name", StringResources.preference_app_drawer_sort_mode_title,
                ArrayRes.preference_app_drawer_sort_mode_values, ArrayRes.preference_app_drawer_sort_mode_options)).build();
    }

    View.OnClickListener createExclusiveClickListener(SettingsHost preferenceHost, boolean forFeatures) {
        // Returns null when the badge condition is false, matching getExclusiveBadge.
        return (forFeatures && preferenceState.isExclusiveActive()) || (!forFeatures && preferenceState.isExclusiveInactive()) ? (v) -> {
            // The toast uses the host activity found when the badge is clicked.
            Toast.makeText(preferenceHost.getActivity(), StringResources.action_launcher_exclusive, Toast.LENGTH_SHORT).show();
            // After the toast, the tap is passed on to the row that holds the badge view, so
            // tapping the badge also opens that row. When no parent row is found, only the toast
            // shows.
            Pair<SettingsItem, View> parentData = SettingsItem.findParentItem(v);
            if (parentData != null) parentData.first.onItemClick(parentData.second);

        } : null;
    }

    public SettingsItem createAllAppsGridPreference(SettingsHost preferenceHost) {
        // The row sits under the all apps group label with the grid title.
        return (new AllAppsGridPreference.Builder(preferenceHost)).setGroupLabelRes(StringResources.preference_all_apps_group_title).setTitleRes(StringResources.preference_all_apps_grid_title).build();
    }

    public SettingsItem createAllAppsFolderBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // No enabler or end icon is set on this color row.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.ALL_APPS_FOLDER_BACKGROUND, titleRes, false, true, true)).build();
    }

    public SettingsItem createShutterBackgroundPreference(SettingsHost preferenceHost, int titleRes, SettingsItem parentItem) {
        // Unlike the quickpage row, this one carries the shutters group label.
        SettingsItem prefItem = (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.SHUTTER_BACKGROUND, titleRes, false, true, true)).setGroupLabelRes(
                StringResources.preference_shutters_enabled_title).setEnabler((item) -> {
            // Read each time the enabler runs, so the row follows the current shutter setting.
            return preferenceState.isShuttersEnabled();
        }).setEndIcon(getExclusiveBadge(preferenceHost, true), createExclusiveClickListener(preferenceHost, true)).build();
        // As with the quickpage row, a parent change asks this row to update, which re-runs its
        // enabler.
        if (parentItem != null) parentItem.addListener((ItemListener) (item) -> {
            prefItem.requestUpdate();
        });
        return prefItem;
    }

    public SettingsItem createHotseatInfiniteScrollPreference(SettingsHost preferenceHost, SettingsItem switchItem) {
        // Key-only row for "pref_hotseat_infinite_scrolling"; the switchItem argument is not read.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_hotseat_infinite_scrolling").build();
    }

    public SettingsItem createTitledPreference(SettingsHost preferenceHost, String title) {
        // A group title row that holds the given text as is; createTitledPreferenceById resolves a
        // resource id first.
        return (new SettingsGroupTitle.GroupTitleBuilder(preferenceHost)).setTitle(title).build();
    }

    public SettingsItem createQuickdrawerEnabledPreference(SettingsHost preferenceHost) {
        // Built with the two-argument builder and true, as the quickpage switch is. It opens
        // SettingsQuickdrawerActivity.
        return (new ActivitySwitchPreference.Builder(preferenceHost, true)).setValues(preferenceHost.getString(StringResources.on),
                preferenceHost.getString(StringResources.off)).setActivityClass(SettingsQuickdrawerActivity.class).setTitleRes(StringResources.preference_quickdrawer_title).setKey("pref_quickdrawer_enabled").build();
    }

    /**
     * The quickdrawer screen's rows below its preview: sort order and background colour. They are
     * the same whether switchState holds the quickdrawer on or off.
     */
    public List<SettingsItem> addItems(SettingsHost preferenceHost, SwitchState switchState) {
        // A new list is returned on each call, so the caller owns it and can change it.
        List<SettingsItem> items = new ArrayList<>();
        items.add(createDrawerSortModePreference(preferenceHost));
        items.add(createQuickdrawerBackgroundPreference(preferenceHost, StringResources.preference_quickdrawer_background_color));
        return items;
    }

    public SettingsItem createIconScalePreference(SettingsHost preferenceHost) {
        // No clamp key is passed here; createIconClampPreference uses the same builder with a
        // clamp key and true.
        return (new IconScalePreference.IconScalePreferenceBuilder(preferenceHost, "preference_all_apps_icon_scale_v2", 100,
                StringResources.preference_icon_scale_title, null, null)).build();
    }

    public SettingsItem createAppShortcutsBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // Enabled only while preferenceState reports app shortcuts as enabled, checked when the
        // enabler runs.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.APP_SHORTCUTS, titleRes, true, false, true)).setEnabler((item) -> {
            return preferenceState.isAppShortcutsEnabled();
        }).setEndIcon(getExclusiveBadge(preferenceHost, true), createExclusiveClickListener(preferenceHost, true)).build();
    }

    public SettingsItem createLegacyAppShortcutsPreference(SettingsHost preferenceHost, SettingsItem listener) {
        // Key-only row; the listener argument is not read.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_use_legacy_app_shortcuts").build();
    }

    public SettingsItem createQuickpageEnabledPreference(SettingsHost preferenceHost) {
        // The title is two info strings joined by a blank line, and no title resource is set,
        // unlike the quickdrawer switch.
        return (new ActivitySwitchPreference.Builder(preferenceHost, true)).setTitle(
                resolveString(preferenceHost, StringResources.preference_quickpage_info_grid_size) + "\n\n" + resolveString(preferenceHost,
                        StringResources.preference_quickpage_info_customize)).setValues(preferenceHost.getString(StringResources.on),
                preferenceHost.getString(StringResources.off)).setActivityClass(SettingsQuickpageActivity.class).setKey("preference_quickpage_enabled").build();
    }

    public SettingsItem createAllAppsSearchPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_all_apps_search_enabled".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_all_apps_search_enabled").build();
    }

    public SettingsItem createShortcutsEmptyPreference(SettingsHost preferenceHost, int titleRes) {
        // The same layout and view holder as createNoteItem, plus the shortcuts group label.
        SettingsItem.SettingsItemBuilder builder = (new SettingsItem.SettingsItemBuilder(preferenceHost,
                SettingsItem.ItemViewHolder.class, LayoutIds.view_settings_empty_list_note));
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setTitleRes(titleRes);
        builder.setGroupLabelRes(StringResources.preference_shortcuts_title);

        return builder.build();
    }

    /**
     * A note row over the empty-list layout, its height wrapping the text.
     */
    public SettingsItem createNoteItem(SettingsHost preferenceHost, int titleRes) {
        // The view holder class and layout are fixed at construction; the builder then only gets
        // height and title.
        SettingsItem.SettingsItemBuilder builder = new SettingsItem.SettingsItemBuilder(preferenceHost,
                SettingsItem.ItemViewHolder.class, LayoutIds.view_settings_empty_list_note);
        builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return builder.setTitleRes(titleRes).build();
    }

    public SettingsItem createColorsPreference(SettingsHost preferenceHost) {
        // Highlighted, so it consumes one color from the cycle. It shares its key with
        // createThemePreference.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_colors_title).setSummaryRes(
                StringResources.preference_colors_summary).setIconRes(DrawableIds.ic_settings_color_lens_cutout).setHighlightEnabled(
                true).setHighlightColor(nextColor()).setKey("pref_app_theme_settings_item_key").build();
    }

    /**
     * The Colors screen's color rows, grouped under the desktop, app drawers and popups titles.
     */
    public void createColorsItem(SettingsColorsActivity host) {
        List<SettingsItem> items = host.getItems();
        // Three group titles split the rows into desktop, app drawer and popup sections, in this
        // order.
        items.add(createTitledPreferenceById(host, StringResources.preference_desktop_title));
        items.add(createStatusBarColorPreference(host));
        items.add(createSearchBarColorPreference(host));
        items.add(createToolbarColorPreference(host));
        items.add(createHotseatBackgroundPreference(host, StringResources.preference_hotseat_background));
        items.add(createPageIndicatorColorPreference(host, StringResources.preference_page_indicator_color));
        items.add(createTitledPreferenceById(host, StringResources.preference_app_drawers_settings_title));
        items.add(createAllAppsBackgroundPreference(host, StringResources.preference_all_apps_background_color));
        items.add(createQuickdrawerBackgroundPreference(host, StringResources.preference_quickdrawer_background_color));
        // No parent row is passed here, so the quickpage and shutter colors re-check their
        // enablers only when updated by other means.
        items.add(createQuickpageBackgroundPreference(host, StringResources.preference_quickpage_background_color, null));
        items.add(createTitledPreferenceById(host, StringResources.preference_popups_title));
        items.add(createFolderBackgroundPreference(host, StringResources.preference_folder_background_color));
        items.add(createShutterBackgroundPreference(host, StringResources.preference_shutter_background_color, null));
    }

    public SettingsItem createAppSortPreference(SettingsHost preferenceHost) {
        // The key is the literal "perf_all_apps_sort", which is also the string
        // createPreferenceForKey matches.
        return (new AppSortModePreference.Builder(preferenceHost, "perf_all_apps_sort", StringResources.preference_app_drawer_sort_mode_title)).build();
    }

    public SettingsItem createFolderBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // Used on both the Colors and Folders screens and for the folder background color slot,
        // each time as a new row.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.FOLDER_BACKGROUND, titleRes, false, true, true)).build();
    }

    public SettingsItem createWorkspaceShadowPreference(SettingsHost preferenceHost) {
        // Key-only row for "preference_show_workspace_shadow".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_show_workspace_shadow").build();
    }

    public SettingsItem createAllAppsTipsPreference(SettingsHost preferenceHost) {
        // Key-only row for "preference_show_all_apps_tips".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_show_all_apps_tips").build();
    }

    public SettingsItem createFolderIconBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // Carries the exclusive badge for features, and sets no enabler.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.FOLDER_ICON_BACKGROUND, titleRes, true, false, true)).setEndIcon(
                getExclusiveBadge(preferenceHost, true), createExclusiveClickListener(preferenceHost, true)).build();
    }

    public SettingsItem createTransitionEffectPreference(SettingsHost preferenceHost) {
        // Stored default "default", with values and entries from the transition effect arrays.
        return (new TransitionEffectPreference.Builder(preferenceHost, "pref_workspace_transition_effect", "default",
                                         StringResources.preference_workspace_scroll_effect, ArrayRes.transition_effect_values,
                                         ArrayRes.transition_effect_entries)).build();
    }

    public AppRevealPreference createAllAppsAnimationPreference(SettingsHost preferenceHost) {
        // The return type is the concrete AppRevealPreference rather than SettingsItem.
        return new AppRevealPreference(preferenceHost);
    }

    public SettingsItem createHotseatBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // The color summary is hidden for this row.
        ThemeColorPreference.Builder builder = (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.HOTSEAT_BACKGROUND, titleRes, true, false,
                                                                              true)).setSummaryVisible(false);
        return builder.setEnabler((item) -> {
            // Both conditions must hold: with the hotseat on but zero columns the row is disabled,
            // and with three columns it is enabled.
            return preferenceState.isHotseatEnabled() && preferenceState.getHotseatColumns() != 0;
        }).build();
    }

    public SettingsItem createScrollingWallpaperPreference(SettingsHost preferenceHost) {
        // Only the key "preference_scrolling_wallpaper" is set.
        SettingsItem item = (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_scrolling_wallpaper").build();
        return item;
    }

    public SettingsItem createShortcutsListPreference(SettingsHost preferenceHost) {
        // Sets no activity class or values, only the title and the shared
        // "preference_app_shortcuts" key.
        return (new ActivitySwitchPreference.Builder(preferenceHost)).setTitleRes(StringResources.preference_app_shortcuts_title).setKey(
                "preference_app_shortcuts").build();
    }

    public SettingsItem createDockEnabledPreference(SettingsHost preferenceHost, int requestCode) {
        // Reads the on and off labels through resolveString rather than the host's getString, and
        // passes requestCode to the builder along with SettingsDockActivity.
        return (new ActivitySwitchPreference.Builder(preferenceHost)).setValues(resolveString(preferenceHost, StringResources.on),
                resolveString(preferenceHost, StringResources.off)).setActivityClass(SettingsDockActivity.class).setRequestCode(
                requestCode).setTitleRes(StringResources.preference_hotseat_title).setKey("preference_dock_enabled").build();
    }

    /**
     * The Desktop screen's rows. The feed row goes right after the dock row (the screen's
     * anchorItem), and only while the feed is on; the screen keeps it as feedItem to put it back.
     */
    public void createDesktopItem(SettingsDesktopActivity host) {
        List<SettingsItem> items = host.getItems();
        // The order is grid, labels, transition, indicator style, orientation, divider, dock, and
        // then the feed row if it is on.
        items.add(createWorkspaceGridPreference(host));
        items.add(createDesktopLabelsPreference(host, StringResources.preference_show_icon_labels_title_desktop));
        items.add(createTransitionEffectPreference(host));
        items.add(createPageIndicatorStylePreference(host));
        items.add(createScreenOrientationPreference(host));
        items.add(createDivider(host));
        // Kept in a field so the screen knows where to put the feed row back.
        host.anchorItem = createDockEnabledPreference(host, 130);
        items.add(host.anchorItem);
        // Always built, even when hidden, so the screen can add it later without calling the
        // factory again.
        host.feedItem = createGoogleNowFeedPreference(host);
        // A missing value counts as false, so the feed row is left out until the setting exists
        // and is true.
        if (preferenceState.getBoolean("pref_google_now_feed", false)) {
            items.add(host.feedItem);
        }
    }

    public SettingsItem createSearchBarColorPreference(SettingsHost preferenceHost) {
        // No enabler or end icon is set for the search bar color.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.SEARCH_BAR, StringResources.preference_search_box_color, false, true,
                                                 true)).build();
    }

    public SettingsItem createThemePreference(SettingsHost preferenceHost) {
        // Has the same key as the colors row built by createColorsPreference, but no icon, summary
        // or highlight.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_theme_title).setKey("pref_app_theme_settings_item_key").build();
    }

    public SettingsItem createPageIndicatorColorPreference(SettingsHost preferenceHost, int titleRes) {
        // Enabled only while the page indicator is enabled in preferenceState.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.PAGE_INDICATOR, titleRes, true, false, true)).setEnabler((item) -> {
            return preferenceState.isPageIndicatorEnabled();
        }).build();
    }

    public SettingsItem createSearchEnginePreference(SettingsHost preferenceHost) {
        // Title and the key "pref_search_engine" only.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_search_engine_settings_title).setKey("pref_search_engine").build();
    }

    public SettingsItem createAutoAddShortcutsPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_auto_add_install_shortcuts".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_auto_add_install_shortcuts").build();
    }

    public SettingsItem createQuickdrawerBackgroundPreference(SettingsHost preferenceHost, int titleRes) {
        // No enabler is set, but the row carries the exclusive badge for features.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.QUICKDRAWER_BACKGROUND, titleRes, false, true, true)).setEndIcon(
                getExclusiveBadge(preferenceHost, true), createExclusiveClickListener(preferenceHost, true)).build();
    }

    public SettingsItem createShortcutsPreferences(SettingsHost preferenceHost) {
        // Title and summary only; no click listener is set here.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_shortcuts_title).setSummaryRes(
                StringResources.preference_shortcuts_summary).setKey("shortcuts_preferences").build();
    }

    public SettingsItem createAutoCoversPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_auto_covers".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_auto_covers").build();
    }

    public SettingsItem createFolderLabelsPreference(SettingsHost preferenceHost, int titleRes) {
        // Checkable and set to true, keyed "preference_show_icon_labels_folder".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(titleRes).setKey("preference_show_icon_labels_folder").setCheckable(true).setValue(true).build();
    }

    public SettingsItem createExclusiveFeaturesPreference(SettingsHost preferenceHost) {
        // Stored default "feature_only"; entries come from the exclusive indicator arrays.
        return (new ListSettingsItem.Builder(preferenceHost, "pref_show_exclusive_indicators", "feature_only", StringResources.preference_show_exclusive_features_title,
                                         ArrayRes.preference_show_exclusive_indicators_keys, ArrayRes.preference_show_exclusive_indicators_labels)).build();
    }

    public SettingsItem createCalendarIconPreference(SettingsHost preferenceHost) {
        // A calendar icon mode list whose stored default is "google_calendar".
        return (new CalendarIconModePreference.Builder(preferenceHost, "pref_calendar_icon_mode", "google_calendar", StringResources.preference_calendar_icon_mode_title,
                                                       ArrayRes.preference_calendar_icon_mode_keys, ArrayRes.preference_calendar_icon_mode_labels)).build();
    }

    public SettingsItem createAllAppsLabelsPreference(SettingsHost preferenceHost, int titleRes) {
        // Checkable and set to true, keyed "preference_show_icon_labels_all_apps".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(titleRes).setKey("preference_show_icon_labels_all_apps").setCheckable(true).setValue(true).build();
    }

    public SettingsItem createShuttersEnabledPreference(SettingsHost preferenceHost) {
        // Consumes one color and uses the badge for forFeatures false. It opens
        // SettingsShutterOptionsActivity and shares the key "preference_shutters_enabled" with
        // createShuttersSwitchPreference.
        return (new ActivitySwitchPreference.Builder(preferenceHost)).setValues(preferenceHost.getString(StringResources.on),
                preferenceHost.getString(StringResources.off)).setActivityClass(SettingsShutterOptionsActivity.class).setTitleRes(StringResources.preference_shutters_enabled_title).setIconRes(
                DrawableIds.ic_settings_panels_cutout).setHighlightEnabled(true).setHighlightColor(nextColor()).setIconBackground(
                getRoundIconBackground(preferenceHost)).setEndIcon(getExclusiveBadge(preferenceHost, false), createExclusiveClickListener(preferenceHost,
                                                                                                                                           false)).setKey("preference_shutters_enabled").build();
    }

    public SettingsItem createDarkStatusBarPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_dark_status_bar".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_dark_status_bar").build();
    }

    public SettingsItem createDesktopLabelsPreference(SettingsHost preferenceHost, int titleRes) {
        // Checkable and set to true; the title resource comes from the caller.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(titleRes).setKey("preference_show_icon_labels_desktop").setCheckable(true).setValue(true).build();
    }

    public SettingsItem createShuttersSwitchPreference(SettingsHost preferenceHost) {
        // A bare row under the same key as the shutters switch built above.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("preference_shutters_enabled").build();
    }

    public SettingsItem createIconClampPreference(SettingsHost preferenceHost) {
        // Saves under "preference_global_icon_scale_v2", with "preference_icon_pack_clamp" and
        // true as its clamp arguments.
        return (new IconScalePreference.IconScalePreferenceBuilder(preferenceHost, "preference_global_icon_scale_v2", 100,
                StringResources.preference_icon_scale_title, "preference_icon_pack_clamp", true)).build();
    }

    public SettingsItem createTitledPreferenceById(SettingsHost preferenceHost, int titleId) {
        // The string is resolved from the host when the row is built.
        return createTitledPreference(preferenceHost, preferenceHost.getString(titleId));
    }

    public SettingsItem createStatusBarColorPreference(SettingsHost preferenceHost) {
        // Both leading flags are false for the status bar color, as they are for the toolbar
        // color.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.STATUS_BAR, StringResources.preference_status_bar_color, false, false,
                                                 true)).build();
    }

    public SettingsItem createQuickpanelPreference(SettingsHost preferenceHost) {
        // Its key is the literal "quickpakel_preferences".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_quickpanel_title).setSummaryRes(
                StringResources.preference_quickpanel_summary).setKey("quickpakel_preferences").build();
    }

    public SettingsItem createWorkspaceShortcutsColorPreference(SettingsHost preferenceHost, int titleRes) {
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.WORKSPACE_SHORTCUTS, titleRes, true, false, true)).setEnabler((item) -> {
            // colorProvider.get() runs inside the enabler, so the shortcuts object is obtained
            // when the row first checks itself.
            return colorProvider.get().isEnabled();
        }).setEndIcon(getExclusiveBadge(preferenceHost, true), createExclusiveClickListener(preferenceHost, true)).setGroupLabelRes(
                StringResources.preference_quickpanel_title).build();
    }

    public SettingsItem createStatusBarPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_status_bar".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_status_bar").build();
    }

    public SettingsItem createBackupPreference(SettingsHost preferenceHost) {
        // Builds a plain divider, the same as createDivider.
        return (new SettingsDivider.DividerBuilder(preferenceHost)).build();
    }

    public SettingsItem createDivider(SettingsHost preferenceHost) {
        // A new divider row for each call.
        return (new SettingsDivider.DividerBuilder(preferenceHost)).build();
    }

    /**
     * Shows where the last backup went; with no backup yet the row says none was found.
     */
    public SettingsItem createBackupStatusItem(SettingsHost preferenceHost, String status) {
        // When status is null, the summary falls back to the "no backup found" string.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_backup_location_title)
                .setSummary(status != null ? status : resolveString(preferenceHost, StringResources.backup_none_found)).build();
    }

    String resolveString(SettingsHost preferenceHost, int stringId) {
        // Goes through resolveResources and so reads the same resources as getExclusiveBadge.
        return this.resolveResources(preferenceHost).getString(stringId);
    }

    public SettingsItem createSwipeOpenAllAppsPreference(SettingsHost preferenceHost) {
        // A new SwipeOpenAllAppsItem per call.
        return new SwipeOpenAllAppsItem(preferenceHost);
    }

    public SettingsItem createDoubleTapDelayPreference(SettingsHost preferenceHost) {
        // The title is set on the DoubleTapDelayItem factory.
        return (new DoubleTapDelayItem.Factory(preferenceHost)).setTitleRes(StringResources.preference_double_tap_delay_title).build();
    }

    public SettingsItem createToolbarColorPreference(SettingsHost preferenceHost) {
        // Sets no enabler, like the status bar color.
        return (new ThemeColorPreference.Builder(preferenceHost, ColorSlot.TOOLBAR, StringResources.preference_action_bar_color, false, false, true)).build();
    }

    public SettingsItem createFaqPreference(SettingsHost preferenceHost) {
        // Highlighted, so it consumes one color. The click opens a fixed support address in a
        // custom tab, tinted with a color read from resources at click time.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.frequently_asked_questions_title).setIconRes(
                DrawableIds.ic_settings_question_answer_cutout).setHighlightEnabled(true).setHighlightColor(nextColor()).setIconBackground(
                getRoundIconBackground(preferenceHost)).setClickListener((v) -> {
            CustomTabLauncher.launchWithColor(preferenceHost.getActivity(), "http://support.example", preferenceHost.getResources().getColor(
                    ColorResources.custom_tab_color));
        }).build();
    }

    /**
     * The help screen's user guide: the frequently asked questions.
     */
    public SettingsItem createUserGuideItem(SettingsHost preferenceHost) {
        // The help screen's guide row is exactly the FAQ row, so it also consumes a highlight
        // color.
        return createFaqPreference(preferenceHost);
    }

    /**
     * The help screen's rows below the user guide; the debug row shows once debug settings are
     * on, or in a debug build.
     */
    public List<SettingsItem> createHelpLinkItems(SettingsHelpActivity host) {
        List<SettingsItem> items = new ArrayList<>();
        items.add(createDivider(host));
        String version;
        try {
            // The version name comes from the app's own package info; if the package is not found
            // the summary is simply null.
            version = host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // The listeners on the following rows are read from the host's fields now, so later
        // changes to those fields do not reach rows that were already built.
        items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_version_title).setSummary(version).build());
        items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_feedback_title).setClickListener(host.onFeedbackClick).build());
        items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_credits_title).setClickListener(host.onCreditsClick).build());
        items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_osl_title).setClickListener(host.onLicensesClick).build());
        items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.upgrade_supporter_redux_supporter_badge_title).setSummaryRes(
                StringResources.upgrade_supporter_redux_supporter_badge_summary).setClickListener(host.onSupporterBadgeClick).build());
        // In a debug build the first check passes, and the injector's debug settings are not
        // consulted.
        if (Constants.isDebug() || RocketInjector.getComponent((Context) host).getDebugSettings().isEnabled()) {
            items.add(new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_debug_title).setClickListener(host.onDebugClick).build());
        }
        return items;
    }

    /**
     * The debug screen's rows: mail the app list, and reconnect the notification listener.
     */
    public List<SettingsItem> createDebugItem(SettingsDebugActivity host) {
        // Arrays.asList gives a fixed-size list of the two rows, so the caller cannot add to it.
        return Arrays.asList(
                new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_send_app_list_title).setSummaryRes(
                        StringResources.preference_send_app_list_summary).setClickListener(host.sendAppListClickListener).build(),
                new SettingsItem.SettingsItemBuilder(host).setTitleRes(StringResources.preference_notification_listener_title).setSummaryRes(
                        StringResources.preference_notification_listener_summary).setClickListener(host.reconnectClickListener).build());
    }

    public SettingsItem createUnreadBadgeModePreference(SettingsHost preferenceHost) {
        // A new UnreadCountPreference for the unread badge mode key.
        return new UnreadCountPreference(preferenceHost);
    }

    public FolderStyleItem createFolderIconPresetPreference(SettingsHost preferenceHost) {
        // The cast relies on FolderStyleItem.Factory building a FolderStyleItem; its stored
        // default is "adaptive".
        return (FolderStyleItem) (new FolderStyleItem.Factory(preferenceHost, "pref_folder_icon_preset", "adaptive", StringResources.preference_folder_icon_preset_title)).build();
    }

    public SettingsItem createUsageStatsPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_report_usage_stats".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_report_usage_stats").build();
    }

    public SettingsItem createFoldersPreference(SettingsHost preferenceHost) {
        // Consumes one color, and shows the badge for forFeatures false.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_folders_group_title).setIconRes(
                DrawableIds.ic_settings_folder_cutout).setHighlightEnabled(true).setHighlightColor(nextColor()).setIconBackground(
                getRoundIconBackground(preferenceHost)).setEndIcon(getExclusiveBadge(preferenceHost, false), createExclusiveClickListener(preferenceHost,
                                                                                                                                           false)).setClickListener(
                (v) -> {
                    // The activity is looked up when the row is clicked.
                    Activity preferenceActivity = preferenceHost.getActivity();
                    preferenceActivity.startActivity(new Intent(preferenceActivity, SettingsFoldersActivity.class));
                }).build();
    }

    /**
     * The Folders screen's rows. The screen keeps the icon preset row (folderSettings), which
     * takes the style picker's result.
     */
    public void createFolderItems(SettingsFoldersActivity host) {
        List<SettingsItem> items = host.getItems();
        // Assigned before it is added, so the screen's field and the list hold the same row for
        // the style picker's result.
        host.folderSettings = createFolderIconPresetPreference(host);
        items.add(host.folderSettings);
        // Then background color, icon color and labels, in that order.
        items.add(createFolderBackgroundPreference(host, StringResources.preference_folder_background_color));
        items.add(createFolderIconBackgroundPreference(host, StringResources.preference_folder_icon_color));
        items.add(createFolderLabelsPreference(host, StringResources.preference_show_icon_labels_title_folders));
    }

    public SettingsItem createAnimatedClockPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_animated_clock_icon".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_animated_clock_icon").build();
    }

    public SettingsItem createCustomFontPreference(SettingsHost preferenceHost) {
        // Built by FontOverrideItem.Factory with no other settings here.
        return (new FontOverrideItem.Factory(preferenceHost)).build();
    }

    public SettingsItem createWallpaperAppPreference(SettingsHost preferenceHost) {
        // A null list throws IllegalArgumentException, while an empty list is accepted and passed
        // on.
        List<ResolveInfo> resolveInfoList = LauncherUtils.getWallpaperApps(preferenceHost.getActivity());
        if (resolveInfoList == null) {
            throw new IllegalArgumentException("wallpaperPickerResolveInfos must not be null");
        } else {
            return this.createWallpaperPickerPreference(preferenceHost, resolveInfoList);
        }
    }

    public SettingsItem createHomeButtonDoubleTapPreference(SettingsHost preferenceHost) {
        // Home button double tap is id 11 and passes true.
        return new TriggerItem(preferenceHost, 11, true, StringResources.preference_home_button_double_tap_trigger_title,
                StringResources.preference_home_button_double_tap_trigger_configure_title);
    }

    public SettingsItem createWeatherPreference(SettingsHost preferenceHost) {
        // Consumes one color; a click opens SettingsWeatherActivity from the host's activity.
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setTitleRes(StringResources.preference_weather_title).setSummaryRes(
                StringResources.preference_weather_summary).setIconRes(DrawableIds.ic_settings_weather_cutout).setHighlightEnabled(
                true).setHighlightColor(nextColor()).setIconBackground(getRoundIconBackground(preferenceHost)).setClickListener((v) -> {
            Activity preferenceActivity = preferenceHost.getActivity();
            preferenceActivity.startActivity(new Intent(preferenceActivity, SettingsWeatherActivity.class));
        }).build();
    }

    public SettingsItem createHomeButtonSingleTapPreference(SettingsHost preferenceHost) {
        // Home button single tap is id 10 and passes false.
        return new TriggerItem(preferenceHost, 10, false, StringResources.preference_home_button_single_tap_trigger_title,
                StringResources.preference_home_button_single_tap_trigger_configure_title);
    }

    public SettingsItem createWidgetOverlapPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_widget_overlap".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_widget_overlap").build();
    }

    public SettingsItem createHomeButtonTripleTapPreference(SettingsHost preferenceHost) {
        // Home button triple tap is id 12 and passes true.
        return new TriggerItem(preferenceHost, 12, true,
                StringResources.preference_home_button_triple_tap_trigger_title, StringResources.preference_home_button_triple_tap_trigger_configure_title);
    }

    public SettingsItem createWidgetPaddingPreference(SettingsHost preferenceHost) {
        // Key-only row for "pref_widget_padding".
        return (new SettingsItem.SettingsItemBuilder(preferenceHost)).setKey("pref_widget_padding").build();
    }

    public SettingsItem createPinchInTriggerPreference(SettingsHost preferenceHost) {
        // Pinch in is id 8 and passes true.
        return new TriggerItem(preferenceHost, 8, true, StringResources.preference_pinch_in_trigger_title,
                StringResources.preference_pinch_in_trigger_configure_title);
    }

    public SettingsItem createWorkspaceGridPreference(SettingsHost preferenceHost) {
        // The workspace grid row sits under the home screens group label.
        return new WorkspaceGridPreference.Builder(preferenceHost, StringResources.preference_workspace_grid_title).setGroupLabelRes(StringResources.preference_home_screens_title).build();
    }
}
