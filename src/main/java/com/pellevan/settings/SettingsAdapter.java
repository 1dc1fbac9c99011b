/*
 * Adapter over a list it does not copy, so the owner's edits appear after a notify. Each row's
 * view type is the item's layout resource, which SettingsItemFactory turns into a holder, and
 * binding is handed to that holder.
 */
package com.pellevan.settings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemList {
  private final ArrayList<SettingsItem> items;

  public SettingsAdapter(ArrayList<SettingsItem> list) {
    this.items = list;
  }

  @Override
  public int indexOf(SettingsItem item) {
    return items.indexOf(item);
  }

  @Override
  public void refresh() {
    // Skipped for an empty list, so no empty range is announced.
    if (getItemCount() > 0) {
      notifyItemRangeChanged(0, getItemCount());
    }
  }

  @Override
  public void addItem(int index, SettingsItem item) {
    // An index equal to the size appends; a larger index is dropped without notice.
    if (index > items.size()) {
      return;
    }
    items.add(index, item);
    notifyItemInserted(index);
  }

  void bindItem(RecyclerView.ViewHolder viewHolder, SettingsItem item) {
    ((SettingsItem.BaseItemViewHolder) viewHolder).bind(item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return SettingsItemFactory.createViewHolder(parent, viewType);
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getLayoutRes();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    bindItem(viewHolder, items.get(position));
  }

  @Override
  public SettingsItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public void removeItem(int index) {
    // Out-of-range indexes are ignored, so removing a row that is not there leaves the list
    // unchanged.
    if (index >= items.size() || index < 0) {
      return;
    }

    items.remove(index);
    notifyItemRemoved(index);
  }
}
