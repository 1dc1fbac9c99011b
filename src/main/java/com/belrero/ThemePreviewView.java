/*
 * Drives a small launcher preview screen used while editing a theme. onFinishInflate looks up each
 * child by id and hides the optional panels; callers then pick a search bar type with
 * setSearchMode, turn panels on or off, and push one color per ColorSlot through
 * applyElementColor. elementsForMode reports which slots matter for a given search bar type. The
 * settings fields come from the injector call in the constructor, and the two IntValueHolder
 * fields are shared with the shortcut drawables, so later color changes reach drawables that are
 * already installed.
 */
package com.belrero;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.palette.ColorSlot;
import app.palette.ColorUtils;
import app.palette.ThemeSettings;

import com.belrero.injection.ColorResources;
import com.belrero.injection.DimenRes;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.preview.ActionSearchPreviewView;
import com.belrero.preview.AppShortcutsPreviewView;
import com.belrero.preview.BubbleShortcutDrawable;
import com.belrero.preview.CircleDrawable;
import com.belrero.preview.DockPreviewView;
import com.belrero.preview.IconPlaceholderDrawable;
import com.belrero.preview.PillShortcutDrawable;
import com.belrero.preview.PreviewBubbleDrawable;
import com.belrero.preview.StackedPillDrawable;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.QuickbarItemUtils;
import com.belrero.quickbar.QuickbarMenuConfigurator;
import com.belrero.quickbar.QuickbarStyle;
import com.belrero.util.ColorFilterAnimator;
import com.belrero.util.IntValueHolder;
import com.belrero.wallpaperstate.WallpaperState;
import com.pellevan.widget.ColoredImageView;

import androidx.core.content.ContextCompat;

