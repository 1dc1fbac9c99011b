/*
 * Lets the user edit one owner's launcher quickbar as a RecyclerView of settings rows, where each
 * quickbar row carries a QuickbarItemInfo payload that is kept in quickbarList and saved through
 * QuickbarStore. onCreate builds the fixed rows with setAdapterItems, then reloadQuickbar hands
 * the stored list to bindQuickbar, which inserts one row per top-level item (groups with their
 * children) between the header and the anchor divider. Edits from the add sheet, the row popup
 * menu, drag and drop and the picker results all end in refreshQuickbar and syncQuickbar.
 * refreshQuickbar rebuilds quickbarList from the row order, renumbers orders, updates the theme
 * preview header and writes changed items; syncQuickbar saves the whole list. Settings rows read
 * and write through settingsStore, which sends a few pseudo keys to the quickbar instead of
 * launcherPrefs, and static pending fields carry the context of an outgoing picker request over to
 * onActivityResult.
 */
package com.belrero;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.SettingsDefaults.SearchBarType;
import com.belrero.features.FeatureFlags;
import com.belrero.iconpack.IconPackIcon;
import com.belrero.iconpack.IconPackId;
import com.belrero.iconpicker.ui.IconPickerActivity;
import com.belrero.iconpicker.ui.search.SearchController;
import com.belrero.icon.CachedIcon;
import com.belrero.icon.IconLoader;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LauncherIconResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketComponentFactory;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.RocketUtils;
import com.belrero.injection.SettingsActivityComponent;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.belrero.snackbar.SnackbarInsetsKt;
import com.belrero.itempicker.QuickbarIconTintPickerActivity;
import com.belrero.owner.OwnerIds;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.preferences.PlaceholderPreference;
import com.belrero.preferences.PlaceholderPreference2;
import com.belrero.preferences.QuickbarPreference;
import com.belrero.preferences.SingleChoiceSeekBarItem;
import com.belrero.preferences.ThemeColorPreference;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.QuickbarItemUtils;
import com.belrero.quickbar.shading.ColorOverlayDrawable;
import com.belrero.quickbar.shading.SolidColorDrawable;
import com.belrero.themeattr.ThemeAttributesKt;
import com.belrero.util.ToolbarAnimationController;
import com.belrero.widget.UpgradeButtonUtils;
import com.belrero.window.WindowConfigKt;
import com.pellevan.crashtracking.CrashTracking;
import com.pellevan.settings.ItemList;
import com.pellevan.settings.SettingsGroupTitle;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsDivider;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsItemExpandableGroup;
import com.pellevan.settings.SettingsItemFactory;
import com.pellevan.settings.SettingsStore;
import com.pellevan.widget.ColoredImageView;
import com.pellevan.widget.FloatingActionButtonEx;
import com.pellevan.widget.SettingsAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;

import app.device.flags.Constants;
import app.palette.ColorSlot;
import app.palette.ThemeSettings;
import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;
import common.drag.core.DragData;
import common.drag.core.DragSortRecyclerAdapter;
import common.drag.core.ViewShadowBuilder;
import common.dragsort.widget.DragSortAdapter;
import common.dragsort.widget.DragTouchHelper;
import common.dragsort.widget.ItemMoveListener;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;

/**
 * Acts as the settings host for its rows (settingsStore, onItemChanged, getItemList) and as the
 * search host that builds the search fragment and reports visible positions. It also holds the
 * injected settings component.
 */
public class SettingsQuickbarActivity extends BottomSheetActivity implements SettingsHost, SearchFragment.ParentCallbacks, SearchController.SearchHost<SearchFragment>, RocketComponentFactory.ContextComponentHolder {
    /**
     * Row whose icon is being replaced, set from the row menu just before the icon picker opens
     * and read when request 14 returns. It is held weakly, so this static field does not keep a
     * row reachable on its own.
     */
    private static WeakReference<SettingsItem> pendingItemRef;
    /**
     * Trigger from the trigger picker that still waits for an icon; when request 14 returns,
     * addTrigger adds it with the picked icon.
     */
    private static TriggerAction pendingTrigger;
    /**
     * Container id for the next trigger: -77L puts it at top level, and any other value names the
     * group that receives it. launchTriggerPicker sets it and addTrigger consumes it and resets it
     * to null.
     */
    private static Long pendingContainerId;
    /**
     * The default column count as a decimal string, for example "4". It serves as a search mode
     * value and is parsed back with Integer.valueOf in createIconItem.
     */
    public static final String DEFAULT_SEARCH_MODE = String.valueOf(SettingsDefaults.getDefaultColumnCount());

    /**
     * Fallback icons that resolveIconResult loads when the icon picker is cancelled: this one
     * while a trigger waits for an icon, the next one for a new menu group.
     */
    private static int WEAK_ICON_RES = DrawableIds.vic_hdr_weak;
    private static int MORE_ICON_RES = DrawableIds.ic_more_horiz_white_24dp;

    private View coordinatorView;
    private FloatingActionButtonEx addButton;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View upgradeButtonContainer;

    /**
     * Resolved lazily through dagger, so the store and the edit permission are only looked up when
     * first used.
     */
    protected dagger.Lazy<QuickbarStore> quickbarStoreProvider;
    protected dagger.Lazy<Boolean> canEditProvider;
    protected FeatureFlags featureFlags;

    /**
     * Working copy of the quickbar that the rows mirror. bindQuickbar and refreshQuickbar replace
     * it wholesale, and syncQuickbar saves it for ownerId.
     */
    private QuickbarItemList quickbarList;
    private QuickbarAdapter adapter;
    private PlaceholderPreference placeholderItem;
    private SettingsItem colorItem;
    private SettingsItem cornerItem;
    /**
     * Header row; every quickbar row sits below it, so bindQuickbar clears and refills the range
     * that starts right after it.
     */
    private SettingsGroupTitle topHeader;
    /**
     * Divider that ends the quickbar rows in every search mode but None. getInsertAnchor uses it
     * while it is present, so new rows go in just above it.
     */
    private SettingsItem searchLogoItem;
    private SettingsItem searchBarItem;
    /**
     * Divider that ends the rows when the search mode is None, and the insert anchor whenever
     * searchLogoItem is not in the adapter.
     */
    private SettingsItem noSearchItem;
    private SettingsItem menuButtonItem;
    /**
     * Row for the search item's logo, whose payload is the list's search item. bindQuickbar adds
     * it only in search box modes, and getDragStartPosition starts the drag range at it.
     */
    private SettingsItem searchModeItem;
    private SettingsItem searchBoxItem;
    private SettingsItem trailingItem;
    /**
     * Group row of the quickbar's overflow menu. It is set when bindQuickbar finds a group whose
     * order is 2147483646 or when addDefaultOverflowMenu builds one; it is not dragged or
     * renumbered.
     */
    private SettingsItemExpandableGroup overflowGroup;
    private int itemHeight;
    private int defaultMargin;
    private int highlightColor;
    private DragSortAdapter dragController;
    private ThemePreviewView themePreview;
    /**
     * True while a trigger picker launched by launchTriggerPicker is open. It blocks a second
     * launch and is cleared when request 15 returns with any result.
     */
    private boolean triggerPending;
    /**
     * Set at the end of onCreate; until then updateFabVisibility does nothing, so no layout or
     * scroll event touches the FAB early.
     */
    private boolean ready = false;
    private Snackbar snackbar;
    private SettingsItem leadingItem;
    private String[] upgradeTitles;
    private String[] upgradeSummaries;
    private Random random = new Random();
    protected AppSettings launcherPrefs;
    protected ThemeSettings themeSettings;
    protected IconLoader iconLoader;
    protected ScreenInsets screenInsets;
    private LazyProducts lazyProducts;
    /**
     * Maps add-option view ids to the action id and icon name of a quickbar entry;
     * optionClickListener checks it before its per-id branches.
     */
    private SparseArray<QuickbarSpec> specById;
    /**
     * Maps icon names returned by the icon picker to the names stored on items; a name missing
     * from it makes getIconName return null.
     */
    private Map<String, String> iconNames;
    private SearchController<SearchFragment> searchController;
    private ToolbarAnimationController toolbarAnimation;
    private javax.inject.Provider<SearchFragment.SearchFragmentComponent> searchComponentProvider = SearchFragment.createComponentFactory(this);
    private javax.inject.Provider<SettingsActivityComponent> settingsComponentProvider = RocketComponentFactory.getComponentProvider(this);
    protected androidx.appcompat.widget.AppCompatDrawableManager drawableManager;
    private boolean screenshotMode;
    /**
     * Quickbar owner taken from the launching intent's "ownerId" extra; it stays -1L when the
     * extra is missing.
     */
    private long ownerId = -1L;
    /**
     * Number of fixed rows above the first quickbar row (header, plus the banner when it is
     * shown), counted in setAdapterItems. getInsertIndex builds on it.
     */
    private int nextSlot = 1;
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Set on each non-"none" write of "pref_quickbar" and decides whether putString builds a
     * preset or custom quickbar.
     */
    boolean presetsMode = false;

