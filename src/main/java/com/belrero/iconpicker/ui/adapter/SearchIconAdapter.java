/*
 * Turns the icon grid into a search result list. In place of a category section, it shows whatever
 * the app filter's search returns for the current query, starting from the empty query. It keeps
 * that query across state save and restore under one bundle key.
 */
package com.belrero.iconpicker.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList.DrawableItem;
import com.belrero.v4.image.ImageWorker;

import java.util.List;

public class SearchIconAdapter extends IconPickerAdapter {

    private List<DrawableItem> results;
    private String query;

    public SearchIconAdapter(ImageWorker iconLoader, IconPack dataModel,
                             int iconSize, int padding, View.OnClickListener itemClickListener, boolean showLabels) {
        // Section 0 is never read, because getItems is overridden to return the search results.
        super(0, dataModel, iconLoader, iconSize, padding, showLabels, itemClickListener);

        applyQuery("");
    }

    private void applyQuery(String query) {
        this.query = query;
        results = dataModel.getAppFilter().search(query);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            applyQuery(savedInstanceState.getString("extra_saved_query", ""));
        }
    }

    public void updateQuery(String newQuery) {
        // Repeating the current query skips both the search and the full rebind.
        if (query.equals(newQuery)) {
            return;
        }

        applyQuery(newQuery);
        // Results are replaced as a whole, so every visible item is rebound.
        notifyDataSetChanged();
    }

    @Override
    public List<DrawableItem> getItems() {
        return results;
    }

    public void saveState(Bundle outState) {
        outState.putString("extra_saved_query", query);
    }
}
