package com.belrero.preferences;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.settings.ItemList;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.settings.SettingsStore;

/**
 * Host of the search history row: the screen listing it, whose store keeps the history switch.
 */
public class SearchHistorySettingsHost implements SettingsHost {

    private final SettingsHost host;

    public SearchHistorySettingsHost(SettingsHost host) {
        this.host = host;
    }

    @Override
    public Resources getResources() {
        return host.getResources();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return host.getRecyclerView();
    }

    @Override
    public Activity getActivity() {
        return host.getActivity();
    }

    @Override
    public SettingsStore getSettingsStore() {
        return host.getSettingsStore();
    }

    @Override
    public String getString(int id) {
        return host.getString(id);
    }

    @Override
    public long getStableId() {
        return host.getStableId();
    }

    @Override
    public ItemList getItemList() {
        return host.getItemList();
    }

    @Override
    public void onItemChanged(SettingsItem item) {
        host.onItemChanged(item);
    }

    @Override
    public int getFirstVisibleItemPosition() {
        return host.getFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisibleItemPosition() {
        return host.getLastVisibleItemPosition();
    }

    @Override
    public void scrollToPosition(int position) {
        host.scrollToPosition(position);
    }
}