    /**
     * Store behind the settings rows. "search_mode_tmp", "search_logo_tmp" and "menu_button" are
     * read from and written to the quickbar itself, and "preference_search_corner_radius" also
     * refreshes the preview; every other key goes to launcherPrefs.
     */
    private final SettingsStore settingsStore = new SettingsStore() {
        @Override
        public String getString(String key, String defValue) {
            // A null key reads as null, whatever the default.
            if (key != null) {
                if (key.equals("pref_quickbar")) {
                    return launcherPrefs.getString(key, defValue);
                } else if (key.equals("search_mode_tmp")) {
                    // The mode is not stored as a preference; it is derived each time from the
                    // search item in quickbarList.
                    return currentModeName(quickbarList);
                } else if (key.equals("search_logo_tmp")) {
                    // The logo is the search item's icon resource name, or "none" when the
                    // quickbar has no search item; the caller's default is never returned for this
                    // key.
                    QuickbarItemInfo searchItem = quickbarList.findGoogleSearch();
                    if (searchItem != null) {
                        defValue = searchItem.iconResourceName;
                    } else {
                        defValue = "none";
                    }
                    return defValue;
                } else {
                    return launcherPrefs.getString(key, defValue);
                }
            } else {
                return null;
            }
        }

        @Override
        public void putInt(String key, int value) {
            launcherPrefs.putInt(key, value);
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            // The switch shows whether quickbarList currently holds the row's menu item, not a
            // stored boolean.
            if (key.equals("menu_button")) {
                return quickbarList.isMenuItemEnabled((QuickbarItemInfo) menuButtonItem.getPayload());
            } else {
                return launcherPrefs.getBoolean(key, defValue);
            }
        }

        @Override
        public void putBoolean(String key, boolean value) {
            // Only "menu_button" is handled; writes to any other boolean key are not stored
            // anywhere.
            if (key.equals("menu_button")) {
                QuickbarItemInfo menuItem = (QuickbarItemInfo) menuButtonItem.getPayload();
                if (value) {
                    // The first time the switch is turned on without a stored menu item, a new one
                    // is created and kept as the row's payload, so later toggles reuse the same
                    // object.
                    if (menuItem == null) {
                        menuItem = QuickbarItemUtils.createItem(
                                SettingsQuickbarActivity.this, 1, ownerId);
                        menuButtonItem.setPayload(menuItem);
                    }
                    // Both the working list and the store get the item, so it shows up in the
                    // preview and survives a reload.
                    quickbarList.replaceItem(menuItem);
                    getQuickbarStore().add(SettingsQuickbarActivity.this, menuItem);
                } else {
                    // The item leaves the list and the store, but it stays the row's payload so
                    // that turning the switch back on re-adds the same item.
                    quickbarList.removeItem(menuItem, false);
                    getQuickbarStore().remove(SettingsQuickbarActivity.this, menuItem);
                }
                // The store was already written above, so refreshQuickbar runs without storing,
                // and syncQuickbar then saves the whole list.
                refreshQuickbar(menuButtonItem, true, false);
                syncQuickbar();
            }
        }

        @Override
        public void putString(String key, String value) {
            // A null key is ignored; none of the branches below would handle it.
            if (key == null) {
                return;
            }
            boolean updatePrefs = true;
            boolean refreshQuickbar = key.equals("pref_quickbar");
            // Any "pref_quickbar" value other than "none" first sets presetsMode: it is true when
            // the value contains "_custom" or "preset_".
            if (refreshQuickbar && !value.equals("none")) {
                setPresetsMode(value.contains("_custom") || value.contains("preset_"));

                if (presetsMode) {
                    if (value.contains("preset_")) {
                        // Unknown preset names keep 0, and then no list is built or saved.
                        int quickbarFlags = 0;
                        // Item flags of each preset quickbar
                        switch (value) {
                            case "preset_audio":
                                quickbarFlags = 8195;
                                break;
                            case "preset_productivity":
                                quickbarFlags = 32773;
                                break;
                            case "preset_social":
                                quickbarFlags = 65538;
                                break;
                        }
                        // For example, "preset_social" selects 65538; createDefaultList builds
                        // that quickbar, which is saved for ownerId and bound straight away. The
                        // preset name itself is never written to launcherPrefs.
                        if (quickbarFlags != 0) {
                            QuickbarItemList preset = QuickbarItemUtils.createDefaultList(
                                    SettingsQuickbarActivity.this, quickbarFlags, ownerId);
                            getQuickbarStore().save(SettingsQuickbarActivity.this, ownerId, preset);
                            bindQuickbar(preset);
                        }
                    } else {
                        // In mode None bindQuickbar leaves quickbarList empty, so the stored list
                        // is loaded again before the search item is added or removed.
                        int searchModeIndex = -1;
                        if (currentSearchMode() == SearchBarType.None) {
                            quickbarList = new QuickbarItemList(
                                    getQuickbarStore().get(ownerId));
                        }
                        // Custom values collapse to two stored values: "search_box_custom" and
                        // "search_box_colored" become "search_box", and any other, such as
                        // "toolbar_custom", becomes "toolbar".
                        if (value.equals("search_box_custom") ||
                                value.equals("search_box_colored")) {
                            value = "search_box";
                        } else {
                            value = "toolbar";
                        }
                        launcherPrefs.putString(key, value);
                        switch (value) {
                            case "search_box":
                                searchModeIndex = 1;
                                break;
                            case "toolbar":
                                searchModeIndex = 0;
                                break;
                            default:
                        }
                        // "search_box" makes sure there is a search item; "toolbar" removes the
                        // search item if one exists.
                        switch (searchModeIndex) {
                            case 1:
                                addSearchItem();
                                break;
                            case 0:
                                if (quickbarList.findGoogleSearch() != null) {
                                    quickbarList.removeItem(quickbarList.findGoogleSearch(), false);
                                }
                                break;
                        }
                        bindQuickbar(quickbarList);
                    }
                    // Returning here skips the general refresh at the end of the method; the
                    // custom branch has already stored its value and bound the list.
                    refreshColorItem();
                    return;
                }
            } else if (key.equals("search_mode_tmp")) {
                // The logo row's payload is preferred over a lookup, so the same object the row
                // shows is the one changed.
                QuickbarItemInfo searchModeItemInfo = searchModeItem != null
                        ? (QuickbarItemInfo) searchModeItem.getPayload() : quickbarList.findGoogleSearch();
                // "off" removes the search item from the list and the store; any other value must
                // be a decimal action index, because Integer.valueOf throws NumberFormatException
                // on anything else.
                if (value.equals("off")) {
                    if (searchModeItemInfo != null) {
                        quickbarList.removeItem(searchModeItemInfo, false);
                        getQuickbarStore().remove(SettingsQuickbarActivity.this, searchModeItemInfo);
                    }
                } else {
                    if (searchModeItemInfo == null) {
                        // With no search item yet, a new one is created whose mode is the value,
                        // and it becomes the logo row's payload if that row exists.
                        searchModeItemInfo = createIconItem("ic_searchbox_google_no_color", value);
                        if (searchModeItem != null) {
                            searchModeItem.setPayload(searchModeItemInfo);
                        }
                    } else {
                        // An existing search item keeps its identity and only gets a new launch
                        // intent for the parsed mode, for example "3" gives mode 3.
                        int mode = Integer.valueOf(value);
                        searchModeItemInfo.setIntent(TriggerAction.createLaunchIntent(
                                SettingsQuickbarActivity.this, mode));
                    }
                    quickbarList.replaceItem(searchModeItemInfo);
                    getQuickbarStore().add(SettingsQuickbarActivity.this, searchModeItemInfo);
                }
                refreshQuickbar(searchModeItem, true, false);
                syncQuickbar();
                // The pseudo key is not written to launcherPrefs (updatePrefs is cleared), so
                // listeners are told of the change directly.
                launcherPrefs.notifyChanged();
                updatePrefs = false;
            } else if (key.equals("search_logo_tmp")) {
                // Choosing a logo in a quickbar without a search item creates one first, points
                // the logo row at it and saves the list.
                if (quickbarList.findGoogleSearch() == null) {
                    addSearchItem();
                    searchModeItem.setPayload(quickbarList.findGoogleSearch());
                    getQuickbarStore().save(SettingsQuickbarActivity.this, ownerId, quickbarList);
                }
                // Passing the key and value lets refreshQuickbar copy the logo name onto the
                // search item and keep that item even when the mode is "off".
                refreshQuickbar(searchModeItem, true, true, key, value);
                updatePrefs = false;
            } else if (key.equals("preference_search_corner_radius")) {
                launcherPrefs.putString(key, value);
                themePreview.applyThemeFromPrefs();
                applySearchModeColor(currentSearchMode());
                return;
            }
            if (updatePrefs) {
                launcherPrefs.putString(key, value);
            }
            // Reached for "pref_quickbar" when the value is "none" or contains neither "_custom"
            // nor "preset_": the mode-dependent rows are rebuilt and the stored quickbar is bound
            // again.
            if (refreshQuickbar) {
                refreshSearchBoxItem();
                refreshColorItem();
                refreshCornerItem();
                SearchBarType mode = currentSearchMode();
                QuickbarItemList all = getQuickbarStore().find(ownerId);
                // find gives null when this owner has nothing saved yet.
                if (all == null) {
                    lazyProducts.getProducts().load();
                    // Nothing saved yet for this owner: start from its default quickbar.
                    all = new QuickbarItemList(getQuickbarStore().get(ownerId));
                }
                // addSearchItem works on quickbarList; the list in all is saved only when the mode
                // is not None, then bound.
                if (isSearchBoxMode(mode)) {
                    addSearchItem();
                }
                if (mode != SearchBarType.None) {
                    getQuickbarStore().save(SettingsQuickbarActivity.this, ownerId, all);
                }
                bindQuickbar(all);
            }
        }

        // Makes sure quickbarList has a search item. A new one takes the current mode, with "off"
        // replaced by DEFAULT_SEARCH_MODE so Integer.valueOf in createIconItem never sees "off".
        private void addSearchItem() {
            QuickbarItemInfo searchItem = quickbarList.findGoogleSearch();
            if (searchItem == null) {
                String currentMode = currentModeName(quickbarList);
                if (currentMode.equals("off")) {
                    currentMode = DEFAULT_SEARCH_MODE;
                }
                searchItem = createIconItem("ic_searchbox_google_no_color", currentMode);
            } else {
                // An existing item whose action index is null or passes isSearchAction gets the
                // default launch intent; items with action 15, 16 or 27 keep theirs.
                Integer actionId = searchItem.getActionIndex();
                if (actionId == null || isSearchAction(actionId)) {
                    searchItem.setIntent(TriggerAction.createLaunchIntent(
                            SettingsQuickbarActivity.this,
                            SettingsDefaults.getDefaultColumnCount()));
                }
            }
            quickbarList.replaceItem(searchItem);
        }

        // False for exactly 15, 16 and 27, the action ids that optionClickListener adds for the
        // "search now", "search overlay" and "search inbuilt" options.
        private boolean isSearchAction(int actionId) {
            return actionId != 16 && actionId != 15 && actionId != 27;
        }

        // Replaces the color row: the old one is removed if it is in the adapter, then a new one,
        // if createColorItem gives one, is inserted at getInsertIndex.
        private void refreshColorItem() {
            if (colorItem != null) {
                int index = adapter.indexOf(colorItem);
                if (index >= 0) {
                    adapter.removeItem(index);
                }
            }
            colorItem = createColorItem();
            if (colorItem != null) {
                int index = getInsertIndex();
                adapter.addItem(index, colorItem);
            }
        }

        // Same as refreshColorItem, but the corner row goes one slot further down so that it
        // follows the color row.
        private void refreshCornerItem() {
            if (cornerItem != null) {
                int index = adapter.indexOf(cornerItem);
                if (index >= 0) {
                    adapter.removeItem(index);
                }
            }
            cornerItem = createCornerItem();
            if (cornerItem != null) {
                int index = getInsertIndex();
                adapter.addItem(index + 1, cornerItem);
            }
        }

        // The search box row is shown only in search box modes. It goes in at 0, or at 1 when the
        // upgrade banner takes the first row, and it is removed otherwise.
        private void refreshSearchBoxItem() {
            if (searchBoxItem == null) {
                return;
            }
            int searchBoxIndex = adapter.indexOf(searchBoxItem);
            if (isSearchBoxMode(currentSearchMode())) {
                if (searchBoxIndex < 0) {
                    adapter.addItem(leadingItem == null ? 0 : 1, searchBoxItem);
                }
            } else if (searchBoxIndex >= 0) {
                adapter.removeItem(searchBoxIndex);
            }
        }
    };

    /**
     * Each vertical scroll asks for a FAB update; updateFabVisibility ignores a dy of 0.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            updateFabVisibility(true, dy);
        }
    };

    /**
     * Given to ItemAnimator.isRunning after each insert or removal, so the FAB is updated once the
     * running item animations finish.
     */
    private final RecyclerView.ItemAnimator.ItemAnimatorFinishedListener animatorListener = () -> {
        onAdapterIdle();
    };

