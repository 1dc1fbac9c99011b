/*
 * RecyclerView adapter for settings search results. updateItems replaces the whole list and the
 * lower-cased filter, and each row is bound by its own item using that filter. View holders come
 * from SettingsItemFactory by the item's view type, and activity results are forwarded to every
 * item.
 */
package com.belrero.settingssearch;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.settings.SettingsItemFactory;

import java.util.ArrayList;
import java.util.List;

public class SettingsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<SettingsSearchItem<?>> items = new ArrayList<>();
    private String filter = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SettingsItemFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bind(filter, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (SettingsSearchItem<?> item: items) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void updateItems(String filter, List<SettingsSearchItem<?>> newItems) {
        // The filter must be non-null; it is lower-cased once here so every bind receives the same
        // form.
        this.filter = filter.toLowerCase();
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }
}
