/*
 * Previews the search box of the quickbar with the given id. Each row shows the icon named by its
 * value, or no search item for "none". Each bind sets the row height and checks the stored list
 * with removeOrphans. It then builds a list with fresh item ids, edits that list's search item and
 * passes the list to the preview view in SearchBox mode.
 */
package com.belrero.themepreview;

import android.content.Context;

import com.belrero.ThemePreviewView;
import com.belrero.SettingsDefaults;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.DimenRes;
import com.belrero.injection.RocketInjector;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.QuickbarItemUtils;
import app.palette.ColorSlot;
import app.palette.ThemeSettings;

public class QuickbarPreviewController extends ThemePreviewController{
    ThemeSettings themeValues;
    /**
     * dagger.Lazy delays creating the store until the first get() call in bindItem. Later calls
     * return the same instance.
     */
    dagger.Lazy<QuickbarStore> quickbarModelProvider;
    AnalyticsContract.Delegate analyticsDelegate;
    private final long quickbarId;

    public QuickbarPreviewController(Context context, long quickbarId) {
        RocketInjector.getComponent(context).inject(this);

        this.quickbarId = quickbarId;
    }

    @Override
    public void bindItem(ThemePreviewHolder holder, String stringItem) {
        Context context = holder.itemView.getContext();
        int barHeight = context.getResources().getDimensionPixelSize(DimenRes.settings_top_control_item_height);
        holder.itemView.getLayoutParams().height = barHeight;
        ThemePreviewView themePreview = holder.themePreview;
        themePreview.applyElementColor(ColorSlot.STATUS_BAR, themeValues.getStatusSlotColor(ColorSlot.STATUS_BAR));
        QuickbarItemList validatedQuickbar = new QuickbarItemList(quickbarModelProvider.get().find(quickbarId));
        // A false result from removeOrphans is reported to analytics, and the preview is still
        // drawn.
        if (!validatedQuickbar.removeOrphans(true)) {
            analyticsDelegate.onQuickbarListValidateFailure();
        }
        // The preview works on a copy with its own item ids
        QuickbarItemList quickbar = QuickbarItemUtils.copyItemsWithNewIds(quickbarModelProvider.get().find(quickbarId), new QuickbarItemUtils.IdProvider() {

            // Because nextId pre-increments, ids start at 11111. A new provider is made on every
            // bind, so each bind numbers its items 11111, 11112 and so on.
            int id = 11110;

            @Override
            public long nextId() {
                return ++id;
            }
        }, quickbarId);

        QuickbarItemInfo googleSearch;
        if (stringItem.equals("none")) {
            googleSearch = quickbar.findGoogleSearch();
            if (googleSearch != null) {
                // A new list is built from the result, and the search item is looked up again in
                // that list before it is removed.
                quickbar = new QuickbarItemList(quickbar);
                quickbar.removeItem(quickbar.findGoogleSearch(), false);
            }
        } else {
            googleSearch = quickbar.findGoogleSearch();
            if (googleSearch != null) {
                googleSearch.setIconResourceName(stringItem);
            } else {
                // No search item exists yet, so one is created with the default column count and
                // added. This lets every value other than "none" show its icon.
                googleSearch = QuickbarItemUtils.createColoredItem(context, SettingsDefaults.getDefaultColumnCount(), quickbarId);
                googleSearch.setIconResourceName(stringItem);
                quickbar.add(googleSearch);
            }
        }

        themePreview.setSearchMode(SettingsDefaults.SearchBarType.SearchBox, quickbar);
        themePreview.applyElementColor(ColorSlot.SEARCH_BAR, themeValues.getSlotColor(ColorSlot.SEARCH_BAR));
    }
}
