/*
 * A list setting that chooses the search mode for one quickbar and previews it. Each option row
 * draws a theme preview of the stored quickbar with that option applied. The builder fills the
 * options, quickbar id, title, icon, layout and height; the constructor injects analytics, the
 * lazy store and the theme colors. Binding checks the stored list, copies it with new ids, then
 * removes, restyles or adds the search item before passing the copy to the preview.
 */
package com.belrero.preferences;

import android.view.View;

import app.palette.ColorSlot;
import app.palette.ThemeSettings;
import com.belrero.ListPreferenceItem;
import com.belrero.SettingsDefaults;
import com.belrero.SettingsQuickbarActivity;
import com.belrero.ThemePreviewView;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.ViewIds;
import com.belrero.pagestore.QuickbarStore;
import com.belrero.quickbar.QuickbarItemInfo;
import com.belrero.quickbar.QuickbarItemList;
import com.belrero.quickbar.QuickbarItemUtils;
import com.pellevan.settings.ListSettingsItem;
import com.pellevan.settings.SettingsHost;

public class QuickbarPreference extends ActivityLauncherItem
{
    protected AnalyticsContract.Delegate analyticsDelegate;

    /**
     * Lazy, so the store is created only when get is first called during an option row's bind.
     */
    protected dagger.Lazy<QuickbarStore> quickbarProvider;

    protected ThemeSettings colorProvider;

    /**
     * Set only by QuickbarBuilder; sent as the launch data's tag and used to look up the stored
     * list while binding.
     */
    private long quickbarId;

    public static class QuickbarBuilder extends ListSettingsItem.Builder
    {
        public QuickbarBuilder(SettingsHost host, String key, String value, String[] optionKeys, String[] optionLabels, long id)
        {
            super(new QuickbarPreference(host));

            ((ListSettingsItem) item).setListKeys(optionKeys);
            ((ListSettingsItem) item).setListLabels(optionLabels);
            ((QuickbarPreference)item).quickbarId = id;

            // The title and icon come from a colored quickbar item built for this id.
            QuickbarItemInfo titleItem = QuickbarItemUtils.createColoredItem(host.getActivity(), 16, id);
            this.setTitle(titleItem.label);
            this.setIcon(titleItem.getDrawable(host.getActivity()));

            this.singleItemLayoutResId(LayoutIds.view_settings_search_logo_item);
            this.itemHeight(getResources().getDimensionPixelSize(DimenRes.settings_top_control_item_height));
            this.setValue(value);
            this.setKey(key);
        }
    }

    public QuickbarPreference(SettingsHost host)
    {
        super(host);

        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public ListPreferenceItem createLaunchData()
    {
        ListPreferenceItem data = super.createLaunchData();

        data.setTag(quickbarId);
        data.setIconResId(4);

        return data;
    }

    @Override
    public void onItemBound(View convertView, String selectedSearchMode)
    {
        ThemePreviewView themePreviewView = convertView.findViewById(ViewIds.theme_preview_container);

        final int statusBarColor = this.colorProvider.getColor(ColorSlot.STATUS_BAR);
        themePreviewView.applyElementColor(ColorSlot.STATUS_BAR, statusBarColor);

        QuickbarStore store = this.quickbarProvider.get();
        QuickbarItemList itemList = new QuickbarItemList(store.find(quickbarId));
        // A failed check is only reported to analytics; binding carries on.
        if (!itemList.removeOrphans(true))
        {
            this.analyticsDelegate.onQuickbarListValidateFailure();
        }

        // Preview copy of the stored list, given temporary ids
        QuickbarItemList listCopy = QuickbarItemUtils.copyItemsWithNewIds(this.quickbarProvider.get().find(quickbarId),
                new QuickbarItemUtils.IdProvider()
                {
                    // Ids are pre-incremented, so the first copied item gets 11111, the next
                    // 11112.
                    int nextId = 11110;

                    @Override
                    public long nextId()
                    {
                        return ++nextId;
                    }

                }, quickbarId);

        // Example: the option "none" drops an existing search item from a new list built from the
        // copy; any other option key becomes the search item's icon resource name, or a new search
        // item is added when the copy has none.
        if (selectedSearchMode.equals("none"))
        {
            if (listCopy.findGoogleSearch() != null)
            {
                listCopy = new QuickbarItemList(listCopy);
                listCopy.removeItem(listCopy.findGoogleSearch(), false);
            }
        }
        else
        {
            QuickbarItemInfo searchItem = listCopy.findGoogleSearch();

            if (searchItem != null)
            {
                searchItem.setIconResourceName(selectedSearchMode);
            }
            else
            {
                // Casts the host to the quickbar settings activity; any other host type fails the
                // cast.
                listCopy.add(((SettingsQuickbarActivity)host).createSearchItem(selectedSearchMode));
            }
        }

        themePreviewView.setSearchMode(SettingsDefaults.SearchBarType.SearchBox, listCopy);

        final int searchBarColor = this.colorProvider.getColor(ColorSlot.SEARCH_BAR);
        themePreviewView.applyElementColor(ColorSlot.SEARCH_BAR, searchBarColor);
    }
}