    boolean firstLayout = true;
    /**
     * The first layout passes false and every later one true. updateFabVisibility decides
     * visibility from the search mode, not from this argument.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        setFabShown(!firstLayout);
        firstLayout = false;
    };

    /**
     * At drag start, the placeholder row, or else the search box row, is told which view is being
     * dragged.
     */
    private final DragTouchHelper.DragCallback dragCallback = new DragTouchHelper.DragCallback() {
        @Override
        public void onDragStart(View itemView, int position, long id) {
            if (placeholderItem != null) {
                placeholderItem.onDrag(itemView);
            } else if (searchBoxItem != null) {
                searchBoxItem.onDrag(itemView);
            }
        }
    };

    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each sheet row's view tag is its SettingsAdapter.SettingsItem, and that item's tag
            // holds the option's view id.
            final SettingsAdapter.SettingsItem data = (SettingsAdapter.SettingsItem) view.getTag();
            final int id = (Integer) data.tag;
            QuickbarSpec spec = specById.get(id);
            // Ids in specById (voice search, assistant and the four search engines) become
            // named-icon triggers; every other id is handled by its own branch.
            if (spec != null) {
                onSpecSelected(spec);
            } else if (id == ViewIds.quickbar_add_custom) {
                // -77L asks for a top-level item from the trigger picker.
                launchTriggerPicker(-77L);
            } else if (id == ViewIds.quickbar_add_menu_group) {
                openIconPicker(StringResources.quickbar_icon_picker_menu);
            } else if (id == ViewIds.quickbar_add_default_overflow_menu_group) {
                addDefaultOverflowMenu();
            } else if (id == ViewIds.quickbar_add_phone) {
                // Phone, messaging, email and store options list the matching apps;
                // showAppChoicesList adds the app right away when exactly one matches.
                showAppChoices(LauncherUtils.getDialerApps(SettingsQuickbarActivity.this),
                        DrawableIds.vic_call, StringResources.quickbar_pick_phone_app);
            } else if (id == ViewIds.quickbar_add_mms) {
                showAppChoices(LauncherUtils.getSmsApps(SettingsQuickbarActivity.this),
                        DrawableIds.vic_message, StringResources.quickbar_pick_mms_app);
            } else if (id == ViewIds.quickbar_add_email) {
                showAppChoices(LauncherUtils.getEmailApps(SettingsQuickbarActivity.this),
                        DrawableIds.vic_email, StringResources.quickbar_pick_email_app);
            } else if (id == ViewIds.quickbar_add_map) {
                // For maps only the first launcher activity of the package is offered, wrapped as
                // a one-element list.
                showResolveInfo(LauncherUtils.getFirstLauncherActivity(
                        SettingsQuickbarActivity.this, "com.google.android.apps.maps"),
                        DrawableIds.vic_map, StringResources.quickbar_pick_map_app);
            } else if (id == ViewIds.quickbar_add_store) {
                showAppChoices(LauncherUtils.getMarketApps(SettingsQuickbarActivity.this),
                        DrawableIds.ic_play_shopping_bag_white_24dp, StringResources.quickbar_add_store);
            } else if (id == ViewIds.quickbar_add_search) {
                showSearchChoices();
            } else if (id == ViewIds.quickbar_add_google_assistant) {
                // These action ids become launch intents and go through createShortcutItem, which
                // labels them with TriggerAction.getLabel.
                addActionById(17);
            } else if (id == ViewIds.quickbar_add_search_now) {
                addActionById(15);
            } else if (id == ViewIds.quickbar_add_search_overlay) {
                addActionById(16);
            } else if (id == ViewIds.quickbar_add_search_inbuilt) {
                addActionById(27);
            }
            // The sheet is closed after every click, whichever branch ran.
            hideSheet();
        }
    };

    @Override
    public SettingsStore getSettingsStore() {
        return settingsStore;
    }

    /**
     * mutate gives the drawable its own state, so tinting it gray does not change other users of
     * the same resource; the wrapped copy is tinted through DrawableCompat.
     */
    private Drawable tintedDrawable(int drawableId, boolean mutate) {
        Drawable d = drawableManager.getDrawable(this, drawableId);
        if (mutate) {
            d = d.mutate();
        }
        d = androidx.core.graphics.drawable.DrawableCompat.wrap(d);
        androidx.core.graphics.drawable.DrawableCompat.setTint(d, Color.GRAY);
        return d;
    }

    @Override
    protected boolean shouldApplyNavBarColor() {
        return false;
    }

    /**
     * Both the injected flag and the store's permission for ownerId must allow editing. When this
     * is false, onCreate stops before the adapter is created.
     */
    boolean canEditQuickbar() {
        return canEditProvider.get().booleanValue() && getQuickbarStore().canEdit(ownerId);
    }

    /**
     * RESULT_OK with data loads the icon named by the "icon_name" extra. A cancel gives the
     * fallback icon while a trigger waits or when no row is pending, which is the case of a new
     * menu group. A cancel for a pending row, or any other result code, gives null.
     */
    private CachedIcon resolveIconResult(int resultCode, Intent data) {
        Integer resId = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String mode = data.getStringExtra("icon_name");
            return iconLoader.loadDrawable(mode);
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (pendingTrigger != null) {
                resId = WEAK_ICON_RES;
            } else if (pendingItemRef == null) {
                resId = MORE_ICON_RES;
            }
            if (resId != null) {
                return iconLoader.loadResource(resId);
            }
        }
        return null;
    }

    /**
     * colsOrMode is parsed as a decimal int, and null means the default column count; for example
     * "4" creates the item with 4, then the icon resource name is set.
     */
    private QuickbarItemInfo createIconItem(String icon, String colsOrMode) {
        int mode;
        if (colsOrMode != null) {
            mode = Integer.valueOf(colsOrMode);
        } else {
            mode = SettingsDefaults.getDefaultColumnCount();
        }
        QuickbarItemInfo item = QuickbarItemUtils.createItem(
                this, mode, ownerId);
        item.setIconResourceName(icon);
        return item;
    }

    /**
     * Group rows share the item height of plain rows and show the payload's label and tinted icon;
     * expand decides whether children are visible at first.
     */
    private SettingsItemExpandableGroup createGroup(QuickbarItemInfo info, boolean expand) {
        SettingsItemExpandableGroup.Builder builder = new SettingsItemExpandableGroup.Builder(this);
        builder.setSummaryConcatenated(false);
        builder.setExpandedByDefault(expand);
        builder.setHeight(itemHeight);
        builder.setTitle(info.label);
        builder.setIcon(iconDrawable(info));
        builder.setLayoutRes(LayoutIds.view_settings_quickbar_group_item);
        builder.setPayload(info);
        return (SettingsItemExpandableGroup) builder.build();
    }

    private SettingsItem addItem(int index, QuickbarItemInfo info) {
        // A payload of type 1 is shown as a group and any other type as a plain row.
        int type = info.type;
        // Adding single items is part of quickbar customization.
        if (type != 1 && unsupported()) {
            return null;
        }
        SettingsItem settingsItem;
        if (type == 1) {
            settingsItem = createGroup(info, true);
        } else {
            settingsItem = createItem(info);
        }
        long container = info.container;
        // -77L means top level: the row goes in at the given index, and a new group is marked so
        // that bindItem opens its menu after it is bound.
        if (container == -77L) {
            adapter.addItem(index, settingsItem);
            if (info.type == 1) {
                adapter.setPendingExpandGroup((SettingsItemExpandableGroup) settingsItem);
            }
        } else {
            // Otherwise the row becomes a child of the group row whose payload id equals the
            // container.
            SettingsItemExpandableGroup group = (SettingsItemExpandableGroup)
                    adapter.findById(container);
            group.addChild(settingsItem, true);
        }

        // The new item is stored and the preview refreshed, and then the tint picker (request
        // 6543) opens for every added item.
        refreshQuickbar(settingsItem, true, true);
        launchTintPicker(info);
        return settingsItem;
    }

    private SettingsItem createShortcutItem(Intent startIntent, CachedIcon icon) {
        // Known actions take their label from TriggerAction. Other intents take the resolved
        // activity's label, or no label when nothing resolves. The trigger mode is 0 for a known
        // action and 1 otherwise.
        Integer actionIndex = TriggerAction.indexFromIntent(startIntent);
        String actionLabel = null;
        if (actionIndex != null) {
            actionLabel = TriggerAction.getLabel(this, actionIndex);
        } else {
            PackageManager pm = getPackageManager();
            ActivityInfo activityInfo = startIntent.resolveActivityInfo(pm, 0);
            if (activityInfo != null) {
                actionLabel = activityInfo.loadLabel(pm).toString();
            }
        }
        TriggerAction trigger = new TriggerAction(
                actionIndex == null ? 1 : 0,
                startIntent, actionLabel);
        return addTrigger(trigger, null, icon);
    }

    private SettingsItem createAppItem(ResolveInfo resolveInfo, CachedIcon icon) {
        ActivityInfo info = resolveInfo.activityInfo;
        // Builds the same main/launcher intent a home screen uses for the chosen activity, with
        // new-task and reset-if-needed flags.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .setComponent(new ComponentName(
                        info.applicationInfo.packageName, info.name));
        return createShortcutItem(intent, icon);
    }

    /**
     * The argument becomes the icon resource name; the mode number is the default column count.
     */
    public QuickbarItemInfo createSearchItem(String mode) {
        return createIconItem(mode, null);
    }

    private SettingsItem addTrigger(TriggerAction action, String iconName, CachedIcon icon) {
        // A named icon takes precedence and drops any bitmap. With neither, the icon is loaded
        // from the trigger.
        if (iconName != null) {
            icon = null;
        } else if (icon == null) {
            icon = iconLoader.loadTrigger(action);
        }
        // The item lands in the pending container or at top level (-77L) with order 100;
        // refreshQuickbar renumbers it afterwards.
        QuickbarItemInfo quickbarInfo = new QuickbarItemInfo(ownerId,
                0, action.triggerMode,
                pendingContainerId != null ? pendingContainerId : -77L,
                100, action.label, action.intent, iconName, icon);
        // For bitmap icons the loaded icon is used, and the trigger's own custom icon is the
        // fallback when loading gave nothing.
        if (iconName == null) {
            quickbarInfo.setCustomIcon(icon == null ? action.customIcon : icon);
        }
        // The container is used once and cleared before the item is added.
        pendingContainerId = null;
        return addQuickbarItem(quickbarInfo);
    }

    /**
     * New menu groups are top-level items of type 1 with the menu label, owned by ownerId,
     * carrying either the picked icon name or bitmap.
     */
    private SettingsItem addMenuItem(String iconName, CachedIcon icon) {
        QuickbarItemInfo quickbarInfo = new QuickbarItemInfo(ownerId, 1, 3,
                -77L, 100,
                getString(StringResources.quickbar_item_menu), null, iconName, icon);
        quickbarInfo.menuOwnerId = ownerId;
        quickbarInfo.setCustomIcon(icon);
        return addQuickbarItem(quickbarInfo);
    }

    /**
     * Wraps a single resolve result so showAppChoicesList adds it directly without a sheet.
     */
    private void showResolveInfo(ResolveInfo resolveInfo, int icon, int title) {
        List<ResolveInfo> resolves = new ArrayList<>();
        resolves.add(resolveInfo);
        showAppChoicesList(resolves, icon, title);
    }

    /**
     * Applies window insets: the FAB is raised by the bottom inset plus the default margin, the
     * list gets bottom padding, the status and navigation spacer views match the top and bottom
     * insets, and the container gets a bottom margin.
     */
    private void applyWindowInsets(Rect padding) {
        if (addButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) addButton.getLayoutParams()).bottomMargin = padding.bottom + getResources().getDimensionPixelSize(DimenRes.default_margin);
        }
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), padding.bottom);
        View statusBarView = findViewById(ViewIds.quickbar_statusbar);
        if (statusBarView != null && statusBarView.getLayoutParams() != null) {
            statusBarView.getLayoutParams().height = padding.top;
        }
        View navBarView = findViewById(ViewIds.quickbar_navbar);
        if (navBarView != null && navBarView.getLayoutParams() != null) {
            navBarView.getLayoutParams().height = padding.bottom;
        }
        View innerView = findViewById(ViewIds.container);
        if (innerView != null && innerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) innerView.getLayoutParams()).bottomMargin = padding.bottom;
        }
    }

    /**
     * The spec's action id gives both the launch intent and the label; the trigger mode is 0 and
     * the icon is the spec's named icon.
     */
    private void onSpecSelected(QuickbarSpec spec) {
        Intent intent = TriggerAction.createLaunchIntent(this, spec.id);
        String actionName = TriggerAction.getLabel(this, spec.id);
        TriggerAction action = new TriggerAction(
                0, intent, actionName);
        addTrigger(action, spec.iconName, null);
    }

    /**
     * Precondition: icon is non-null whenever iconName is null, because its bitmap is read. A
     * bitmap icon clears the resource name and sets the enabled override to true; a named icon
     * clears the bitmap and sets it to false.
     */
    private void updateIcon(SettingsItem item, String iconName, CachedIcon icon) {
        Drawable drawable;
        if (item.getPayload() != null) {
            QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
            if (iconName == null) {
                info.setEnabledOverride(Boolean.valueOf(true));
                info.setCustomIcon(icon);
                info.setIconResourceName(null);
                drawable = new BitmapDrawable(getResources(), icon.getBitmap());
            } else {
                info.setEnabledOverride(Boolean.valueOf(false));
                info.setCustomIcon((CachedIcon) null);
                info.setIconResourceName(iconName);
                drawable = iconDrawable(info);
            }
            item.setIcon(drawable);
            // flags is set to 1 for either kind of icon.
            info.flags = 1;
        }
        // The row redraws, the item is stored with any changed orders, and the whole list is
        // saved.
        item.requestUpdate();
        refreshQuickbar(item, true, true);
        syncQuickbar();
    }

    private void refreshQuickbar(SettingsItem settingsItem, boolean notifyAdapter, boolean store) {
        refreshQuickbar(settingsItem, notifyAdapter, store, null, null);
    }

    /**
     * Rebuilds quickbarList from the adapter's row order, pushes it to the preview and, when store
     * is true, writes changed items. It returns at once until the theme preview header has been
     * bound, so nothing is rebuilt or stored before then.
     */
    private void refreshQuickbar(SettingsItem settingsItem, boolean notifyAdapter, boolean store, String preferenceKey, String preferenceValue) {
        if (themePreview == null) {
            return;
        }
        // Snapshot of the list before the rebuild; group children are copied from it after their
        // group.
        QuickbarItemList previousList = new QuickbarItemList(quickbarList);
        ArrayList<QuickbarItemInfo> children = new ArrayList<>();
        QuickbarItemList rebuiltList = new QuickbarItemList();
        ArrayList<QuickbarItemInfo> changedItems = new ArrayList<>();
        // Top-level rows are numbered from 4 up: the counter is raised before each use. With three
        // plain rows the orders become 4, 5 and 6. Only rows whose stored order differs are queued
        // in changedItems for writing.
        int order = 3;

        for (SettingsItem item : adapter.items) {
            Object data = item.getPayload();
            // Header, divider, color and other rows without a QuickbarItemInfo payload are not
            // part of the quickbar.
            if (data == null || !(data instanceof QuickbarItemInfo)) {
                continue;
            }
            QuickbarItemInfo info = (QuickbarItemInfo) data;
            // The menu button row counts only while its switch reads as on.
            if (item == menuButtonItem) {
                if (!settingsStore.getBoolean(menuButtonItem.getKey(), (Boolean) menuButtonItem.getValue())) {
                    continue;
                }
            } else if (item == searchModeItem) {
                // The search logo row counts unless the mode is "off"; a logo change passed in
                // sets the icon name and keeps the item even then.
                String mode = settingsStore.getString(searchModeItem.getKey(), (String) searchModeItem.getValue());
                boolean include = !mode.equals("off");
                if (preferenceKey != null && preferenceKey.equals("search_logo_tmp") && preferenceValue != null) {
                    info.setIconResourceName(preferenceValue);
                    include = true;
                }
                if (!include) {
                    continue;
                }
            } else {
                // The overflow group keeps its stored order, while every other top-level row is
                // renumbered.
                if (item != overflowGroup) {
                    // Child rows are never added to rebuiltList here. They come back through
                    // collectByContainer after their parent. Only siblings of the edited item are
                    // renumbered, to their index inside the group.
                    if (item.getParent() != null) {
                        // Children of the group being edited get their position inside the group
                        if (settingsItem != null && item.getParent() == settingsItem.getParent()) {
                            SettingsItemExpandableGroup group = (SettingsItemExpandableGroup) item.getParent();
                            int ordinal = group.indexOfChild(item);
                            if (ordinal != info.order) {
                                changedItems.add(info);
                                info.order = ordinal;
                                rebuiltList.replaceItem(info);
                            }
                        }
                        continue;
                    }
                    order++;
                    if (order != info.order) {
                        changedItems.add(info);
                    }
                    info.order = order;
                }
                // Each top-level item is followed by the children taken from the snapshot, so
                // groups keep their children in the rebuilt list.
                rebuiltList.add(info);
                previousList.collectByContainer(info.id, children);
                rebuiltList.addAll(children);
                continue;
            }
            rebuiltList.add(info);
        }

        // The rebuilt list replaces the working list and is saved before the preview is updated.
        quickbarList = rebuiltList;
        syncQuickbar();
        SearchBarType mode = currentSearchMode();
        QuickbarItemList list = quickbarList;
        // On API 23 and later the preview gets a copy in which the overflow group is shown as one
        // top-level item (order 99, icon "ic_more_vert_white_24dp", same flags). The saved list
        // keeps the group.
        if (Constants.isApi23OrLater) {
            list = new QuickbarItemList(list);
            QuickbarItemInfo menu = list.findMoreMenu();
            if (menu != null) {
                list.removeItem(menu, false);
                list.add(new QuickbarItemInfo(-1L, ownerId,
                        0, 3,
                        -77L, 99, null, null,
                        "ic_more_vert_white_24dp", null,
                        menu.flags, menu.extraFlags));
            }
        }
        themePreview.setSearchMode(mode, list);
        applySearchModeColor(mode);
        if (settingsItem != null) {
            settingsItem.requestUpdate();
        }
        // notifyAdapter is false only when called from binding the header, where notifying again
        // would trigger another bind.
        if (notifyAdapter) {
            adapter.notifyDataSetChanged();
        }
        // Requires a non-null settingsItem; its item is written along with every item whose order
        // changed, in one addAll.
        if (store) {
            QuickbarItemInfo info = (QuickbarItemInfo) settingsItem.getPayload();
            if (info != null && !changedItems.contains(info)) {
                changedItems.add(info);
            }
            if (changedItems.size() > 0) {
                getQuickbarStore().addAll(SettingsQuickbarActivity.this, changedItems);
            }
        }
    }

    private void showAppChoices(List<ResolveInfo> resolves, int icon, int title) {
        showAppChoicesList(resolves, icon, title);
    }

    /**
     * A zero dy, a call before onCreate finished, or screenshot mode leaves the FAB as it is.
     * Otherwise it shows in every search mode but None.
     */
    private void updateFabVisibility(boolean shown, Integer dy) {
        if (dy != null && dy == 0) {
            return;
        }
        if (!ready) {
            return;
        }
        if (screenshotMode) {
            return;
        }
        if (currentSearchMode() != SearchBarType.None) {
            addButton.show();
        } else {
            addButton.hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 15) {
            triggerPending = false;
        }
        searchController.forwardActivityResult(requestCode, resultCode, resultData);
        // Switch and list results only need the rows redrawn; list results also pass their key and
        // value through settingsStore.
        if (SettingsSwitchActivity.isSwitchResultOk(requestCode, resultCode, resultData)) {
            adapter.notifyDataSetChanged();
            return;
        } else if (SettingsListSingleFullScreenActivity.hasValidResult(requestCode, resultCode, resultData)) {
            Pair<String, String> result = SettingsListSingleFullScreenActivity.getResultPair(resultData);
            settingsStore.putString(result.first, result.second);
            adapter.notifyDataSetChanged();
            return;
        } else if (SearchModeSettingsActivity.isResultOk(requestCode, resultCode)) {
            // The search mode screen answers with a mode string that is stored under the
            // "search_mode_tmp" pseudo key.
            settingsStore.putString("search_mode_tmp", SearchModeSettingsActivity.getResultMode(resultData));
            adapter.notifyDataSetChanged();
            return;
        } else if (requestCode == 6543) {
            applyTintResult(resultCode, resultData);
            return;
        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // The trigger comes back as JSON in the "resultData" extra. A parse failure is logged
            // and falls through to the clearing at the end.
            String jsonInfo = resultData.getStringExtra("resultData");
            if (jsonInfo != null) {
                try {
                    TriggerAction trigger = new TriggerAction(jsonInfo);
                    // Mode 0 triggers are added at once. For others the icon comes from the
                    // intent, and inside a group (container id 0 or more) the fallback icon is
                    // used.
                    if (trigger.triggerMode == 0) {
                        addTrigger(trigger, null, null);
                    } else {
                        CachedIcon icon = iconLoader.loadIntent(trigger.intent);
                        if (icon == null && pendingContainerId != null && pendingContainerId >= 0L) {
                            icon = iconLoader.loadResource(WEAK_ICON_RES);
                        }
                        if (icon != null) {
                            addTrigger(trigger, null, icon);
                        } else {
                            // prompt for icon first:
                            pendingTrigger = trigger;
                            openIconPicker(StringResources.quickbar_icon_picker_shortcut);
                        }
                    }
                    return;
                } catch (Exception e) {
                    Log.e("SettingsQuickbarActivty", e.getLocalizedMessage(), e);
                }
            }
        }
        if (requestCode == 5522 && resultCode == Activity.RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
        // An icon name known to iconNames wins; otherwise resolveIconResult decides. The icon then
        // goes to the pending row, to the waiting trigger, or, with neither pending, to a new menu
        // group.
        if (requestCode == 14) {
            String iconName = getIconName(resultData);
            CachedIcon icon = null;
            if (iconName == null) {
                icon = resolveIconResult(resultCode, resultData);
            }
            if (iconName != null || icon != null) {
                if (pendingItemRef != null && pendingItemRef.get() != null) {
                    updateIcon(pendingItemRef.get(), iconName, icon);
                } else if (pendingTrigger != null) {
                    addTrigger(pendingTrigger, iconName, icon);
                } else {
                    addMenuItem(iconName, icon);
                }
            }
        }
        pendingContainerId = null;
        pendingTrigger = null;
        pendingItemRef = null;
    }

    /**
     * The item is found by the "extra_tint" id (0 when missing). Its flags default to 1 and its
     * extra flags to 0; the preview refreshes, then only that item is stored.
     */
    private void applyTintResult(int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK && resultData != null) {
            long itemId = resultData.getLongExtra("extra_tint", 0L);
            QuickbarItemInfo tintedItem = quickbarList.findById(itemId);
            if (tintedItem != null) {
                tintedItem.flags = resultData.getIntExtra("extra_tint_mode", 1);
                tintedItem.extraFlags = resultData.getIntExtra("extra_rotation", 0);
                refreshQuickbar(null, true, false);
                getQuickbarStore().add(SettingsQuickbarActivity.this, tintedItem);
            }
        }
    }

    /**
     * Returns false without launching while a trigger picker is already open.
     */
    private boolean launchTriggerPicker(long container) {
        if (triggerPending) {
            return false;
        }
        SettingsQuickbarActivity.pendingContainerId = container;
        ArrayList<Integer> disabledActions = TriggerPickerActivity.getDisabledActions(
                SettingsQuickbarActivity.this, launcherPrefs);
        // Action 0 is always disabled, 13 is disabled when the SDK is out of range and 27 when the
        // default flag is off, so the list is never empty.
        if (!LauncherUtils.isSdkInRange()) {
            disabledActions.add(13);
        }
        if (!Constants.isDefaultOn) {
            disabledActions.add(27);
        }
        disabledActions.add(0);

        Intent launchIntent = new Intent(SettingsQuickbarActivity.this, TriggerPickerActivity.class);
        if (disabledActions.size() > 0) {
            launchIntent.putExtra("ignore_actions",
                    LauncherUtils.toIntArray(disabledActions));
        }
        launchIntent.putExtra("trigger_check", false);
        launchIntent.putExtra("start_page", 1);
        // The answer arrives in onActivityResult as request 15; triggerPending stays set until
        // then.
        startActivityForResult(launchIntent, 15);
        triggerPending = true;
        return true;
    }

    /**
     * Maps the picker's "icon_name" extra through iconNames: "vic_mic" gives "ic_mic_colored", and
     * any name missing from the map gives null, so the caller falls back to resolveIconResult.
     */
    private String getIconName(Intent data) {
        if (data == null) {
            return null;
        }
        String packedName = data.getStringExtra("icon_name");
        if (packedName == null) {
            return null;
        }
        return iconNames.get(packedName);
    }

    /**
     * Applied to currentSearchMode, which turns SearchVertical into SearchBox, the test matches
     * SearchBox and SearchBoxDock.
     */
    private boolean isSearchBoxMode(SearchBarType mode) {
        EnumSet<SearchBarType> searchBoxModeSet = EnumSet.of(
                SearchBarType.SearchBox,
                SearchBarType.SearchBoxDock,
                SearchBarType.SearchVertical);
        return searchBoxModeSet.contains(mode);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open sheet first, then the open search, and only then the activity.
        if (!hideSheet()) {
            if (searchController.isOpen()) {
                searchController.close(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void setFabShown(boolean shown) {
        updateFabVisibility(shown, null);
    }

    private void onAdapterIdle() {
        setFabShown(true);
    }

    /**
     * Builds the default quickbar for flag 32, with ids supplied as -1L, and keeps only its
     * overflow menu and that menu's items.
     */
    private void addDefaultOverflowMenu() {
        QuickbarItemList list = QuickbarItemUtils.createDefaultListWithIds(this, 32, ownerId, () -> -1L);
        QuickbarItemInfo menuItem = list.findMoreMenu();
        ArrayList<QuickbarItemInfo> nestedItems = new ArrayList<>();
        list.collectByContainer(menuItem.id, nestedItems);
        getQuickbarStore().add(this, menuItem);

        overflowGroup = createGroup(menuItem, false);
        // Each nested item is pointed at the menu and numbered by its position, for example 0, 1
        // and 2, before all of them are stored.
        for (QuickbarItemInfo nestedItem : nestedItems) {
            nestedItem.container = menuItem.id;
            nestedItem.order = nestedItems.indexOf(nestedItem);
            overflowGroup.addChild(createItem(nestedItem), false);
        }
        getQuickbarStore().addAll(this, nestedItems);

        // Every item of the default list is merged into quickbarList, and then all rows are
        // rebuilt by bindQuickbar.
        quickbarList.addAll(list.getItems());
        bindQuickbar(quickbarList);
    }

    /**
     * New rows go just above the overflow group when it sits below the first row; otherwise they
     * go at the anchor, after the last quickbar row. For example, with the overflow group at 5 the
     * row is inserted at 5.
     */
    private SettingsItem addQuickbarItem(QuickbarItemInfo info) {
        int addIndex = 0;
        if (overflowGroup != null) {
            addIndex = adapter.indexOf(overflowGroup);
        }
        return addItem(addIndex <= 0 ? adapter.indexOf(getInsertAnchor()) : addIndex, info);
    }

    /**
     * Rebuilds all quickbar rows from qList and saves the result. With search mode None the
     * working list is emptied instead, and only the None footer is shown.
     */
    private void bindQuickbar(QuickbarItemList qList) {
        SettingsItem insertAnchor = getInsertAnchor();
        // The anchor and header are looked up once; rows are then inserted at the anchor's current
        // index, so they keep list order above it.
        int headerIndex = adapter.indexOf(topHeader);
        // Drop the current quickbar rows between the header and the anchor
        while (headerIndex + 1 != adapter.indexOf(insertAnchor)) {
            adapter.removeItem(headerIndex + 1);
        }
        SearchBarType searchMode = currentSearchMode();
        if (searchMode == SearchBarType.None) {
            quickbarList = new QuickbarItemList();
        } else {
            quickbarList = qList;
        }

        // The menu button row is a switch: it puts the quickbar's menu item in or out. While the
        // quickbar holds its menu item, the row stands for that one.
        if (launcherPrefs.hasMenuButton() && searchMode != SearchBarType.None) {
            // A fresh menu item stands in until the quickbar's own menu item is found; either
            // becomes the switch row's payload.
            QuickbarItemInfo menuInfo = QuickbarItemUtils.createItem(this, 1, ownerId);
            QuickbarItemInfo storedMenu = quickbarList.findHamburger();
            if (storedMenu != null) {
                menuInfo = storedMenu;
            }
            SettingsItem.SettingsItemBuilder menuBuilder = new SettingsItem.SettingsItemBuilder(this);
            menuBuilder.setValue(true);
            menuBuilder.setKey("menu_button");
            menuBuilder.setTitle(menuInfo.label);
            menuBuilder.setIcon(iconDrawable(menuInfo));
            menuBuilder.setPayload(menuInfo);
            menuBuilder.setCheckable(true);
            menuBuilder.setLayoutRes(LayoutIds.view_settings_quickbar_item);
            menuButtonItem = menuBuilder.build();
            adapter.addItem(adapter.indexOf(insertAnchor), menuButtonItem);
        }

        // In the search box modes the quickbar's search item is the first quickbar row: the
        // chooser of its logo.
        if (isSearchBoxMode(searchMode)) {
            QuickbarPreference.QuickbarBuilder logoBuilder = new QuickbarPreference.QuickbarBuilder(this, "search_logo_tmp",
                    "ic_searchbox_google_no_color",
                    getResources().getStringArray(ArrayRes.preference_quickbar_search_logo_keys),
                    getResources().getStringArray(ArrayRes.preference_quickbar_search_logo_labels),
                    ownerId
            );
            logoBuilder.setPayload(quickbarList.findGoogleSearch());
            searchModeItem = logoBuilder.build();
            adapter.addItem(adapter.indexOf(insertAnchor), searchModeItem);
        }

        // Only top-level items get rows here; children are added to their group's row.
        ArrayList<QuickbarItemInfo> items = new ArrayList<>();
        quickbarList.collectTopLevel(items);
        for (QuickbarItemInfo info : items) {
            if (info.type == 0) {
                Integer triggerId = info.getActionIndex();
                if (triggerId != null) {
                    // Action 9 rows get a fixed label, and in screenshot mode action 18 rows
                    // borrow the label of a fresh item created with 8.
                    if (triggerId == 9) {
                        String lock = getString(StringResources.trigger_action_toggle_lock_desktop);
                        info.setLabel(lock);
                    } else if (screenshotMode && triggerId == 18) {
                        QuickbarItemInfo flashlightInfo = QuickbarItemUtils.createItem(this,
                                8, ownerId);
                        info.setLabel(flashlightInfo.label);
                    }
                }
                adapter.addItem(adapter.indexOf(insertAnchor), createItem(info));
            } else if (info.type == 1) {
                SettingsItemExpandableGroup group = createGroup(info, false);
                ArrayList<QuickbarItemInfo> children = new ArrayList<>();
                quickbarList.collectByContainer(info.id, children);
                for (QuickbarItemInfo groupItem : children) {
                    group.addChild(createItem(groupItem), false);
                }

                adapter.addItem(adapter.indexOf(insertAnchor), group);
                // The group with order 2147483646 is taken as the overflow group and gets the
                // overflow menu title.
                if (info.order == 2147483646) {
                    overflowGroup = group;
                    overflowGroup.setTitle(getString(StringResources.quickbar_add_default_overflow_menu_group));
                }
            }
        }

        // The footer is rebuilt: the old divider and search mode pair and the None divider are
        // removed, then the footer for the current mode is appended at the end.
        int index = adapter.indexOf(searchLogoItem);
        if (index > -1) {
            adapter.removeItem(index);
            adapter.removeItem(adapter.indexOf(searchBarItem));
        }

        index = adapter.indexOf(noSearchItem);
        if (index > -1) {
            adapter.removeItem(index);
        }

        if (searchMode == SearchBarType.None) {
            adapter.addItem(adapter.size(), noSearchItem);
        } else {
            adapter.addItem(adapter.size(), searchLogoItem);
            adapter.addItem(adapter.size(), searchBarItem);
        }

        // Binding also saves, so the list as bound becomes the stored list.
        syncQuickbar();
    }

    private void applySearchModeColor(SearchBarType mode) {
        // ActionBar mode colors the toolbar slot with the toolbar color; every other mode colors
        // the search bar slot.
        ColorSlot slot = mode == SearchBarType.ActionBar ? ColorSlot.TOOLBAR
                : ColorSlot.SEARCH_BAR;
        int slotColor = mode == SearchBarType.ActionBar ?
                themeSettings.getToolbarColor() : themeSettings.getSearchBarColor();
        themePreview.applyElementColor(slot, slotColor);
    }

    /**
     * adapter.remove also drops the row's children and runs refreshQuickbar; afterwards the item
     * is taken out of the list by id and out of the store.
     */
    private void removeQuickbarItem(SettingsItem item) {
        QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
        adapter.remove(item, true);
        syncQuickbar();
        quickbarList.removeById(info.id, true);
        getQuickbarStore().remove(this, info);
    }

    @Override
    public void showItems(ArrayList<SettingsAdapter.SettingsItem> items, boolean gridMode, View.OnClickListener listener) {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        super.showItems(items, gridMode, listener);
    }

    /**
     * One app is added directly. Otherwise a sheet lists the apps under a title, each row tagged
     * with its index in resolves; an empty list shows only the title.
     */
    private void showAppChoicesList(List<ResolveInfo> resolves, int icon, int titleRes) {
        CachedIcon generalIcon = iconLoader.loadResource(icon);
        PackageManager pm = getPackageManager();
        if (resolves.size() == 1) {
            createAppItem(resolves.get(0), generalIcon);
        } else {
            ArrayList<SettingsAdapter.SettingsItem> items = new ArrayList<>();
            items.add(new SettingsAdapter.SettingsItem(getString(titleRes)));

            for (int i = 0; i < resolves.size(); i++) {
                ResolveInfo resolve = resolves.get(i);
                String appLabel = resolve.loadLabel(pm).toString();
                SettingsAdapter.SettingsItem item = new SettingsAdapter.SettingsItem(appLabel, Integer.valueOf(i), resolve.loadIcon(pm));
                items.add(item);
            }
            // The click adds the app at the tagged index with the option's generic icon, not the
            // app's own icon.
            showItems(items, false, view -> {
                SettingsAdapter.SettingsItem data = (SettingsAdapter.SettingsItem) view.getTag();
                int index = (Integer) data.tag;
                ResolveInfo selected = resolves.get(index);
                createAppItem(selected, generalIcon);
                hideSheet();
            });
        }
    }

    /**
     * Binds a copy, so edits to the working list do not touch the store's object.
     */
    private void reloadQuickbar() {
        bindQuickbar(new QuickbarItemList(getQuickbarStore().get(ownerId)));
    }

    /**
     * A click opens the row menu, anchored at the text container when the layout has one. The row
     * is looked up by payload at click time.
     */
    private SettingsItem createItem(QuickbarItemInfo info) {
        SettingsItem.SettingsItemBuilder itemBuilder = new SettingsItem.SettingsItemBuilder(this);
        itemBuilder.setTitle(info.label);
        itemBuilder.setIcon(iconDrawable(info));

        itemBuilder.setLayoutRes(LayoutIds.view_settings_quickbar_item);
        itemBuilder.setPayload(info);
        itemBuilder.setClickListener(view -> {
            View container = view.findViewById(ViewIds.settings_text_container);
            showItemMenu(findItemFor(info), container != null ? container : view);
        });
        return itemBuilder.build();
    }

    /**
     * There is no color row when the owner is not special and the stored search mode is None;
     * special owners always see the search box color.
     */
    private SettingsItem createColorItem() {
        boolean special = isSpecialOwner();
        if (!special && launcherPrefs.getSearchMode() == SearchBarType.None) {
            return null;
        }
        ThemeColorPreference.Builder builder = new ThemeColorPreference.Builder(
                this, getColorSlot(),
                StringResources.color, false,
                true, true);
        builder.setSearchMode(special ? SearchBarType.SearchBox : null);
        return builder.build();
    }

    /**
     * Matches by identity, so only the exact payload object finds its row.
     */
    private SettingsItem findItemFor(QuickbarItemInfo info) {
        for (SettingsItem item : adapter.items) {
            if (item.getPayload() == info) {
                return item;
            }
        }
        return null;
    }

    /**
     * There is no corner row below API 21 or outside search box modes, judged from the stored
     * mode. A change only refreshes the preview.
     */
    private SettingsItem createCornerItem() {
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        if (isSearchBoxMode(launcherPrefs.getSearchMode())) {
            return new SingleChoiceSeekBarItem.Factory(this, getResources().getStringArray(ArrayRes.preference_search_bar_corners_values), getResources().getStringArray(ArrayRes.preference_search_bar_corners_options), (key, value, index) -> {
                refreshQuickbar(null, true, false);
                return false;
            }).create("preference_search_corner_radius");
        }
        return null;
    }

    /**
     * The result comes back in onActivityResult as request 6543 and is handled by applyTintResult.
     */
    private void launchTintPicker(QuickbarItemInfo info) {
        startActivityForResult(QuickbarIconTintPickerActivity.createIntent(this, info), 6543);
    }

    private Drawable drawableFor(int resId) {
        return tintedDrawable(resId, false);
    }

    /**
     * Builds the add sheet: a general section, then suggestions whose entries depend on what is
     * installed.
     */
    private ArrayList<SettingsAdapter.SettingsItem> buildAddOptions() {
        ArrayList<SettingsAdapter.SettingsItem> items = new ArrayList<>();

        items.add(new SettingsAdapter.SettingsItem(getString(StringResources.preference_general_title)));
        items.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_custom),
                ViewIds.quickbar_add_custom, drawableFor(DrawableIds.ic_edit_white_48dp)));
        items.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_menu_group),
                ViewIds.quickbar_add_menu_group, drawableFor(DrawableIds.ic_folder_white_48dp)));
        // The default overflow menu is offered only while the quickbar has no overflow menu.
        if (quickbarList.findMoreMenu() == null) {
            items.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_default_overflow_menu_group),
                    ViewIds.quickbar_add_default_overflow_menu_group, drawableFor(DrawableIds.ic_more_vert_white_48dp)));
        }

        // Suggestions only appear when an app or intent can serve them, except voice search, which
        // is always offered.
        items.add(new SettingsAdapter.SettingsItem(getString(StringResources.preference_suggestions_title)));
        List<SettingsAdapter.SettingsItem> utilities = new ArrayList<>();

        if (RocketUtils.getAssistantLaunchIntent(this) != null) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_google_assistant),
                    ViewIds.quickbar_add_google_assistant, drawableFor(DrawableIds.ic_glyph_assistant)));
        }
        Intent googleSearchIntent = RocketUtils.getGoogleSearchIntent(this);
        if (RocketUtils.getTextAssistIntent(this) != null || googleSearchIntent != null) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_search),
                    ViewIds.quickbar_add_search, drawableFor(DrawableIds.ic_search_white_48dp)));
        }
        utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_voice_search),
                ViewIds.quickbar_add_voice_search_color, tintedDrawable(DrawableIds.ic_mic_colored, true)));

        List<ResolveInfo> storeApps = LauncherUtils.getMarketApps(this);
        if (storeApps != null && storeApps.size() > 0) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_store),
                    ViewIds.quickbar_add_store, drawableFor(DrawableIds.ic_play_shopping_bag_white_48dp)));
        }
        List<ResolveInfo> dialerApps = LauncherUtils.getDialerApps(this);
        if (dialerApps != null && dialerApps.size() > 0) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_phone),
                    ViewIds.quickbar_add_phone, drawableFor(DrawableIds.ic_call_white_48dp)));
        }
        List<ResolveInfo> smsApps = LauncherUtils.getSmsApps(this);
        if (smsApps != null && smsApps.size() > 0) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_mms),
                    ViewIds.quickbar_add_mms, drawableFor(DrawableIds.ic_message_white_48dp)));
        }
        List<ResolveInfo> emailApps = LauncherUtils.getEmailApps(this);
        if (emailApps != null && emailApps.size() > 0) {
            utilities.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_add_email),
                    ViewIds.quickbar_add_email, drawableFor(DrawableIds.ic_email_white_48dp)));
        }

        // Suggestions are sorted by title; the general section keeps its fixed order.
        Collections.sort(utilities, (lhs, rhs) -> lhs.title.compareTo(rhs.title));

        for (SettingsAdapter.SettingsItem utility : utilities) {
            items.add(utility);
        }
        return items;
    }

    private ColorSlot getColorSlot() {
        if (currentSearchMode() == SearchBarType.ActionBar) {
            return ColorSlot.TOOLBAR;
        } else {
            return ColorSlot.SEARCH_BAR;
        }
    }

    /**
     * Special owners always get SearchBox. Otherwise SearchBox and SearchVertical both report
     * SearchBox, and every other mode, such as SearchBoxDock, is returned unchanged.
     */
    public SearchBarType currentSearchMode() {
        if (isSpecialOwner()) {
            return SearchBarType.SearchBox;
        } else {
            SearchBarType mode = launcherPrefs.getSearchMode();
            switch (mode) {
                case SearchBox:
                case SearchVertical:
                    mode = SearchBarType.SearchBox;
                    break;
            }
            return mode;
        }
    }

    boolean isSpecialOwner() {
        // The id is narrowed to int before the check, so the default -1L is checked as -1.
        return OwnerIds.isSpecial((int) ownerId);
    }

    /**
     * Pairs a trigger action id with the icon name used by onSpecSelected.
     */
    private static class QuickbarSpec {
        public final int id;
        public final String iconName;

        private QuickbarSpec(int id, String iconName) {
            this.id = id;
            this.iconName = iconName;
        }
    }

    /**
     * Voice search, the assistant and the four search engine options become named-icon triggers
     * through onSpecSelected.
     */
    private void initSearchIcons() {
        specById = new SparseArray<>();
        specById.put(ViewIds.quickbar_add_voice_search_color, new QuickbarSpec(
                18, "ic_mic_colored"));
        specById.put(ViewIds.quickbar_add_google_assistant, new QuickbarSpec(
                17, "ic_assistant_colored"));
        specById.put(ViewIds.quickbar_add_action_search_default, new QuickbarSpec(
                31, "vic_search_colored"));
        specById.put(ViewIds.quickbar_add_action_search_bing, new QuickbarSpec(
                32, "vic_search_colored"));
        specById.put(ViewIds.quickbar_add_action_search_duckduckgo, new QuickbarSpec(
                33, "vic_search_colored"));
        specById.put(ViewIds.quickbar_add_action_search_google, new QuickbarSpec(
                34, "vic_search_colored"));
    }

    private void initIconNames() {
        iconNames = new HashMap<>();
        iconNames.put("ic_mic_colored", "ic_mic_colored");
        iconNames.put("vic_mic", "ic_mic_colored");
    }

    /**
     * The four engine rows go back through optionClickListener, where specById turns them into
     * triggers.
     */
    private void showSearchChoices() {
        ArrayList<SettingsAdapter.SettingsItem> addArrayList = new ArrayList<>();
        addArrayList.add(new SettingsAdapter.SettingsItem(getString(StringResources.quickbar_pick_search_method)));
        addArrayList.add(new SettingsAdapter.SettingsItem(getString(StringResources.trigger_action_search_default),
                ViewIds.quickbar_add_action_search_default, getDrawable(LauncherIconResources.ic_launcher_action_web_search)));
        addArrayList.add(new SettingsAdapter.SettingsItem(getString(StringResources.trigger_action_search_bing),
                ViewIds.quickbar_add_action_search_bing, getDrawable(DrawableIds.ic_search_engine_bing)));
        addArrayList.add(new SettingsAdapter.SettingsItem(getString(StringResources.trigger_action_search_duckduckgo),
                ViewIds.quickbar_add_action_search_duckduckgo, getDrawable(DrawableIds.ic_search_engine_duckduckgo)));
        addArrayList.add(new SettingsAdapter.SettingsItem(getString(StringResources.trigger_action_search_google),
                ViewIds.quickbar_add_action_search_google, getDrawable(DrawableIds.ic_search_engine_google)));
        showItems(addArrayList, false, optionClickListener);
    }

    /**
     * The trigger's icon is loaded from the action in addTrigger.
     */
    private void addActionById(int id) {
        createShortcutItem(TriggerAction.createLaunchIntent(this, id), null);
    }

    /**
     * The picker opens on this app's vector icon pack at the launcher's icon size, and the result
     * returns as request 14.
     */
    private void openIconPicker(int titleRes) {
        Intent iconPickerIntent = IconPickerActivity.createIntent(this, new IconPackIcon(
                new IconPackId(getPackageName(), "vector_icon_drawables",
                        "vector_icon_drawables", null),
                getString(titleRes), null), RocketInjector.getComponent((Context) this).getAppItemInfo()
                .getIconSize(), 0);
        startActivityForResult(iconPickerIntent, 14);
    }

    /**
     * searchLogoItem is in the adapter only when the mode is not None, so the anchor follows the
     * footer that bindQuickbar appended.
     */
    private SettingsItem getInsertAnchor() {
        return adapter.indexOf(searchLogoItem) > -1 ? searchLogoItem : noSearchItem;
    }

    private QuickbarStore getQuickbarStore() {
        return quickbarStoreProvider.get();
    }

    /**
     * Moves a top-level item into the overflow group (the quickbar's "more" menu), creating the
     * group first when there is none.
     */
    private void moveToOverflowGroup(SettingsItem item) {
        QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
        if (info == null || item == overflowGroup) {
            return;
        }
        if (overflowGroup == null) {
            addDefaultOverflowMenu();
        }
        if (overflowGroup == null) {
            return;
        }
        QuickbarItemInfo groupInfo = (QuickbarItemInfo) overflowGroup.getPayload();
        // Removing the row first also removes its child rows. The item then moves into the group,
        // gets a new child row and is stored with the group.
        adapter.remove(item, true);
        info.container = groupInfo.id;
        quickbarList.replaceItem(info);
        overflowGroup.addChild(createItem(info), true);
        refreshQuickbar(overflowGroup, true, true);
    }

    /**
     * Asks for a new label for the row and stores it on its quickbar item.
     */
    private void editLabel(final SettingsItem item) {
        final QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
        if (info == null) {
            return;
        }
        final android.widget.EditText input = new android.widget.EditText(this);
        input.setSingleLine(true);
        // The field starts with the current label, and an empty entry is stored as it is.
        input.setText(info.label);
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(StringResources.edit_quickbar_label)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK writes the label to the item, the row title and the list, then stores the
                    // item.
                    String label = input.getText().toString();
                    info.setLabel(label);
                    item.setTitle(label);
                    quickbarList.replaceItem(info);
                    refreshQuickbar(item, true, true);
                })
                .show();
    }

    /**
     * While quickbar customization is locked, shows the upgrade and returns true; the caller then
     * leaves the quickbar as it is.
     */
    private boolean unsupported() {
        if (featureFlags.isQuickbarCustomizable()) {
            return false;
        }
        // The shown title is picked at random, and it is null when there are no titles.
        String title = upgradeTitles != null && upgradeTitles.length > 0 ? upgradeTitles[random.nextInt(upgradeTitles.length)] : null;
        PurchasePlusActivity.launch(this, 2, 1, title);
        return true;
    }

    /**
     * Counts down past the fixed rows: nextSlot, plus one for a present search box row and one for
     * a present trailing row, plus two. For example, banner and header (2) with a search box row
     * give 2 + 1 + 2 = 5.
     */
    private int getInsertIndex() {
        int index = nextSlot;
        if (searchBoxItem != null && adapter.indexOf(searchBoxItem) >= 0) {
            index++;
        }
        // Rows are never null, so a null trailingItem is never found and adds nothing.
        if (adapter.indexOf(trailingItem) >= 0) {
            index++;
        }
        index++;
        index++;
        return index;
    }

    /**
     * A collapsed overflow group ends the drag range, so rows cannot be dropped past it; otherwise
     * the range runs to the last row.
     */
    int getDragEndPosition() {
        int last = adapter.size() - 1;
        SettingsItemExpandableGroup group = overflowGroup;
        return group != null && !group.isExpanded() ? adapter.indexOf(overflowGroup) : last;
    }

    /**
     * Dragging starts at the logo row when present, else right below the header.
     */
    int getDragStartPosition() {
        int index = adapter.indexOf(searchModeItem);
        if (index > -1) {
            return index;
        }
        return adapter.indexOf(topHeader) + 1;
    }

    /**
     * Saves the edited quickbar: items left without their group are dropped first. With search
     * mode None there is no quickbar to save.
     */
    void syncQuickbar() {
        SearchBarType mode = currentSearchMode();
        quickbarList.removeOrphans(true);
        // Products are loaded on every save, and the upgrade button is shown again afterwards when
        // the container exists.
        lazyProducts.getProducts().load();
        if (mode != SearchBarType.None) {
            getQuickbarStore().save(this, ownerId, quickbarList);
        }
        if (upgradeButtonContainer != null) {
            UpgradeButtonUtils.showUpgradeButton(lazyProducts.getProducts(), this, upgradeButtonContainer);
        }
    }

    /**
     * Copies the item's drawable with mutate and overlays the accent color, giving null when the
     * item has no drawable.
     */
    Drawable iconDrawable(QuickbarItemInfo info) {
        Drawable baseIcon = info.getDrawable(this);
        if (baseIcon != null) {
            int iconColor = androidx.core.content.ContextCompat.getColor(this, ColorResources.accent);
            ColorOverlayDrawable iconDrawable = new SolidColorDrawable(
                    baseIcon.mutate());
            iconDrawable.setColors(new int[] {iconColor});
            return iconDrawable;
        } else {
            return null;
        }
    }

    /**
     * The fixed rows: an upgrade banner while customization is locked (not for special owners),
     * the quickbar header, and the row that anchors the end of the quickbar rows.
     */
    void setAdapterItems(ArrayList<SettingsItem> items) {
        // nextSlot ends at 1, or 2 when the banner is shown.
        nextSlot = 0;
        boolean special = isSpecialOwner();
        if (!special && !featureFlags.isQuickbarCustomizable()) {
            // The index is drawn within the shorter of the two arrays, so the title and summary
            // come from the same position; Math.max keeps the bound of nextInt at least 1.
            int pick = random.nextInt(Math.max(1, Math.min(upgradeTitles.length, upgradeSummaries.length)));
            SettingsItem.SettingsItemBuilder banner = new SettingsItem.SettingsItemBuilder(this);
            banner.setTitle(upgradeTitles[pick]);
            banner.setSummary(upgradeSummaries[pick]);
            banner.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            banner.setClickListener(v -> PurchasePlusActivity.launch(this, 2, 1, upgradeTitles[pick]));
            leadingItem = banner.build();
            items.add(leadingItem);
            nextSlot++;
        }
        topHeader = (SettingsGroupTitle) new SettingsGroupTitle.GroupTitleBuilder(this)
                .setTitle(getString(StringResources.preference_quickbar_title)).build();
        items.add(topHeader);
        nextSlot++;
        noSearchItem = new SettingsDivider.DividerBuilder(this).build();
        items.add(noSearchItem);
        // The rows that end the quickbar rows in every mode but None: a divider, then the search
        // bar's mode, chosen on the search mode screen and answered in onActivityResult.
        searchLogoItem = new SettingsDivider.DividerBuilder(this).build();
        SettingsItem.SettingsItemBuilder modeBuilder = new SettingsItem.SettingsItemBuilder(this);
        modeBuilder.setKey("search_mode_tmp");
        modeBuilder.setValue(DEFAULT_SEARCH_MODE);
        modeBuilder.setTitleRes(StringResources.edit_quickbar_search_mode);
        modeBuilder.setClickListener(v -> SearchModeSettingsActivity.startForResult(this, settingsStore.getString("search_mode_tmp", DEFAULT_SEARCH_MODE)));
        searchBarItem = modeBuilder.build();
    }

    /**
     * Returns "off" when the search item has no intent. Otherwise it returns the search item's
     * action index as a decimal string, which putString and addSearchItem later parse as an int.
     */
    String currentModeName(QuickbarItemList list) {
        // The search item found in the list is read here through its trigger fields.
        TriggerAction action = list.findGoogleSearch();
        if (action != null && action.intent == null) {
            return "off";
        }
        return String.valueOf(QuickbarItemUtils.getSearchActionIndex(list));
    }

    @Override
    public SearchController.SearchTransitions getTransitions() {
        return toolbarAnimation;
    }

    @Override
    public void scrollToPosition(int i) {
        layoutManager.scrollToPosition(i);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getFirstVisibleItemPosition() {
        // The scan starts at the first visible row and skips PlaceholderPreference2 rows; -1 means
        // none was found.
        for (int i = layoutManager.findFirstVisibleItemPosition(); i < adapter.size(); i++) {
            if (!(adapter.getItem(i) instanceof PlaceholderPreference2)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Same as getFirstVisibleItemPosition, scanning backwards.
     */
    @Override
    public int getLastVisibleItemPosition() {
        for (int i = layoutManager.findLastVisibleItemPosition(); i > -1; i--) {
            if (!(adapter.getItem(i) instanceof PlaceholderPreference2)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection, the insets provider and the lookup tables are set before super.onCreate runs.
        RocketComponentFactory.getComponent(this).inject(this);
        WindowConfigKt.configureWindowInsetsProvider(this, screenInsets);
        lazyProducts = new LazyProducts(this);
        initSearchIcons();
        initIconNames();
        CrashTracking.log("SettingsQuickbarActivty", "onCreate()");
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(ThemeAttributesKt.resolveAttributeColorOrZero(this, android.R.attr.windowBackground)));

        // Without an intent, ownerId stays -1L and screenshot mode stays off.
        if (getIntent() != null) {
            ownerId = getIntent().getLongExtra("ownerId", -1L);
            screenshotMode = getIntent().getBooleanExtra("screenshot_mode", false);
        }

        upgradeTitles = getResources().getStringArray(ArrayRes.preference_quickbar_upgrade_banner_titles);
        upgradeSummaries = getResources().getStringArray(ArrayRes.preference_quickbar_upgrade_banner_summaries);
        highlightColor = getResources().getColor(ColorResources.settings_highlight);
        defaultMargin = getResources().getDimensionPixelSize(DimenRes.default_margin);
        itemHeight = getResources().getDimensionPixelSize(DimenRes.settings_item_height);
        int hPadding;

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        hPadding = getResources().getDimensionPixelSize(DimenRes.settings_item_horizontal_padding);
        // Row width is the display width minus the horizontal padding on both sides, for example
        // 1080 - 2 * 32 = 1016 pixels.
        int width = point.x - (hPadding * 2);

        setContentView(LayoutIds.activity_quickbar_settings);
        coordinatorView = findViewById(ViewIds.coordinator_view);
        recyclerView = findViewById(ViewIds.recycler_view);
        addButton = findViewById(ViewIds.add_button);
        addButton.setOnClickListener(view -> showItems(buildAddOptions(), true, optionClickListener));
        upgradeButtonContainer = findViewById(ViewIds.upgrade_button_container);

        setBottomSheetLayout(findViewById(ViewIds.bottom_sheet_layout));
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        LauncherUtils.setToolbarTitle(toolbar, getString(StringResources.preference_quickbar_title));
        toolbar.setNavigationOnClickListener(v -> finish());

        ArrayList<SettingsItem> items = new ArrayList<>();

        // The fixed rows go into items first; the adapter built below wraps this same list.
        setAdapterItems(items);
        {
            final SearchController.SearchBarBuilder<SearchFragment> searchBarBuilder =
                    new SearchController.SearchBarBuilder<>(findViewById(ViewIds.fullscreen_scroll_search_bar), this);
            searchBarBuilder.setColorAttributes(AttrResIds.colorBackground, android.R.attr.statusBarColor);
            searchBarBuilder.restoreState(savedInstanceState);
            searchBarBuilder.setScrollTarget(toolbar);
            this.searchController = searchBarBuilder.build();
            this.toolbarAnimation = new ToolbarAnimationController(this, this.searchController);
        }

        // Returning here leaves the adapter, the layout manager and disposables unset and ready
        // false, so the FAB is never updated.
        if (!canEditQuickbar()) {
            CrashTracking.log("SettingsQuickbarActivty", "onCreate() - !canEditQuickbarSettings(), backing out");
            return;
        }

        adapter = new QuickbarAdapter(recyclerView, items, width, itemHeight);

        // The quickbar rows are inserted before the adapter is attached, and this first bind also
        // saves the list.
        reloadQuickbar();

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        dragController = new DragSortAdapter(adapter);
        recyclerView.addItemDecoration(dragController);
        // A full data change invalidates the drag decoration so it is drawn again for the new
        // rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dragController.invalidate();
            }
        });

        DragTouchHelper touchHelper = new DragTouchHelper(recyclerView, dragController);
        touchHelper.setDragCallback(dragCallback);
        recyclerView.addOnItemTouchListener(touchHelper);

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The horizontal padding subtracted from the width above is added on both sides of the
        // list.
        recyclerView.setPadding(recyclerView.getPaddingLeft() + hPadding, recyclerView.getPaddingTop(), recyclerView.getPaddingRight() + hPadding, recyclerView.getPaddingBottom());
        ready = true;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Insets arrive as LiveData tied to this activity's lifecycle and are applied by
        // applyWindowInsets.
        screenInsets.getInsetsLiveData().observe(this, this::applyWindowInsets);
    }

    @Override
    public void onDestroy() {
        CrashTracking.log("SettingsQuickbarActivty", "onDestroy()");
        super.onDestroy();
        // disposables is null when onCreate returned early.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onPause() {
        CrashTracking.log("SettingsQuickbarActivty", "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        CrashTracking.log("SettingsQuickbarActivty", "onResume()");
        super.onResume();

        UpgradeButtonUtils.showUpgradeButton(lazyProducts.getProducts(), this, upgradeButtonContainer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.searchController.saveState(outState);
    }

    @Override
    public void onStart() {
        CrashTracking.log("SettingsQuickbarActivty", "onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        CrashTracking.log("SettingsQuickbarActivty", "onStop()");
        super.onStop();
    }

    @Override
    public long getStableId() {
        return 0L;
    }

    @Override
    public ItemList getItemList() {
        return adapter;
    }

    @Override
    public SearchFragment.SearchFragmentComponent createComponent(Activity activity) {
        return searchComponentProvider.get();
    }

    @Override
    public SearchFragment createFragment(SearchController.SearchTransitions transitions) {
        return new SearchFragment();
    }

    @Override
    public SettingsActivityComponent getComponent() {
        return settingsComponentProvider.get();
    }

    /**
     * Adapter over the same items list built in onCreate. Position 0 is the theme preview header,
     * rows are bound through bindItem, and drag and drop is handled here with the new parent
     * chosen when the drag ends.
     */
    public class QuickbarAdapter extends DragSortRecyclerAdapter<RecyclerView.ViewHolder> implements ItemMoveListener<RecyclerView.ViewHolder>, ItemList {
        private SettingsItemExpandableGroup pendingExpandGroup;
        private final ArrayList<SettingsItem> items;

        public QuickbarAdapter(RecyclerView recyclerView, ArrayList<SettingsItem> items, int width, int itemHeight) {
            super(recyclerView);
            this.items = items;
        }

        /**
         * Returns the first row whose parent is the given row, or null when it has none in the
         * list.
         */
        private SettingsItem findChildByGroup(SettingsItem item) {
            for (SettingsItem child : this.items) {
                if (child.getParent() == item) {
                    return child;
                }
            }
            return null;
        }

        @Override
        public int findPositionById(long id) {
            int count = this.items.size();
            for (int i = 0; i < count; i++) {
                if (items.get(i).getId() == id) {
                    return i;
                }
            }
            throw new RuntimeException("Failed to find " +
                    "id:" + id + " in items (size " + items.size() + ").");
        }

        @Override
        public int indexOf(SettingsItem parent) {
            return this.items.indexOf(parent);
        }

        @Override
        public long getHeaderId(int position) {
            return 0L;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            View themeHeader = LayoutInflater.from(viewGroup.getContext())
                    .inflate(LayoutIds.view_quickbar_theme_preview, viewGroup, false);
            return new RecyclerView.ViewHolder(themeHeader) {
            };
        }

        @Override
        public void refresh() {
            // Marks every row as changed so each one is bound again.
            if (SettingsQuickbarActivity.this.adapter != null && SettingsQuickbarActivity.this.adapter.size() > 0) {
                SettingsQuickbarActivity.this.adapter.notifyItemRangeChanged(0, SettingsQuickbarActivity.this.adapter.size());
            }
        }

        @Override
        public void addItem(int position, SettingsItem settingsItem) {
            // Positions past the end are ignored; null rows are rejected by requireNonNull.
            if (position > this.items.size()) {
                return;
            }
            this.items.add(position, Objects.requireNonNull(settingsItem, "settingsItem cannot be null"));
            updateDragRange();
            notifyItemInserted(position);
            recyclerView.getItemAnimator().isRunning(animatorListener);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            themePreview = (ThemePreviewView) holder.itemView;
            refreshQuickbar(null, false, false);
        }

        void bindItem(RecyclerView.ViewHolder holder, SettingsItem item) {
            ((SettingsItem.BaseItemViewHolder) holder).bind(item);

            View moreButton = holder.itemView.findViewById(ViewIds.settings_more_button);
            if (moreButton != null) {
                if (item instanceof SettingsItemExpandableGroup) {
                    moreButton.setVisibility(View.VISIBLE);
                    moreButton.setOnClickListener(view -> showItemMenu(item, view));
                    // A newly added group opens its menu 600 ms after it is bound, and only once,
                    // since the mark is cleared.
                    if (pendingExpandGroup == item) {
                        holder.itemView.postDelayed(() -> showItemMenu(item, moreButton), 600L);
                        pendingExpandGroup = null;
                    }
                } else {
                    moreButton.setVisibility(View.GONE);
                    moreButton.setOnClickListener(null);
                }
            }

            ColoredImageView toolbarIcon = null;
            if (holder instanceof SettingsItem.ItemViewHolder) {
                SettingsItem.ItemViewHolder itemHolder = (SettingsItem.ItemViewHolder) holder;
                toolbarIcon = (ColoredImageView) itemHolder.iconView;
                if (toolbarIcon != null && item.getPayload() != null) {
                    QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
                    // Premium items get the highlight color on their icon; others have it cleared.
                    toolbarIcon.setHighlightColor(info.isPremium() ?
                            Integer.valueOf(highlightColor) : null);
                }
                View textContainer = holder.itemView.findViewById(ViewIds.settings_text_container);
                if (textContainer != null) {
                    int padding = getResources().getDimensionPixelSize(DimenRes.settings_text_margin_start);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textContainer.getLayoutParams();
                    // Only top-level rows with an icon show it. Other rows hide it and are
                    // indented, less the default margin for quickbar rows.
                    if (item.getParent() == null && item.getIcon() != null) {
                        itemHolder.iconView.setVisibility(View.VISIBLE);
                        lp.leftMargin = defaultMargin;
                    } else {
                        itemHolder.iconView.setVisibility(View.GONE);
                        lp.leftMargin = (item.getPayload() instanceof QuickbarItemInfo)
                                ? (padding - defaultMargin) : padding;
                    }
                }
            }

            View dragIndicator = holder.itemView.findViewById(ViewIds.drag_indicator);
            if (dragIndicator != null && toolbarIcon != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toolbarIcon.getLayoutParams();
                // Every row but the overflow group shows the drag handle and starts a drag on long
                // press.
                if (item != overflowGroup) {
                    dragIndicator.setVisibility(View.VISIBLE);
                    lp.leftMargin = 0;
                    holder.itemView.setOnLongClickListener(view -> {
                        SettingsQuickbarActivity.this.startItemDrag(holder);
                        return true;
                    });
                } else {
                    dragIndicator.setVisibility(View.GONE);
                    lp.leftMargin = defaultMargin;
                    holder.itemView.setOnLongClickListener(null);
                }
            } else {
                holder.itemView.setOnLongClickListener(null);
            }

            // The row being dragged stays invisible while its shadow moves.
            holder.itemView.setVisibility(getDraggedId() == item.getId() ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.postInvalidate();
        }

        void setPendingExpandGroup(SettingsItemExpandableGroup group) {
            pendingExpandGroup = group;
        }

        /**
         * Child rows are removed first, each through removeItem, which calls this method again.
         * The row is then detached from its group when asked, removed, and the preview refreshed
         * without storing.
         */
        public void remove(SettingsItem item, boolean removeFromParent) {
            SettingsItem child;
            while ((child = findChildByGroup(item)) != null) {
                removeItem(items.indexOf(child));
            }

            if (removeFromParent) {
                SettingsItem parent = item.getParent();
                if (parent != null && parent instanceof SettingsItemExpandableGroup) {
                    ((SettingsItemExpandableGroup) parent).removeChild(item);
                }
            }

            int index = items.indexOf(item);
            items.remove(item);
            updateDragRange();
            notifyItemRemoved(index);
            recyclerView.getItemAnimator().isRunning(animatorListener);
            refreshQuickbar(null, true, false);
        }

        @Override
        public int size() {
            return this.items.size();
        }

        @Override
        public long getItemIdAt(int position) {
            return items.get(position).getId();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
            return SettingsItemFactory.createViewHolder(viewGroup, viewType);
        }

        @Override
        public void onDragEnded(long id) {
            Log.d("SettingsQuickbarActivty", "onDragEnded()");
            super.onDragEnded(id);
            int index = findPositionById(id);
            SettingsItem item = items.get(index);
            QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
            if (item.getParent() instanceof SettingsItemExpandableGroup) {
                ((SettingsItemExpandableGroup) item.getParent()).removeChild(item);
            }
            if (index > 0) {
                SettingsItem above = items.get(index - 1); // get the top position
                boolean parentIsAbove = false;
                if (above instanceof SettingsItemExpandableGroup) {
                    SettingsItemExpandableGroup group = (SettingsItemExpandableGroup) above;
                    if (group.isExpanded()) {
                        // dropped top item inside group
                        group.addChildAt(0, item, false);
                        info.setContainer(((QuickbarItemInfo) group.getPayload()).id);
                        parentIsAbove = true;
                    }
                }
                if (!parentIsAbove) {
                    SettingsItemExpandableGroup parent = (SettingsItemExpandableGroup) above.getParent();
                    long groupId = -77L;
                    if (parent != null) {
                        // dropped below a group child: insert after it, else top-level item
                        parent.addChildAt(parent.indexOfChild(above) + 1, item, false);
                        groupId = ((QuickbarItemInfo) parent.getPayload()).id;
                    }
                    info.setContainer(groupId);
                }
            }
            // The moved item and any renumbered items are stored, the whole list is saved and the
            // drag range is recomputed.
            refreshQuickbar(item, true, true);
            syncQuickbar();
            updateDragRange();
        }

        @Override
        public int getItemType(int position) {
            // The layout resource doubles as the view type, so rows sharing a layout share view
            // holders.
            return items.get(position).getLayoutRes();
        }

        /**
         * Matches rows by their payload's item id, not by row id.
         */
        public SettingsItem findById(long id) {
            for (SettingsItem item : this.items) {
                Object payload = item.getPayload();
                if (payload instanceof QuickbarItemInfo && ((QuickbarItemInfo) payload).id == id) {
                    return item;
                }
            }
            return null;
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem(holder, items.get(position));
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            SettingsItem item = items.remove(fromPosition);
            items.add(toPosition, Objects.requireNonNull(item, "settingsItem cannot be null"));
            updateDragRange();
            Log.d("SettingsQuickbarActivty", "move " + item.getClass().getSimpleName() + " from " + fromPosition + " to " + toPosition);
            return true;
        }

        @Override
        public SettingsItem getItem(int index) {
            return items.get(index);
        }

        @Override
        public void onDrop() {
            Log.d("SettingsQuickbarActivty", "onDrop()");
            super.onDrop();
        }

        void updateDragRange() {
            // The drag range is recomputed after each change to the row list.
            dragRange.setRange(getDragStartPosition(), getDragEndPosition());
        }

        @Override
        public void removeItem(int position) {
            // Positions at or past the end are ignored.
            if (position >= items.size()) {
                return;
            }
            remove(items.get(position), false);
        }
    }

    /**
     * Starts a platform drag for the row with the touch point measured from the row's corner. An
     * expanded group is collapsed first, so its children do not stay behind.
     */
    void startItemDrag(RecyclerView.ViewHolder holder) {
        View vh = holder.itemView;
        PointF touchOffset = adapter.getTouchPoint();
        Point touchPos =
                new Point((int) (touchOffset.x - vh.getX()),
                        (int) (touchOffset.y - vh.getY()));
        ViewShadowBuilder shBuilder = new ViewShadowBuilder(vh, touchPos);
        Point shDim = new Point();
        Point shTouchPoint = new Point();
        shBuilder.onProvideShadowMetrics(shDim, shTouchPoint);
        SettingsItem.ItemViewHolder itemHolder = (SettingsItem.ItemViewHolder) holder;
        if (itemHolder.item instanceof SettingsItemExpandableGroup &&
                ((SettingsItemExpandableGroup) itemHolder.item).isExpanded()) {
            ((SettingsItemExpandableGroup) itemHolder.item).toggleExpanded(vh);
        }

        vh.startDrag(null, shBuilder, new DragData(holder.getItemId(), shDim, shTouchPoint, adapter.getTouchPoint()), 0);
        // Rebinding lets bindItem set the dragged row's visibility.
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public void onItemChanged(SettingsItem item) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = adapter.size();
        for (int i = 0; i < itemCount; i++) {
            View v = lm.findViewByPosition(i);
            if (v == null) {
                continue;
            }
            Object tag = v.getTag();
            if (tag instanceof SettingsItem.ItemViewHolder) {
                SettingsItem.ItemViewHolder holder = (SettingsItem.ItemViewHolder) tag;
                if (holder.item == item) {
                    adapter.bindItem(holder, item);
                }
            }
        }
    }

    void setPresetsMode(boolean presetsMode) {
        if (presetsMode != this.presetsMode) {
            this.presetsMode = presetsMode;
        }
    }

    void showItemMenu(SettingsItem item, View anchorView) {
        // Each bit adds one menu entry: 1 add, 2 add to overflow, 4 icon, 8 label, 0x10 make
        // group, 0x20 remove, 0x40 colorize.
        int menuFlags;
        if (item instanceof SettingsItemExpandableGroup) {
            // 98 gives the overflow group colorize, remove and add to overflow; 102 also adds icon
            // for other groups.
            menuFlags = 98;
            if (item != overflowGroup) {
                menuFlags = 102;
            }
        } else {
            int itemFlags;
            if (item.getParent() == null) {
                // Top-level rows get 68 | 0x20 (colorize, remove, icon). Child rows get label and
                // remove, and children with action 9 get remove only.
                itemFlags = 68;
            } else {
                Integer actionId = ((QuickbarItemInfo) item.getPayload()).getActionIndex();
                itemFlags = actionId != null && actionId == 9 ? 0 : 8;
            }
            menuFlags = itemFlags | 0x20;
        }
        showItemMenu(item, anchorView, menuFlags);
    }

    void showItemMenu(SettingsItem item, View anchorView, int menuFlags) {
        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        if ((menuFlags & 1) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_add, Menu.NONE, StringResources.edit_quickbar_add);
        }
        if ((menuFlags & 2) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_add_to, Menu.NONE, StringResources.edit_quickbar_add_to);
        }
        if ((menuFlags & 8) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_label, Menu.NONE, StringResources.edit_quickbar_label);
        }
        if ((menuFlags & 4) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_icon, Menu.NONE, StringResources.edit_quickbar_icon);
        }
        if ((menuFlags & 0x10) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_make_group, Menu.NONE, StringResources.edit_quickbar_make_group);
        }
        if ((menuFlags & 0x20) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_remove, Menu.NONE, StringResources.edit_quickbar_remove);
        }
        if ((menuFlags & 0x40) != 0) {
            popupMenu.getMenu().add(Menu.NONE, ViewIds.edit_quickbar_colorize, Menu.NONE, StringResources.edit_quickbar_colorize);
        }

        popupMenu.setOnMenuItemClickListener(menuItem -> {
            // The overflow group is offered this entry too, but moveToOverflowGroup leaves it
            // where it is.
            if (menuItem.getItemId() == ViewIds.edit_quickbar_add_to) {
                if (!unsupported()) {
                    moveToOverflowGroup(item);
                }
                return true;
            }
            if (menuItem.getItemId() == ViewIds.edit_quickbar_make_group) {
                // The row is removed and added again at the same index as a type 1 group with the
                // menu label, so addItem builds a group row without the customization check.
                QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
                int index = adapter.indexOf(item);
                adapter.remove(item, true);
                info.type = 1;
                info.setLabel(getString(StringResources.quickbar_item_menu));
                addItem(index, info);
                return true;
            }
            if (menuItem.getItemId() == ViewIds.edit_quickbar_icon) {
                if (!unsupported()) {
                    // The picked icon comes back as request 14 for this row.
                    pendingItemRef = new WeakReference<>(item);
                    openIconPicker(StringResources.edit_quickbar_icon);
                }
                return true;
            }
            if (menuItem.getItemId() == ViewIds.edit_quickbar_label) {
                if (!unsupported()) {
                    editLabel(item);
                }
                return true;
            }
            if (menuItem.getItemId() == ViewIds.edit_quickbar_remove) {
                // Groups and items whose flags read 64 can be removed even while customization is
                // locked.
                boolean isParent = (item instanceof SettingsItemExpandableGroup) ||
                        QuickbarItemUtils.getItemFlags((QuickbarItemInfo) item.getPayload()) == 64;
                // Removing single items is part of quickbar customization.
                if (!isParent && unsupported()) {
                    return true;
                }
                // The removed item and its children are kept for undo, with the item itself first.
                final ArrayList<QuickbarItemInfo> children = new ArrayList<>();
                QuickbarItemInfo info = (QuickbarItemInfo) item.getPayload();
                quickbarList.collectByContainer(info.id, children);
                children.add(0, info);
                removeQuickbarItem(item);
                Snackbar removeSnackbar = Snackbar.make(coordinatorView, StringResources.snackbar_undo_quickbar_remove, Snackbar.LENGTH_LONG);
                removeSnackbar.setAction(StringResources.undo, view -> {
                    // Undo stores the item again and gives its children the item's id as their
                    // container and -1L as their id before they are stored, then rebinds every
                    // row.
                    QuickbarItemInfo info2 = children.get(0);
                    getQuickbarStore().add(SettingsQuickbarActivity.this, info2);
                    quickbarList.add(info2);
                    if (children.size() > 1) {
                        children.remove(info2);
                        for (QuickbarItemInfo groupChild : children) {
                            groupChild.container = info2.id;
                            groupChild.id = -1L;
                            quickbarList.add(groupChild);
                        }
                        getQuickbarStore().addAll(SettingsQuickbarActivity.this, children);
                    }
                    bindQuickbar(quickbarList);
                });
                // Kept so that showItems can dismiss it when a sheet opens.
                snackbar = removeSnackbar;
                SnackbarInsetsKt.showAboveNavBar(snackbar, screenInsets);
                return true;
            }
            if (menuItem.getItemId() == ViewIds.edit_quickbar_colorize) {
                // The tint result returns through applyTintResult as request 6543.
                launchTintPicker((QuickbarItemInfo) item.getPayload());
            }
            return true;
        });
        popupMenu.show();
    }
}
