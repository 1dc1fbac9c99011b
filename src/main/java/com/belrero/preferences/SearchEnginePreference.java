/*
 * Radio-style rows for choosing the search engine, one per engine index in SearchEngineMapper, all
 * sharing the "pref_search_engine" key. A row is checked when the stored engine name maps back to
 * its index. In a supported region with the search action on, a click sends users without Plus to
 * the purchase screen and Plus users without the supporter pack to the badge screen, and such rows
 * show an upgrade ribbon. Otherwise a click stores the engine name, commits and reports the change
 * to analytics.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import com.belrero.IabProducts;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.search.SearchEngineMapper;

import com.belrero.LazyProducts;
import com.belrero.PurchasePlusActivity;
import com.belrero.PurchaseSupporterBadgeActivity;
import com.belrero.analytics.AnalyticsContract;
import com.belrero.injection.DrawableIds;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.settingssearch.SearchRegionFilter;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public class SearchEnginePreference extends SettingsItem {
    public static class Builder extends SettingsItem.SettingsItemBuilder {
        public Builder(SettingsHost settingsHost) {
            super(new SearchEnginePreference(settingsHost));
            item.setKey("pref_search_engine");
            // Google (0) is the default engine.
            item.setValue(SearchEngineMapper.nameOf(0));
        }

        /**
         * The engine this row stands for: its index in SearchEngineMapper, which also names it.
         */
        public Builder setEngineIndex(int engineIndex) {
            ((SearchEnginePreference) item).engineIndex = engineIndex;
            // The title is the mapper's label for the same index that is used to store and compare
            // the selection.
            item.setTitle(SearchEngineMapper.labelOf(engineIndex));
            return this;
        }
    }

    /**
     * Builds the engine rows for one screen, one per engine in SearchEngineMapper order.
     */
    public static class Factory {
        private final SettingsHost host;

        public Factory(SettingsHost host) {
            this.host = host;
        }

        public List<SettingsItem> create() {
            List<SettingsItem> rows = new ArrayList<>();
            // Indices run from 0 to count() - 1, so every row gets a valid mapper index; with a
            // count of 3 that gives rows 0, 1 and 2.
            for (int i = 0; i < SearchEngineMapper.count(); i++) {
                rows.add(new Builder(host).setEngineIndex(i).build());
            }
            return rows;
        }
    }

    /**
     * Region check gating the purchase and badge paths.
     */
    SearchRegionFilter searchEngineCheck;

    private final LazyProducts searchEngines;
    private final AnalyticsContract.Delegate analyticsDelegate;
    /**
     * Set only through Builder.setEngineIndex; a row built without it keeps 0.
     */
    private int engineIndex;

    static class Binder extends ItemViewHolder {
        Binder(View itemView) {
            super(itemView);
            checkView = itemView.findViewById(ViewIds.settings_radio_button);
            ribbonView = itemView.findViewById(ViewIds.ribbon_image_view);

        }

        private CompoundButton checkView;
        private TextView ribbonView;

        @Override
        public void bind(SettingsItem item) {
            super.bind(item);

            SearchEnginePreference searchEnginePreference = (SearchEnginePreference) item;
            // Computed from the settings store on every bind, so rebinding after a click moves the
            // check mark.
            checkView.setChecked(searchEnginePreference.isSelected());
            if (searchEnginePreference.shouldOpenBadge()) {
                // The ribbon text is set only when the badge applies.
                ribbonView.setText(StringResources.year_2019);
            }

            // actionIconView comes from the base holder and is null-checked; it is shown only when
            // getRibbon returns something other than -1.
            if (actionIconView != null) {
                actionIconView.setVisibility(item.getRibbon() != -1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected SearchEnginePreference(SettingsHost settingsHost) {
        super(settingsHost, Binder.class, LayoutIds.view_settings_item_search_engine);
        RocketInjector.getComponent(settingsHost).inject(this);
        searchEngines = new LazyProducts(settingsHost.getActivity());
        analyticsDelegate = RocketInjector.getComponent(settingsHost.getActivity()).getAnalyticsDelegate();
    }

    private boolean isSearchActionEnabled() {
        // Counts as enabled when the key has never been written.
        return host.getSettingsStore().getBoolean("preference_action_search", true);
    }

    private boolean shouldOpenPurchase() {
        if (isSearchActionEnabled() && searchEngineCheck.isSupportedRegion()) {
            // Purchase applies only to users without Plus and the badge only to Plus users, so for
            // the same products at most one of the two is true.
            return !this.searchEngines.getProducts().isPlus();
        }
        return false;
    }

    /**
     * With Plus but without a supporter pack, the engines offer the supporter badge.
     */
    private boolean shouldOpenBadge() {
        if (isSearchActionEnabled() && searchEngineCheck.isSupportedRegion()) {
            IabProducts products = this.searchEngines.getProducts();
            return products.isPlus() && !products.isSupporter();
        }
        return false;
    }

    public boolean isSelected() {
        // The stored name is mapped back to an index, with the item's value as the fallback when
        // nothing is stored.
        int current = SearchEngineMapper.indexOf(host.getSettingsStore()
                .getString(getKey(), (String) getValue()));
        return engineIndex == current;
    }

    @Override
    public boolean onItemClick(View anchor) {
        // Purchase is checked before the badge; only when neither applies is the choice saved.
        if (shouldOpenPurchase()) {
            PurchasePlusActivity.launch(getActivity(), 56);
        } else {
            if (shouldOpenBadge()) {
                PurchaseSupporterBadgeActivity.launch(getActivity(), searchEngines.getProducts(),
                        56);
            } else {
                host.getSettingsStore().putString(getKey(), SearchEngineMapper.nameOf(engineIndex));
                // The store is committed right after the put, before analytics is told of the new
                // engine.
                host.getSettingsCommitter().commit();
                analyticsDelegate.onSearchEngineChanged(SearchEngineMapper.engineOf(engineIndex));
            }
        }
        return true;
    }

    @Override
    public int getRibbon() {
        // Uses the same checks as onItemClick, so the ribbon appears exactly on rows whose click
        // opens a purchase or badge screen.
        return (shouldOpenPurchase() || shouldOpenBadge()) ?
                DrawableIds.upgrade_ribbon_right : -1;
    }
}
