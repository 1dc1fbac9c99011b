/*
 * Base screen that shows a subclass's settings items as rows of a RecyclerView under a toolbar
 * with a back arrow. The item list is one ArrayList shared with the adapter. The activity's own
 * add and remove methods change that list and then rebind everything. Items that work through
 * getItemList go to the adapter, which announces single insertions and removals. Activity results
 * and permission results are offered to the items in list order until one claims them, and each
 * item is told when the screen is destroyed.
 */
package com.pellevan.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherUtils;
import com.belrero.injection.DimenRes;
import app.resources.DrawableResources;
import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;

import java.util.ArrayList;

/**
 * Activity to modify a subset of the app's settings
 */
public abstract class SettingsActivity extends AppCompatActivity
    implements SettingsHost {
  /**
   * The same list instance is handed to the adapter, so a change here reaches the adapter once it
   * is notified.
   */
  private ArrayList<SettingsItem> items = new ArrayList<SettingsItem>();
  private int horizontalPadding;
  protected RecyclerView recyclerView;
  protected Toolbar toolbar;
  protected LinearLayoutManager layoutManager;
  protected SettingsAdapter adapter;

  private SettingsAdapter createAdapter() {
    return new SettingsAdapter(items);
  }

  protected int getLayoutResId() {
    return LayoutIds.activity_settings;
  }

  public SettingsAdapter getAdapter() {
    return adapter;
  }

  public ArrayList<SettingsItem> getItems() {
    return items;
  }

  protected abstract String getScreenTitle();

  /**
   * Notifies the adapter that the items changed.
   */
  public void refreshItems() {
    // Needs the adapter made in onCreate; calling it earlier dereferences null.
    adapter.notifyDataSetChanged();
  }

  protected void addItem(int position, SettingsItem item) {
    items.add(position, item);
    refreshItems();
  }

  /**
   * Rebinds in place only the rows that are on screen and whose view tag is their holder. Rows off
   * screen get the new state when they are next bound. The holder's item is matched by identity,
   * not by equals.
   */
  @Override
  public void onItemChanged(SettingsItem item) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    SettingsAdapter adapter = getAdapter();
    int count = adapter.getItemCount();
    for (int p = 0; p < count; p++) {
      View view = layoutManager.findViewByPosition(p);
      if (view != null) {
        Object tag = view.getTag();
        if (tag instanceof SettingsItem.BaseItemViewHolder) {
          SettingsItem.BaseItemViewHolder holder = (SettingsItem.BaseItemViewHolder) tag;
          if (holder.item == item) {
            adapter.bindItem(holder, item);
          }
        }
      }
    }
  }

  protected void removeItem(SettingsItem item, boolean refresh) {
    items.remove(item);
    if (refresh) {
      refreshItems();
    }
  }


  /**
   * Runs in onCreate before the adapter exists, so items must go straight into the given list.
   * Calling appendItem or addItem here would reach refreshItems with no adapter.
   */
  protected abstract void populateItems(ArrayList<SettingsItem> items);

  protected void appendItem(SettingsItem item) {
    items.add(item);
    refreshItems();
  }

  protected int indexOfItem(SettingsItem item) {
    return items.indexOf(item);
  }

  @Override
  public void scrollToPosition(int index) {
    layoutManager.scrollToPosition(index);
  }

  public void removeItem(SettingsItem item) {
    removeItem(item, true);
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  public int getFirstVisibleItemPosition() {
    return layoutManager.findFirstVisibleItemPosition();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public int getLastVisibleItemPosition() {
    return layoutManager.findLastVisibleItemPosition();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    for (SettingsItem item : items) {
      // The first item that returns true consumes the result; later items and the superclass never
      // see it.
      if (item.onActivityResult(requestCode, resultCode, data)) {
        return;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getLayoutResId());
    toolbar = findViewById(ViewIds.toolbar);
    LauncherUtils.setToolbarTitle(toolbar, getScreenTitle());
    toolbar.setNavigationIcon(DrawableResources.ic_arrow_back_settings_primary_color_24dp);
    toolbar.setNavigationOnClickListener(v -> finish());
    horizontalPadding = getResources()
            .getDimensionPixelSize(DimenRes.settings_item_horizontal_padding);

    // The list is filled before the adapter is made, so the first layout already shows every item.
    populateItems(items);

    layoutManager = new LinearLayoutManager(this);
    recyclerView = findViewById(ViewIds.preference_list);
    recyclerView.setLayoutManager(layoutManager);
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    // With no item animator, inserts, removals and rebinds show at once.
    recyclerView.setItemAnimator(null);
    // Adds the dimension to the layout's own left and right padding instead of replacing it.
    recyclerView.setPadding(recyclerView.getPaddingLeft() + horizontalPadding,
            recyclerView.getPaddingTop(),
            recyclerView.getPaddingRight() + horizontalPadding,
            recyclerView.getPaddingBottom());
  }

  @Override
  public void onDestroy() {
    for (SettingsItem item : items) {
      item.onRemoved();
    }
    super.onDestroy();
  }

  /**
   * Same first-match rule as onActivityResult. A grant may remove rows (the permission row goes
   * once granted), so a copy of the list is walked.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    for (SettingsItem item : new ArrayList<>(items)) {
      if (item.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
        return;
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public ItemList getItemList() {
    return adapter;
  }
}
