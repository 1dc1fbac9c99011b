/*
 * Shows a live preview of one theme color slot in a picker row. On the first bind of a holder it
 * picks the preview's search bar mode, paints every element of that mode with its theme color,
 * then reveals the parts of the preview that show the chosen slot. Every bind then paints the slot
 * with the source's current color and opacity, and setColor repaints it as the choice changes.
 * Settings, theme colors and the quickbar store come from injection in the constructor.
 */
package com.belrero.itempicker.items;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.palette.ColorSlot;
import app.palette.ThemeSettings;

import com.belrero.AppSettings;
import com.belrero.SettingsDefaults;
import com.belrero.ThemePreviewView;
import com.belrero.injection.ColorResources;
import com.belrero.injection.RocketInjector;
import com.belrero.pagestore.QuickbarStore;
import com.pellevan.itempicker.PickerItem;

import java.util.Arrays;
import java.util.List;

/**
 * Theme preview on ItemPicker
 */
public class ThemePreviewItem extends PickerItem {

    /**
     * Supplies the color being edited, its inverted alpha, and the search bar position that
     * decides which bar and dock elements the preview shows.
     */
    public interface ThemePreviewSource {

        int getColor();
        /**
         * Used as the inverse of alpha: applyColor computes 255 minus this value.
         */
        int getOpacity();
        SettingsDefaults.SearchBarType getSearchBarPosition();

    }

    /**
     * Assigned by the injector call in the constructor, before any method reads them.
     */
    AppSettings appSettings;
    ThemeSettings colorHelper;
    QuickbarStore quickbarStore;

    private ColorSlot element;
    private ThemePreviewSource source;
    /**
     * Preview of the holder last bound to this item; applyColor does nothing while it is null.
     */
    private ThemePreviewView previewView;

    public ThemePreviewItem(Context context, ColorSlot element, ThemePreviewSource source) {
        RocketInjector.getComponent(context).inject(this);

        this.element = element;
        this.source = source;

    }

    @SuppressLint("SwitchIntDef")
    private void configurePreview(ThemePreviewView preview) {
        // Reveals the part of the preview that displays the edited slot; a slot with no case, such
        // as STATUS_BAR, reveals nothing extra.
        switch (element) {
            case ALL_APPS_BACKGROUND:
            case ALL_APPS_SEARCH_BAR:
                preview.setAllAppsVisibility(true, appSettings.getAllAppsMode());
                break;
            case QUICKDRAWER_BACKGROUND:
                preview.setQuickdrawerVisible(true);
                break;
            case QUICKPAGE_BACKGROUND:
                preview.setQuickpageVisible(true);
                break;
            // This case has no break, so it also runs the FOLDER_BACKGROUND case and shows the
            // folder.
            case ALL_APPS_FOLDER_BACKGROUND:
                preview.setAllAppsVisibility(true, appSettings.getAllAppsMode());
                preview.setFolderContentPosition(appSettings.getAllAppsMode());
            case FOLDER_BACKGROUND:
                preview.setFolderVisible(true);
                break;

            case FOLDER_ICON_BACKGROUND:
                preview.setFolderIconVisible(true, appSettings.getFolderIconMode());
                break;
            case HOTSEAT_BACKGROUND:
            case PAGE_INDICATOR:
                // The dock is laid out for whether the search box sits in it.
                preview.updateDockFromPrefs(source.getSearchBarPosition() == SettingsDefaults.SearchBarType.SearchBoxDock);
                preview.setDockVisible(true);
                break;
            case APP_SHORTCUTS:
                preview.showAppShortcuts(true, appSettings.getAppShortcutsMode());
                break;
            case WORKSPACE_SHORTCUTS:
                preview.setWorkspaceShortcuts(true, true, appSettings.getWorkspaceShortcutsMode());
                break;
            case SHUTTER_BACKGROUND:
                preview.setShutterVisible(true);
                break;
            case ACTION_SEARCH_BACKGROUND:
                preview.setActionSearchVisible(true);
                break;
        }
    }