import common.core.graphics.ColorFilterUtil;
import app.launcher.LauncherUtils;
import app.launcher.ScreenInsets;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class ThemePreviewView extends FrameLayout {
    /**
     * Result of copyItems on the item passed to setSearchMode, or null; it is handed to
     * quickbarPresenter.configure and, for the SEARCH_BAR slot, to toolbar.applyToolbarStyle.
     */
    private QuickbarItemList searchItem;
    /**
     * This and the other settings fields below are never assigned in this class; they are read
     * after the constructor's inject call, so in edit mode, where that call is skipped, they stay
     * null.
     */
    AppSettings launcherPrefs;
    /**
     * This view reference and the ones below are set in onFinishInflate by findViewById, so each
     * one is null when the inflated layout lacks that id.
     */
    ImageView wallpaperView;
    StandaloneToolbar toolbar;
    View actionBarShadow;
    View noWallpaperIndicator;
    View quickpageContainer;
    View quickdrawerContainer;
    View statusBarView;
    ViewGroup allAppsContainer;
    ViewGroup allAppsContent;
    View allAppsSearchBox;
    ViewGroup quickdrawerContent;
    ViewGroup quickpageContent;
    DockPreviewView dockView;
    View quickdrawerShadow;
    View quickpageShadow;
    ViewGroup folderContent;
    View folderIcon;
    View folderIconLayout;
    View folderIconBackground;
    View folderIconForeground;
    AppShortcutsPreviewView appShortcutsView;
    View shutterBackground;
    ActionSearchPreviewView actionSearchView;
    WallpaperState wallpaperState;
    QuickbarStyle quickbarStyle;
    /**
     * Passed into the pill and bubble drawables built by showAppShortcuts and
     * setAppShortcutsState; the APP_SHORTCUTS slot writes a swatch opacity into it, which those
     * drawables receive through this same holder.
     */
    IntValueHolder appShortcutSource;
    /**
     * Shared in the same way with the stacked pill and bubble drawables built by
     * setWorkspaceShortcuts; the WORKSPACE_SHORTCUTS slot writes into it.
     */
    IntValueHolder workspaceShortcutSource;
    ThemeSettings themeSettings;
    /**
     * Built in onFinishInflate around the toolbar; setSearchMode calls configure on it with
     * searchItem after clearing the toolbar menu.
     */
    private QuickbarMenuConfigurator quickbarPresenter;
    /**
     * Null until setSearchMode runs; while it is null, shouldShowToolbar returns true because null
     * never equals SearchBoxDock.
     */
    private SettingsDefaults.SearchBarType searchMode;
    /**
     * Starts true and is not changed anywhere in this class; when false, buildToolbarParams stops
     * after the side margins and dock height.
     */
    private boolean useStandardLayout = true;

    public ThemePreviewView(Context context) {
        this(context, null);
    }

    public ThemePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // isInEditMode is true inside the layout editor, so injection is skipped there and every
        // injected field stays null.
        if (!isInEditMode()) {
            RocketInjector.getComponent(context).inject(this);

            // Needs the injected quickbarStyle, so it must come after inject and sit inside the
            // same branch.
            this.quickbarStyle.setFlag(false);
        }
    }

    /**
     * Edits the toolbar's current FrameLayout.LayoutParams in place and returns that same object,
     * so the caller's setLayoutParams reapplies it. The cast requires the toolbar to be a direct
     * child of a FrameLayout.
     */
    private FrameLayout.LayoutParams buildToolbarParams(Toolbar toolbar, SettingsDefaults.SearchBarType mode) {
        Resources res = getResources();
        // The dock placement needs both the SearchBoxDock mode and a dock view; SearchBoxDock
        // without a dock is placed at the top like SearchBox.
        boolean dockSearchbar = mode == SettingsDefaults.SearchBarType.SearchBoxDock && this.dockView != null;

        FrameLayout.LayoutParams toolbarLayoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        // Both side margins get the same dimension first; in dock mode updateToolbarMargins then
        // replaces them with the dock content offset, because the only caller passes this.toolbar,
        // whose params are the object being edited here.
        toolbarLayoutParams.leftMargin = toolbarLayoutParams.rightMargin = res.getDimensionPixelSize(DimenRes.search_bar_margin_horiz);

        if (dockSearchbar) {
            toolbarLayoutParams.height = res.getDimensionPixelSize(DimenRes.dynamic_grid_search_bar_height_dock);
            // align the toolbar with the dock content
            this.updateToolbarMargins();
        }

        // Once height and margins are set, gravity and vertical margins are left untouched when
        // the standard layout is off.
        if (!useStandardLayout) return toolbarLayoutParams;

        if (dockSearchbar) {
            toolbarLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The bar sits a fixed distance above the bottom edge. For example, a vertical margin
            // of 8 px plus an offset of 16 px gives a bottom margin of 24 px.
            toolbarLayoutParams.bottomMargin = res.getDimensionPixelSize(DimenRes.search_bar_margin_vert) + res.getDimensionPixelSize(DimenRes.theme_preview_search_bar_top_offset);
        } else {
            // The top distance uses the same sum, and the status bar height is added only when a
            // status bar view exists; for example, 8 + 16 + 24 gives 48 px.
            toolbarLayoutParams.topMargin = res.getDimensionPixelSize(DimenRes.search_bar_margin_vert) + res.getDimensionPixelSize(DimenRes.theme_preview_search_bar_top_offset);
            toolbarLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            if (statusBarView != null) {
                toolbarLayoutParams.topMargin += ScreenInsets.getStatusBarHeight(getContext());
            }
            // The params object is reused across mode switches, so a bottom margin left over from
            // an earlier dock placement has to be cleared here.
            toolbarLayoutParams.bottomMargin = 0;
        }
        return toolbarLayoutParams;
    }

    /**
     * Walks ColorSlot.values() in ordinal order and drops the slots that the given search bar type
     * does not show, so the result keeps the enum's order.
     */
    public static ColorSlot[] elementsForMode(SettingsDefaults.SearchBarType mode) {
        List<ColorSlot> result = new ArrayList<>();

        ColorSlot[] theseElements = ColorSlot.values();
        for (int i = 0; i < theseElements.length; i++) {
            // Modes that draw a search box (SearchBox, SearchBoxDock, SearchVertical) have no
            // plain toolbar background to color, so TOOLBAR is skipped for them.
            if (i == ColorSlot.TOOLBAR.ordinal() && EnumSet.of(SettingsDefaults.SearchBarType.SearchBox, SettingsDefaults.SearchBarType.SearchBoxDock, SettingsDefaults.SearchBarType.SearchVertical).contains(mode)) {
                continue;
            }

            // In ActionBar mode there is no search box, so its SEARCH_BAR slot is dropped while
            // TOOLBAR stays.
            if (i == ColorSlot.SEARCH_BAR.ordinal() && mode == SettingsDefaults.SearchBarType.ActionBar) {
                continue;
            }

            // For None, both bar slots are dropped. A mode outside all three checks keeps every
            // slot.
            if ((i == ColorSlot.TOOLBAR.ordinal() || i == ColorSlot.SEARCH_BAR.ordinal()) && mode == SettingsDefaults.SearchBarType.None) {
                continue;
            }

            result.add(theseElements[i]);
        }

        // For example, SearchBox returns every slot except TOOLBAR, and None returns every slot
        // except TOOLBAR and SEARCH_BAR.
        return result.toArray(new ColorSlot[result.size()]);
    }

    /**
     * Nothing happens without allAppsContent, not even the container tint. Transparent or neutral
     * colors give grey icon placeholders; any other color passes null to setHighlightColor.
     */
    private void applyAllAppsBackground(int color) {
        if (this.allAppsContent != null) {
            final Integer tint = ColorUtils.isTransparentOrNeutral(color) ? getResources().getColor(ColorResources.material_grey_600) : null;
            if (this.allAppsContainer != null) {
                if (this.allAppsSearchBox != null) {
                    // The all-apps search box is bound with the theme background color, not the
                    // passed color, so callers that want a specific search box color must bind it
                    // after this call.
                    this.quickbarStyle.bindViewWithColor(this.allAppsSearchBox, themeSettings.getBackgroundColor());
                }
                // The container's existing background drawable is color-filtered with the passed
                // color; a container with no background is left as is.
                Drawable drawable = this.allAppsContainer.getBackground();
                if (drawable != null) {
                    drawable.setColorFilter(ColorFilterUtil.createColorFilter(color));
                    this.allAppsContainer.setBackground(drawable);
                }
            }
            // Each child of allAppsContent must be a ViewGroup row whose children are all
            // ColoredImageView; any other child makes these casts throw ClassCastException.
            for (int i = 0; i < this.allAppsContent.getChildCount(); i++) {
                final ViewGroup row = (ViewGroup) this.allAppsContent.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    ColoredImageView image = (ColoredImageView) row.getChildAt(j);
                    image.setHighlightColor(tint);
                }
            }
        }
    }

    /**
     * Matches the toolbar's side margins to the dock's content offset and requests a new layout;
     * it does nothing unless both toolbar and dock exist.
     */
    private void updateToolbarMargins() {
        // align the toolbar with the dock content
        if (this.toolbar != null && this.dockView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) this.toolbar.getLayoutParams();
            lp.leftMargin = lp.rightMargin = this.dockView.getContentOffset();
            this.toolbar.requestLayout();
        }
    }

    /**
     * False only for SearchBoxDock with a dock present, because the dock then shows the search bar
     * and the top toolbar is switched off through setViewEnabled.
     */
    private boolean shouldShowToolbar() {
        return this.searchMode != SettingsDefaults.SearchBarType.SearchBoxDock || this.dockView == null;
    }

    /**
     * Loads a drawable from this view's resources.
     *
     * @param resId Resource id of the drawable.
     * @return Drawable.
     */
    Drawable loadDrawable(int resId) {
        // Uses the single-argument Resources.getDrawable, which does not apply a theme.
        return getResources().getDrawable(resId);
    }

    /**
     * Only refreshes the dock, using the dock search bar preference as its search bar visibility;
     * it applies no slot colors.
     */
    public void applyThemeFromPrefs() {
        updateDockFromPrefs(launcherPrefs.isDockSearchbarEnabled());
    }

    /**
     * Apply an arbitrary color to a specific theme element
     */
    public void applyElementColor(ColorSlot slot, int color) {
        // Each slot checks its own target views for null, so a layout without a given part simply
        // ignores that slot's color.
        switch (slot) {
            case TOOLBAR:
                if (this.toolbar != null)
                    toolbar.setBackgroundColor(color);
                if (this.actionBarShadow != null)
                    this.actionBarShadow.setVisibility(color == Color.TRANSPARENT ? View.GONE : View.VISIBLE);
                break;
            case SEARCH_BAR:
                if (this.toolbar != null) {
                    // Uses the current searchItem, which is null until setSearchMode has run with
                    // a non-null item.
                    this.toolbar.applyToolbarStyle(this.searchItem, color, false);
                    this.quickbarStyle.bindViewWithColor(this.toolbar, color);
                }
                break;

            case STATUS_BAR:
                if (this.statusBarView != null) {
                    this.statusBarView.setBackgroundColor(color);
                }
                break;

            case ALL_APPS_SEARCH_BAR:
                // The all-apps panel is repainted with the muted theme color first, because that
                // call binds the search box with the background color; binding the given color
                // afterwards makes it win, and reversing the two calls would lose it.
                this.applyAllAppsBackground(themeSettings.getMutedColor());
                if (this.allAppsSearchBox != null) {
                    this.quickbarStyle.bindViewWithColor(this.allAppsSearchBox, color);
                }
                break;

            case ALL_APPS_BACKGROUND:
                this.applyAllAppsBackground(color);
                break;

            case QUICKDRAWER_BACKGROUND:
                if (this.quickdrawerContent != null) {
                    // A color of 0 is replaced with a fixed opaque fallback so the panel stays
                    // visible, while the tint below is still worked out from the original 0, which
                    // counts as transparent and yields grey cells.
                    this.quickdrawerContent.setBackgroundColor(color != 0 ? color : 0xFF384248);
                    final Integer tint = ColorUtils.isTransparentOrNeutral(color) ? getResources().getColor(ColorResources.material_grey_600) : null;
                    // Every child of quickdrawerContent must be a ViewGroup row; each cell in a
                    // row gets a white background, or grey when the color is transparent or
                    // neutral.
                    for (int numRows = this.quickdrawerContent.getChildCount(), i = 0; i < numRows; i++) {
                        final ViewGroup child = (ViewGroup) this.quickdrawerContent.getChildAt(i);
                        for (int numChildren = child.getChildCount(), j = 0; j < numChildren; j++) {
                            final View childView = child.getChildAt(j);
                            childView.setBackgroundColor(tint == null ? Color.WHITE : tint);
                        }
                    }
                }
                if (this.quickdrawerShadow != null)
                    this.quickdrawerShadow.setVisibility(View.VISIBLE);
                break;

            case QUICKPAGE_BACKGROUND:
                if (this.quickpageContent != null) {
                    // Same fallback as the quickdrawer; here the children can be mixed: ViewGroup
                    // rows set the highlight on their ColoredImageView cells, and any other child
                    // is painted directly.
                    this.quickpageContent.setBackgroundColor(color != 0 ? color : 0xFF384248);
                    final int grey = getResources().getColor(ColorResources.material_grey_600);
                    Integer tint = null;
                    if (ColorUtils.isTransparentOrNeutral(color)) {
                        tint = grey;
                    } else {
                        getResources().getDrawable(DrawableIds.quantum_panel).setColorFilter(ColorFilterUtil.createColorFilter(color));
                    }

                    for (int i = 0; i < this.quickpageContent.getChildCount(); i++) {
                        final View childView = this.quickpageContent.getChildAt(i);
                        if (childView instanceof ViewGroup) {
                            final ViewGroup row = (ViewGroup) childView;
                            for (int j = 0; j < row.getChildCount(); j++) {
                                View cellView = row.getChildAt(j);
                                if (cellView instanceof ColoredImageView) {
                                    ColoredImageView image = (ColoredImageView) cellView;
                                    image.setHighlightColor(tint);
                                }
                            }
                        } else {
                            // Non-row children get a white background, or grey when the color is
                            // transparent or neutral.
                            childView.setBackgroundColor(tint != null ? tint : Color.WHITE);
                        }
                    }
                }
                if (this.quickpageShadow != null)
                    this.quickpageShadow.setVisibility(View.VISIBLE);
                break;

            // A shutter color falls through into the next two cases.
            case SHUTTER_BACKGROUND:
                if (this.shutterBackground != null) {
                    IconPlaceholderDrawable shutterDrawable = new IconPlaceholderDrawable(getContext(), color);
                    this.shutterBackground.setBackground(shutterDrawable);
                }
                // the shutter color also refreshes the all apps and folder previews
                //noinspection fallthrough
            case ALL_APPS_FOLDER_BACKGROUND:
                // Coming from either SHUTTER_BACKGROUND or this case, control continues into
                // FOLDER_BACKGROUND, so the folder panel is tinted with the same color.
                this.applyAllAppsBackground(themeSettings.getMutedColor());
                //noinspection fallthrough
            case FOLDER_BACKGROUND:
                if ((this.folderContent != null)) {
                    Integer tint = ColorUtils.isTransparentOrNeutral(color) ? getResources().getColor(ColorResources.material_grey_600) : null;
                    // A fresh panel drawable is loaded on each call and color-filtered before it
                    // is set as the folder background; every folder child must be a
                    // ColoredImageView.
                    Drawable drawable = getResources().getDrawable(DrawableIds.quantum_panel_bitmap_round);
                    drawable.setColorFilter(ColorFilterUtil.createColorFilter(color));
                    this.folderContent.setBackground(drawable);
                    for (int j = 0; j < this.folderContent.getChildCount(); j++) {
                        ColoredImageView image = (ColoredImageView) this.folderContent.getChildAt(j);
                        image.setHighlightColor(tint);
                    }
                }
                break;
            case FOLDER_ICON_BACKGROUND:
                // A color of 0 makes the layer INVISIBLE, which keeps its space, and the color
                // filter is still set with that 0. A view whose background is null is skipped
                // entirely.
                if (this.folderIconBackground != null && this.folderIconBackground.getBackground() != null) {
                    this.folderIconBackground.setVisibility(color == 0 ? View.INVISIBLE : View.VISIBLE);
                    new ColorFilterAnimator().setColor(this.folderIconBackground.getBackground(), color, false);
                }
                if (this.folderIconForeground != null && this.folderIconForeground.getBackground() != null) {
                    this.folderIconForeground.setVisibility(color == 0 ? View.INVISIBLE : View.VISIBLE);
                    new ColorFilterAnimator().setColor(this.folderIconForeground.getBackground(), color, false);
                }
                break;

            case PAGE_INDICATOR:
                if (this.dockView != null)
                    this.dockView.setPageIndicatorState(launcherPrefs.getPageIndicatorStyle(), color);
                break;
            case HOTSEAT_BACKGROUND:
                if (this.dockView != null) {
                    this.dockView.setDockBackground(launcherPrefs.getDockBackgroundStyle(), color);
                    this.dockView.setDockContentStyle(launcherPrefs.getDockTintStyle(), color);
                    if (this.toolbar != null) {
                        // When the dock search bar is on, the toolbar is rebound with the vibrant
                        // theme color rather than the hotseat slot color.
                        if (launcherPrefs.isDockSearchbarEnabled()) {
                            this.quickbarStyle.bindViewWithColor(this.toolbar, themeSettings.getVibrantColor());
                        }
                    }
                }
                break;
            case APP_SHORTCUTS:
                if (this.appShortcutsView != null) {
                    // Writes the swatch opacity for this color into the shared holder that the app
                    // shortcut drawables were built with.
                    this.appShortcutSource.setValue(themeSettings.getSwatchOpacity(color));
                }
                break;
            case WORKSPACE_SHORTCUTS:
                if (this.appShortcutsView != null) {
                    // Also guarded by appShortcutsView, because workspace shortcuts are drawn by
                    // that same view.
                    this.workspaceShortcutSource.setValue(themeSettings.getSwatchOpacity(color));
                }
                break;
            case ACTION_SEARCH_BACKGROUND:
                if (this.actionSearchView != null) {
                    this.actionSearchView.setThemeColor(color);
                }
                break;
            default:
                break;
        }
    }

    public void setSearchMode(SettingsDefaults.SearchBarType mode, QuickbarItemList item) {
        // Defaults to showing the wallpaper.
        setSearchMode(mode, item, true);
    }

    /**
     * Resets the wallpaper and shadows, rebuilds the toolbar menu, and lays the toolbar out for
     * the given mode. Shadows are shown again only by applyElementColor, so colors must be applied
     * after this call.
     */
    public void setSearchMode(SettingsDefaults.SearchBarType mode, QuickbarItemList item, boolean showWallpaper) {
        this.searchMode = mode;
        // A null item leaves searchItem null, which skips every configure call below. The second
        // argument passed to copyItems is the negation of isQuickbarCustomized.
        this.searchItem = item != null ? QuickbarItemUtils.copyItems(item, !launcherPrefs.isQuickbarCustomized()) : null;
        boolean dockSearchbar = mode == SettingsDefaults.SearchBarType.SearchBoxDock;

        // With a wallpaper, the best preview drawable is shown and the indicator is hidden;
        // otherwise a black image is shown with the indicator visible.
        if (showWallpaper) {
            if (this.wallpaperView != null)
                this.wallpaperView.setImageDrawable(this.wallpaperState.getBestWallpaperPreviewDrawable());
            if (this.noWallpaperIndicator != null)
                this.noWallpaperIndicator.setVisibility(GONE);
        } else {
            if (this.wallpaperView != null)
                this.wallpaperView.setImageResource(DrawableIds.black);
            if (this.noWallpaperIndicator != null)
                this.noWallpaperIndicator.setVisibility(VISIBLE);
        }
        if (this.actionBarShadow != null)
            this.actionBarShadow.setVisibility(GONE);
        if (this.quickdrawerShadow != null)
            this.quickdrawerShadow.setVisibility(GONE);
        if (this.quickpageShadow != null)
            this.quickpageShadow.setVisibility(GONE);

        if (this.toolbar != null) {
            // The parent is cast to View and passed on; before this view is attached, getParent
            // returns null, and that null is what gets passed.
            this.toolbar.setInterceptorView((View) this.getParent());
            if (this.toolbar.getMenu() != null) {
                // Clearing the menu makes configure start from an empty menu rather than adding to
                // the items from the previous mode.
                this.toolbar.getMenu().clear();
            }

            // The dock shows its own search bar only in SearchBoxDock mode; other modes do not
            // hide the dock itself.
            if (this.dockView != null)
                this.dockView.setSearchbarVisible(dockSearchbar);
            switch (mode) {
                // SearchBoxDock has no break, so after showing the dock it runs the same configure
                // and layout steps as SearchBox and SearchVertical.
                case SearchBoxDock:
                    this.setDockVisible(true);
                case SearchBox:
                case SearchVertical:
                    if (this.searchItem != null) {
                        this.quickbarPresenter.configure(this.searchItem);
                    }

                    final FrameLayout.LayoutParams toolbarLayoutParams = this.buildToolbarParams(this.toolbar, mode);
                    this.toolbar.setLayoutParams(toolbarLayoutParams);
                    // Disabled only for SearchBoxDock with a dock, as decided by
                    // shouldShowToolbar.
                    this.quickbarStyle.setViewEnabled(this.toolbar, this.shouldShowToolbar());
                    break;
                case ActionBar:
                    if (this.searchItem != null) {
                        this.quickbarPresenter.configure(this.searchItem);
                    }

                    this.toolbar.hideSearchButtons();

                    final ViewGroup.MarginLayoutParams actionBarLayoutParams = (ViewGroup.MarginLayoutParams) this.toolbar.getLayoutParams();
                    // The action bar height is a fixed 64 dp, passed through dpToPx and truncated
                    // to int; the existing margins and gravity are kept.
                    actionBarLayoutParams.height = (int) LauncherUtils.dpToPx(64f, getContext());
                    this.toolbar.setLayoutParams(actionBarLayoutParams);
                    // The minimum height matches the height set above, so the bar cannot be
                    // measured smaller than that.
                    this.toolbar.setMinimumHeight(actionBarLayoutParams.height);
                    break;
                case None:
                    this.toolbar.hideSearchButtons();
                    // None removes the toolbar background but keeps whatever layout params the
                    // previous mode left.
                    this.toolbar.setBackground(null);
                    break;
            }
        }
    }

    public void setDockText(String text) {
        // The text is passed where updateDockFromPrefs passes the indicator style string, and it
        // is colored with the theme foreground color.
        if (this.dockView != null)
            this.dockView.setPageIndicatorState(text, themeSettings.getForegroundColor());
    }

    /**
     * Without a dock, nothing is done. Content tint and page indicator are always applied, but the
     * dock background is applied only when the dock is enabled.
     */
    public void updateDockFromPrefs(boolean searchbarVisible) {
        if (this.dockView == null)
            return;

        final boolean showDock = this.launcherPrefs.isDockEnabled();

        final int hotseatTextColor = themeSettings.getIconColor();
        // The icon color serves as both the content tint color and the dock background color.
        this.dockView.setDockContentStyle(this.launcherPrefs.getDockTintStyle(), hotseatTextColor);
        this.dockView.setDockIconsVisible(showDock);

        if (showDock) {
            this.dockView.setDockBackground(this.launcherPrefs.getDockBackgroundStyle(), hotseatTextColor);
        }

        String scrubberStyle = this.launcherPrefs.getPageIndicatorStyle();
        // without a dock the dash indicator falls back to a line
        if ("dash".equals(scrubberStyle) && !showDock) {
            scrubberStyle = "line";
        }
        this.dockView.setPageIndicatorState(scrubberStyle, themeSettings.getForegroundColor());
        this.dockView.setSearchbarVisible(searchbarVisible);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void showAppShortcuts(boolean searchbarVisible, final int shortcutsBackgroundShape) {
        if (this.appShortcutsView == null) {
            Log.e("ThemePreviewView", "there is no AppShortcutsView among ThemePreviewView's children");
            return;
        }

        final Context context = this.appShortcutsView.getContext();
        final int iconHighlight = ContextCompat.getColor(context, ColorResources.icon_highlight_placeholder);
        // Visibility follows searchbarVisible, but the drawables are rebuilt either way.
        this.appShortcutsView.setVisibility(searchbarVisible ? VISIBLE : GONE);

        Drawable shortcutDrawable = shortcutsBackgroundShape == 1 ?
                new PillShortcutDrawable(context, this.appShortcutSource) : new BubbleShortcutDrawable(context, this.appShortcutSource);

        this.appShortcutsView.setIconDrawables(
                null,
                new CircleDrawable(context, iconHighlight),
                shortcutDrawable);

        this.appShortcutsView.setLayerType(View.LAYER_TYPE_SOFTWARE);
    }

    /**
     * Moves the container's margins into its padding, adding 4 dp on the left, top and right. For
     * example, with 10 px margins and 4 dp = 8 px, the padding becomes 18, 18, 18, 10 and the
     * margins become 0.
     */
    public void setAllAppsVisibility(boolean visible, boolean searchbarVisible) {
        if (this.allAppsContent != null) {
            this.allAppsContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (this.allAppsSearchBox != null) {
            this.allAppsSearchBox.setVisibility(searchbarVisible ? View.VISIBLE : View.GONE);
        }

        final int padding = (int) LauncherUtils.dpToPx(4f, getContext());

        if (this.allAppsContainer != null) {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.allAppsContainer.getLayoutParams();
            this.allAppsContainer.setPadding(
                    params.leftMargin + padding,
                    params.topMargin + padding,
                    params.rightMargin + padding,
                    params.bottomMargin
            );
            // Because the margins are zeroed here, a second call finds margins of 0 and sets the
            // padding to 4 dp on three sides and 0 at the bottom.
            params.setMargins(0, 0, 0, 0);
            // The container background is replaced, and applyAllAppsBackground later color-filters
            // whatever drawable is there at that time.
            this.allAppsContainer.setBackground(getResources().getDrawable(DrawableIds.full_screen_all_apps_bg));
        }

        if (this.allAppsContent != null) {
            this.allAppsContent.setBackground(null);
        }

        if (this.allAppsSearchBox != null) {
            final ViewGroup.LayoutParams params = this.allAppsSearchBox.getLayoutParams();
            // The height is written into the existing params object without calling
            // setLayoutParams, so it takes effect at the next layout pass.
            params.height = getResources().getDimensionPixelSize(DimenRes.dynamic_grid_search_bar_height_dock);
            this.quickbarStyle.bindView(this.allAppsSearchBox);
        }
    }

    /**
     * When the all-apps shortcut is off, the third drawable is null. When it is on, a label
     * selects the pill drawable and no label selects the bubble.
     */
    public void setAppShortcutsState(boolean isPreviewScreenVisible, boolean showAllAppsShortcut, boolean showAllAppsShortcutLabel) {
        if (this.appShortcutsView == null) {
            Log.e("ThemePreviewView", "there is no AppShortcutsView among ThemePreviewView's children");
            return;
        }

        final Context context = this.appShortcutsView.getContext();
        final int iconHighlight = ContextCompat.getColor(context, ColorResources.icon_highlight_placeholder);
        this.appShortcutsView.setVisibility(isPreviewScreenVisible ? VISIBLE : GONE);

        Drawable shortcutDrawable = null;
        if (showAllAppsShortcut) {
            shortcutDrawable = showAllAppsShortcutLabel
                    ? new PillShortcutDrawable(context, this.appShortcutSource)
                    : new BubbleShortcutDrawable(context, this.appShortcutSource);
        }

        this.appShortcutsView.setIconDrawables(
                null,
                new CircleDrawable(context, iconHighlight),
                shortcutDrawable);

        this.appShortcutsView.setLayerType(View.LAYER_TYPE_SOFTWARE);
    }

    /**
     * Replaces the toolbar's params with new ones: full width, the standard search bar height, and
     * a top margin of the status bar height. This drops any gravity and side margins that
     * setSearchMode had set.
     */
    public void updateToolbarHeight() {
        if (this.toolbar == null)
            return;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes.dynamic_grid_search_bar_height));
        layoutParams.topMargin = getResources().getDimensionPixelSize(DimenRes.theme_preview_status_bar_height);

        this.toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Works only when both folder content and the all-apps container exist and the folder's params
     * are FrameLayout params. The params are edited in place with no new layout requested.
     */
    public void setFolderContentPosition(boolean searchbarVisible) {
        if (this.folderContent != null &&
                this.allAppsContainer != null &&
                this.folderContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                    this.folderContent.getLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            // Top and left start from the same default margin; for example, a 16 px margin plus a
            // 48 px search bar gives top 64 and left 16.
            layoutParams.topMargin =
                    layoutParams.leftMargin =
                            getResources().getDimensionPixelSize(DimenRes.default_margin);

            if (searchbarVisible) {
                layoutParams.topMargin += getResources().getDimensionPixelSize(
                        DimenRes.dynamic_grid_search_bar_height);
            }
        }
    }

    /**
     * None of the folder icon views are null-checked, so the layout must include all of them. The
     * layout drawable is the grid one unless style 14 switches it to the vertical line.
     */
    public void setFolderIconVisible(boolean visible, int foldersStyle) {
        if (visible) {
            this.folderIcon.setVisibility(View.VISIBLE);

            View folderIconLayout = this.folderIconLayout;
            int folderIconLayoutDrawableId = DrawableIds.theme_preview_folder_icon_layout_grid;

            if (foldersStyle == 14) {
                // portal ring style
                this.folderIconForeground.setBackground(null);
                this.folderIconBackground.setBackground(loadDrawable(DrawableIds.portal_ring_inner));
                folderIconLayoutDrawableId = DrawableIds.theme_preview_folder_icon_layout_vertical_line;

            } else if (SettingsDefaults.isOutlineIconType(foldersStyle)) {
                // outline preview
                this.folderIconForeground.setBackground(loadDrawable(DrawableIds.theme_preview_folder_icon_clipped_circle_foreground));
                this.folderIconBackground.setBackground(null);
            } else {
                this.folderIconForeground.setBackground(loadDrawable(DrawableIds.theme_preview_folder_icon_clipped_circle_foreground));
                this.folderIconBackground.setBackground(loadDrawable(DrawableIds.theme_preview_folder_icon_clipped_circle_background));
            }

            folderIconLayout.setBackground(loadDrawable(folderIconLayoutDrawableId));

        } else {
            this.folderIcon.setVisibility(View.GONE);
        }
    }

    /**
     * For the saved shortcuts: the preview shows while visible, as the stacked pill once there are
     * any.
     */
    public void setWorkspaceShortcuts(List<?> shortcuts, boolean showShortcutDrawable, boolean visible) {
        // Note that the argument order differs from the overload below, which takes visible first.
        // An empty list selects the single bubble, and a null list throws NullPointerException at
        // isEmpty.
        setWorkspaceShortcuts(visible, showShortcutDrawable, !shortcuts.isEmpty());
    }

    /**
     * Hidden returns before any drawable is built. When shown, no drawable and no pill flag give a
     * null drawable; a drawable with the pill flag gives a stacked pill, and a drawable without it
     * gives a bubble. Both read workspaceShortcutSource.
     */
    public void setWorkspaceShortcuts(boolean visible, boolean showShortcutDrawable, boolean shortcutPillMulti) {
        if (this.appShortcutsView == null) {
            Log.e("ThemePreviewView", "there is no AppShortcutsView for workspace among ThemePreviewView's children");
            return;
        }

        if (!visible) {
            this.appShortcutsView.setVisibility(GONE);
            return;
        } else {
            this.appShortcutsView.setVisibility(VISIBLE);
        }

        final Context context = this.appShortcutsView.getContext();

        Drawable shortcutDrawable = null;
        if (showShortcutDrawable && shortcutPillMulti) {
            shortcutDrawable = new StackedPillDrawable(context, this.workspaceShortcutSource);
        } else if (showShortcutDrawable) {
            shortcutDrawable = new PreviewBubbleDrawable(context, this.workspaceShortcutSource);
        }

        this.appShortcutsView.setIconDrawables(
                null,
                null,
                shortcutDrawable);

        this.appShortcutsView.setLayerType(View.LAYER_TYPE_SOFTWARE);
    }

    public void refreshToolbarLayout() {
        // Re-evaluates shouldShowToolbar after the search mode or dock changes, without running
        // the full setSearchMode layout.
        if (this.toolbar != null) {
            this.quickbarStyle.setViewEnabled(this.toolbar, this.shouldShowToolbar());
        }
    }

    public void setActionSearchVisible(boolean visible) {
        if (this.actionSearchView != null) {
            this.actionSearchView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void refreshAppShortcuts(boolean visible) {
        // The enabled preference decides whether any shortcut drawable is shown, and the pill
        // shape preference chooses pill over bubble.
        setAppShortcutsState(visible, launcherPrefs.isAppShortcutsEnabled(), launcherPrefs.isAppShortcutsPillShape());
    }

    public void setDockVisible(boolean visible) {
        if (this.dockView != null) {
            this.dockView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setFolderVisible(boolean visible) {
        // Unlike setDockVisible, this and the next two setters do not null-check their views, so
        // the layout must include them.
        this.folderContent.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setQuickdrawerVisible(boolean visible) {
        this.quickdrawerContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setQuickpageVisible(boolean visible) {
        this.quickpageContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShutterVisible(boolean visible) {
        if (this.shutterBackground != null) {
            this.shutterBackground.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        this.wallpaperView = findViewById(ViewIds.theme_preview_wallpaper);
        this.toolbar = findViewById(ViewIds.theme_preview_standalone_toolbar);
        this.actionBarShadow = findViewById(ViewIds.theme_preview_action_bar_shadow);
        this.noWallpaperIndicator = findViewById(ViewIds.theme_preview_no_wallpaper_indicator);
        this.statusBarView = findViewById(ViewIds.theme_preview_status_bar);
        this.allAppsContainer = findViewById(ViewIds.theme_preview_all_apps_container);
        this.allAppsContent = findViewById(ViewIds.theme_preview_all_apps_content);
        this.allAppsSearchBox = findViewById(ViewIds.theme_preview_all_apps_search_box);
        this.quickdrawerContainer = findViewById(ViewIds.theme_preview_quickdrawer_container);
        this.quickdrawerContent = findViewById(ViewIds.theme_preview_quickdrawer_content);
        this.quickdrawerShadow = findViewById(ViewIds.theme_preview_quickdrawer_shadow);
        this.quickpageContainer = findViewById(ViewIds.theme_preview_quickpage_container);
        this.quickpageContent = findViewById(ViewIds.theme_preview_quickpage_content);
        this.quickpageShadow = findViewById(ViewIds.theme_preview_quickpage_shadow);
        this.folderContent = findViewById(ViewIds.theme_preview_folder_content);
        this.folderIcon = findViewById(ViewIds.theme_preview_folder_icon);
        this.folderIconLayout = findViewById(ViewIds.theme_preview_folder_icon_layout);
        this.folderIconBackground = findViewById(ViewIds.theme_preview_folder_icon_background);
        this.folderIconForeground = findViewById(ViewIds.theme_preview_folder_icon_foreground);
        this.appShortcutsView = findViewById(ViewIds.theme_preview_app_shortcuts);
        this.shutterBackground = findViewById(ViewIds.theme_preview_shutter_background);
        this.dockView = findViewById(ViewIds.theme_preview_dock);
        this.actionSearchView = findViewById(ViewIds.theme_preview_action_search);

        // The configurator is built with the toolbar found above, which is null if the layout
        // lacks it.
        this.quickbarPresenter = new QuickbarMenuConfigurator(getContext(), null, null, toolbar, null);

        if (this.isInEditMode()) {
            if (this.statusBarView != null)
                this.statusBarView.setBackgroundColor(0x00FF0000);
        } else {
            // These panels start hidden outside the editor; the matching set...Visible methods
            // show them again.
            if (this.quickdrawerContainer != null)
                this.quickdrawerContainer.setVisibility(View.GONE);
            if (this.quickpageContainer != null)
                this.quickpageContainer.setVisibility(View.GONE);
            if (this.folderContent != null)
                this.folderContent.setVisibility(View.GONE);
            if (this.allAppsContent != null)
                this.allAppsContent.setVisibility(View.GONE);
        }
    }

    public void setDockTintStyle(int tintStyle) {
        if (this.dockView != null) {
            // Takes the tint style from the caller instead of from preferences, colored with the
            // theme icon color.
            this.dockView.setDockContentStyle(tintStyle, themeSettings.getIconColor());
        }
    }

    public void setOverrideSearchbarCornerRadius(Float radius) {
        // The radius is passed straight to quickbarStyle, which affects views bound after this
        // call.
        this.quickbarStyle.setCornerRadiusOverride(radius);
    }
}
