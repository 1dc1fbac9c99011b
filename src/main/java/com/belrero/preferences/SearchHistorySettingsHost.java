package com.belrero.preferences;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.RocketInjector;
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

    /**
     * The row's own key reads and writes the history bit (0x10) of the search sources, which is
     * what the history screen's switch shows and writes; every other key is the screen's store.
     */
    @Override
    public SettingsStore getSettingsStore() {
        return historyStore;
    }

    private final SettingsStore historyStore = new SettingsStore() {
        @Override
        public String getString(String key, String def) {
            return host.getSettingsStore().getString(key, def);
        }

        @Override
        public void putInt(String key, int value) {
            host.getSettingsStore().putInt(key, value);
        }

        @Override
        public boolean getBoolean(String key, boolean def) {
            if (key.equals("preference_enable_search_history")) {
                return RocketInjector.getComponent(host).getAppSettings().isSearchSourceEnabled(0x10);
            }
            return host.getSettingsStore().getBoolean(key, def);
        }

        @Override
        public void putString(String key, String value) {
            host.getSettingsStore().putString(key, value);
        }

        @Override
        public void putBoolean(String key, boolean b) {
            if (key.equals("preference_enable_search_history")) {
                int sources = RocketInjector.getComponent(host).getAppSettings().getSearchSources();
                host.getSettingsStore().putString("preference_search_sources", String.valueOf(b ? sources | 0x10 : sources & ~0x10));
                return;
            }
            host.getSettingsStore().putBoolean(key, b);
        }
    };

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
