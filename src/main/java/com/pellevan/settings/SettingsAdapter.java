package com.pellevan.settings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Keeps the caller's list itself, not a copy, so changes here and in SettingsActivity act on the
 * same items.
 */
public class SettingsAdapter extends RecyclerView.g_2<RecyclerView.d0> implements ItemList {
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
    if (b() > 0) {
      b(0, b());
    }
  }

  @Override
  public void addItem(int index, SettingsItem item) {
    // An index past the end is ignored; an index equal to size appends.
    if (index > items.size()) {
      return;
    }
    items.add(index, item);
    e(index);
  }

  void bindItem(RecyclerView.d0 viewHolder, SettingsItem item) {
    ((SettingsItem.BaseItemViewHolder) viewHolder).bind(item);
  }

  @Override
  public int b() {
    return items.size();
  }

  @Override
  public RecyclerView.d0 b(ViewGroup parent, int viewType) {
    return SettingsItemFactory.createViewHolder(parent, viewType);
  }

  /**
   * The layout resource doubles as view type, which createViewHolder receives.
   */
  @Override
  public int c(int position) {
    return items.get(position).getLayoutRes();
  }

  @Override
  public void c(RecyclerView.d0 viewHolder, int position) {
    bindItem(viewHolder, items.get(position));
  }

  @Override
  public SettingsItem getItem(int position) {
    return items.get(position);
  }

  @Override
  public void removeItem(int index) {
    if (index >= items.size() || index < 0) {
      return;
    }

    items.remove(index);
    f(index);
  }
}