    private void applyColor(int color, int oppositeAlpha) {
        if (this.previewView != null) {
            // Inverts the value into alpha: 0 gives fully opaque 255 and 255 gives 0.
            int alpha = 255 - oppositeAlpha;
            Context context = this.previewView.getContext();
            // Color 0x1000000 is swapped for the placeholder resource color before the alpha step,
            // so the placeholder gets the chosen alpha too.
            if (color == 0x1000000) {
                color = ContextCompat.getColor(context, ColorResources.icon_highlight_placeholder);
            }

            // Color 0 skips the alpha step and is passed as is, so it stays fully transparent.
            if (color != 0) {
                color = this.colorHelper.getColorWithAlpha(color, alpha);
            }

            this.previewView.applyElementColor(this.element, color);
        }
    }

    /**
     * Sets the preview's search mode, then paints each element of that mode with its saved theme
     * color, except the edited slot, which takes the source's color.
     */
    private void applyPreviewState(ThemePreviewView preview) {
        SettingsDefaults.SearchBarType mode;
        // Elements we don't want to show or don't care about the position of the search bar.
        List<ColorSlot> elementsWithoutPosition = Arrays.asList(
                ColorSlot.ALL_APPS_BACKGROUND,
                ColorSlot.FOLDER_ICON_BACKGROUND,
                ColorSlot.APP_SHORTCUTS,
                ColorSlot.FOLDER_BACKGROUND,
                ColorSlot.WORKSPACE_SHORTCUTS,
                ColorSlot.SHUTTER_BACKGROUND,
                ColorSlot.ALL_APPS_FOLDER_BACKGROUND,
                ColorSlot.ACTION_SEARCH_BACKGROUND);

        // Slots in this list always preview with no search bar.
        if (elementsWithoutPosition.contains(element)) {
            mode = SettingsDefaults.SearchBarType.None;
        } else {
            mode = this.source.getSearchBarPosition();
        }

        // Example: PAGE_INDICATOR with the bar at another position falls to None, and with
        // SearchBoxDock it keeps SearchBoxDock.
        boolean dockElement = this.element == ColorSlot.HOTSEAT_BACKGROUND || this.element == ColorSlot.PAGE_INDICATOR;
        if (dockElement && mode != SettingsDefaults.SearchBarType.SearchBoxDock) {
            mode = SettingsDefaults.SearchBarType.None;
        }

        if (this.element == ColorSlot.STATUS_BAR && mode == SettingsDefaults.SearchBarType.SearchBoxDock) {
            mode = SettingsDefaults.SearchBarType.None;
        }

        // The quickbar's current entry is fetched only when a search bar will show; None passes
        // null.
        preview.setSearchMode(mode, mode != SettingsDefaults.SearchBarType.None ? this.quickbarStore.getCurrent() : null);
        int currentColor = this.source.getColor();

        // The loop variable shadows the field, so this.element is the edited slot and element is
        // the one being painted.
        for (ColorSlot element : ThemePreviewView.elementsForMode(mode)) {
            int col;
            if (element == this.element) {
                col = currentColor;
            } else {
                col = this.colorHelper.getColor(element);
            }
            preview.applyElementColor(element, col);
        }

        // Runs after the loop, so in dock mode the status bar ends with color 0 whatever the loop
        // may have set.
        if (mode == SettingsDefaults.SearchBarType.SearchBoxDock) {
            preview.applyElementColor(ColorSlot.STATUS_BAR, 0);
        }
    }

    /**
     * The second argument reaches applyColor as oppositeAlpha, so it is subtracted from 255 like
     * source.getOpacity().
     */
    public void setColor(int color, int alpha) {
        this.applyColor(color, alpha);
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        ThemePreviewHolder themePreviewHolder = (ThemePreviewHolder) holder;

        // The flag lives on the holder, not the item, so setup runs once per holder however often
        // it is bound.
        if (!themePreviewHolder.isConfigured()) {
            applyPreviewState(themePreviewHolder.previewView);
            configurePreview(themePreviewHolder.previewView);
            themePreviewHolder.setConfigured(true);
        }

        // Stored after setup so applyColor and later setColor calls reach this holder's preview.
        previewView = themePreviewHolder.previewView;

        // Painted on every bind, so the slot shows the source's current color even when setup is
        // skipped.
        applyColor(source.getColor(), source.getOpacity());

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        return false;
    }

}
