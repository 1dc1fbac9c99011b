/*
 * A settings row that stands for a group of child rows: a click inserts them into the host's item
 * list, and the next click takes them out again. The expanded flag drives both toggleExpanded and
 * GroupViewHolder.bind, so the group row is re-notified after every toggle to redraw its arrow,
 * icons, count and title. removeChildren takes the children out without changing the flag.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.DimenRes;
import com.belrero.injection.LayoutIds;
import com.belrero.preview.GroupedIconsDrawable;
import com.pellevan.settings.ItemList;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollapsibleGroupItem extends SettingsItem {

    private final List<SettingsItem> items = new ArrayList<>();
    /**
     * Live read-only view over items; every reader in this class goes through it.
     */
    public final List<SettingsItem> readOnlyItems = Collections.unmodifiableList(items);

    private boolean expanded;

    public CollapsibleGroupItem(SettingsHost host) {
        super(host, GroupViewHolder.class, LayoutIds.settings_item_collapsed_group);
        setHeight(getResources().getDimensionPixelSize(DimenRes.settings_group_title_item_height));
    }

    private boolean toggleExpanded() {
        expanded = !expanded;

        ItemList itemList = host.getItemList();

        if (expanded) {
            // Children go in at the group's index and the indexes after it, in list order. The
            // index is captured once, so the posted scroll targets the same position.
            final int position = itemList.indexOf(CollapsibleGroupItem.this);
            for (int i = 0; i < readOnlyItems.size(); i++) {
                itemList.addItem(position + i, readOnlyItems.get(i));
            }

            // Scroll to the position where they got added
            RecyclerView recycler = host.getRecyclerView();
            // Posted so the scroll runs after the recycler has handled the insertions; with any
            // other layout manager nothing is scrolled.
            recycler.post(() -> {
                if (!(recycler.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                layoutManager.scrollToPosition(position);
            });

        } else {
            // Each child's index is looked up fresh, because earlier removals shift the list;
            // children not found are skipped.
            for (SettingsItem item : readOnlyItems) {
                int index = itemList.indexOf(item);
                if (index >= 0) {
                    itemList.removeItem(index);
                }
            }
        }

        // Refresh the group row
        int index = itemList.indexOf(CollapsibleGroupItem.this);
        // The group's index is looked up again since insertions or removals may have moved it, and
        // the row is only notified while it is still in the list.
        if (index >= 0) {
            host.getRecyclerView().getAdapter().notifyItemChanged(index);
        }

        return true;
    }

    public void removeChildren() {
        // Only need to remove children if the group is expanded.
        if (!expanded) {
            return;
        }

        ItemList itemList = host.getItemList();
        for (SettingsItem item : readOnlyItems) {
            int index = itemList.indexOf(item);
            if (index >= 0) {
                itemList.removeItem(index);
            }
        }
    }

    @Override
    public boolean onItemClick(View view) {
        return toggleExpanded();
    }

    public static class GroupViewHolder extends SettingsItem.ItemViewHolder {
        GroupViewHolder(View itemView) {
            super(itemView);
            iconView2 = itemView.findViewById(ViewIds.app_icon_2);
            countView = itemView.findViewById(ViewIds.items_count);

        }


        ImageView iconView2;
        TextView countView;

        private GroupedIconsDrawable buildIconStack(List<SettingsItem> items) {
            List<Drawable> icons = new ArrayList<>(items.size());

            for (SettingsItem i : items) {
                if (i.getIcon() != null) {
                    icons.add(i.getIcon());
                }
            }

            return new GroupedIconsDrawable(itemView.getContext(), icons);
        }

        @Override
        public void bind(SettingsItem item) {
            CollapsibleGroupItem groupItem = (CollapsibleGroupItem) item;

            // Rotate group item arrow and toggle
            iconView2.setRotation(groupItem.expanded ? 90 : -90);
            // Expanded, the row drops its icon, count and title. Collapsed, the icon is a stack of
            // the children's non-null icons, the count shows only for two or more children, and
            // the title is the child's title only when there is exactly one; e.g. three children
            // give count 3 and a null title.
            if (groupItem.expanded) {
                groupItem.setIcon(null);
                countView.setVisibility(View.GONE);
                item.setTitle("");
            } else {
                int count = groupItem.readOnlyItems.size();
                groupItem.setIcon(buildIconStack(groupItem.readOnlyItems));
                countView.setText(String.valueOf(count));
                countView.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
                CharSequence text = count == 1 ? groupItem.readOnlyItems.get(0).getTitle() : null;
                item.setTitle(text);
            }

            // Runs last so the base binding sees the icon and title just set on the item.
            super.bind(item);
        }
    }
}
