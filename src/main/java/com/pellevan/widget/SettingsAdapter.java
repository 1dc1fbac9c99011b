/*
 * Adapts a flat list of SettingsItem rows into a RecyclerView with two row kinds: rows without an
 * icon render as group headers and rows with an icon render as clickable entries. getItemViewType
 * picks 0 or 1 through isGroupTitle, onCreateViewHolder inflates the header layout or the caller's
 * item layout for that type, and onBindViewHolder hands each holder its item. All entry rows share
 * one click listener and carry their SettingsItem as the view tag, so the listener can tell which
 * row was tapped.
 */
package com.pellevan.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final ArrayList<SettingsItem> items;
    /**
     * When null, entry rows keep the height from their inflated layout; otherwise every bind
     * overwrites the layout height with this pixel value.
     */
    final Integer itemHeight;
    int itemLayoutId;
    View.OnClickListener itemClickListener;

    public SettingsAdapter(ArrayList<SettingsItem> items, int itemLayoutId, Integer itemHeight, View.OnClickListener itemClickListener) {
        this.items = items;
        this.itemLayoutId = itemLayoutId;
        this.itemHeight = itemHeight;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is what getItemViewType returns for icon-less rows, so headers always get the
        // group-title layout.
        if (viewType == 0) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_settings_group_title, parent, false));
        }
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return isGroupTitle(position) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.bind(items.get(position), itemHeight, itemClickListener);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder itemHolder = (HeaderHolder) holder;
            itemHolder.bind(items.get(position));
        }
    }

    /**
     * An item built with the one-argument constructor has no icon and so becomes a header, as does
     * any item whose drawable is null.
     */
    public boolean isGroupTitle(int position) {
        return items.get(position).icon == null;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;

        public ItemHolder(View v) {
            super(v);
            titleView = v.findViewById(ViewIds.label);
            iconView = v.findViewById(ViewIds.image);
        }

        void bind(SettingsItem item, Integer itemHeight, View.OnClickListener itemClickListener) {
            // The tag lets the single shared listener recover the clicked item from the View it
            // receives.
            itemView.setTag(item);
            itemView.setOnClickListener(itemClickListener);
            titleView.setText(item.title);
            iconView.setImageDrawable(item.icon);
            if (itemHeight != null) {
                ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
                itemLayoutParams.height = itemHeight;
                itemView.setLayoutParams(itemLayoutParams);
            }
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderHolder(View v) {
            super(v);
            titleView = v.findViewById(ViewIds.settings_title);
        }

        void bind(SettingsItem item) {
            titleView.setText(item.title);
        }
    }

    /**
     * The adapter reads only title and icon; tag is kept for callers, for example to identify a
     * row inside the click listener.
     */
    public static class SettingsItem {
        public String title;
        public Object tag;
        public Drawable icon;

        public SettingsItem(String title) {
            this.title = title;
        }

        public SettingsItem(String title, Object tag, Drawable icon) {
            this.title = title;
            this.tag = tag;
            this.icon = icon;
        }
    }
}
