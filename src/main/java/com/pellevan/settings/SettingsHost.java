package com.pellevan.settings;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What an item needs from the screen listing it: resources, list views, store, and update
 * callbacks.
 */
public interface SettingsHost {
	Resources getResources();
	RecyclerView getRecyclerView();
	Activity getActivity();
	SettingsStore getSettingsStore();
	String getString(int id);
	long getStableId();
	ItemList getItemList();
	void onItemChanged(SettingsItem item);
	int getFirstVisibleItemPosition();
	int getLastVisibleItemPosition();
	void scrollToPosition(int position);

	/**
	 * How long, in ms, a row waits after a tap before it opens another screen, so the tap's
	 * feedback can show first.
	 */
	default long getDelay() {
		return 150L;
	}

	/**
	 * Shows a change just written to the store on the screen: every row of the list binds again,
	 * so rows that share a key (a choice among several rows) all follow it.
	 */
	default SettingsCommitter getSettingsCommitter() {
		return () -> {
			RecyclerView list = getRecyclerView();
			if (list != null && list.getAdapter() != null) {
				list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount());
			}
		};
	}

	interface SettingsCommitter {
		void commit();
	}
}
