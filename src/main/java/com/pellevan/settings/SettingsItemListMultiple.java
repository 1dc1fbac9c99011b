/*
 * Shows labelled checkboxes in a RecyclerView and writes each box's state back into the
 * CheckedItem it displays. The adapter listens to both row clicks and checkbox changes. Binding
 * stores the holder as the tag of both the row and the checkbox, so either callback can find it. A
 * row click flips the checkbox, and the change callback then sets item.checked, so the caller's
 * list holds the current choices.
 */
package com.pellevan.settings;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;

import common.SettingsR;

public final class SettingsItemListMultiple extends SettingsItem {

    static final class CheckedItem {

        boolean checked;
        String label;

        private CheckedItem() {}
    }

    final class RecyclerAdapter extends RecyclerView.Adapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * The caller's list itself, so checkbox changes update its elements in place.
         */
        private final List<CheckedItem> items;

        RecyclerAdapter(List<CheckedItem> items) {
            this.items = items;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;

            CheckedItem item = items.get(position);
            holder.item = item;
            holder.label.setText(item.label);
            holder.itemView.setTag(holder);
            holder.checkBox.setTag(holder);
            // Done last: if this changes the box, onCheckedChanged fires and writes the value back
            // to the item already set on the holder, not to the row's previous item.
            holder.checkBox.setChecked(item.checked);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the XML gives no layout params; the next statement
            // makes the row full width and as tall as its content.
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(SettingsR.layout.view_settings_list_multiple_item, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setOnClickListener(this);

            AppCompatCheckBox checkBox = itemView.findViewById(SettingsR.id.checkbox);
            checkBox.setOnCheckedChangeListener(this);
            return new ViewHolder(itemView);
        }

        @Override
        public final int getItemCount() {
            int count = items.size();
            return count;
        }

        @Override
        public final void onClick(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            boolean checked = holder.checkBox.isChecked();
            // Only flips the box; onCheckedChanged, which this triggers, records the value.
            holder.checkBox.setChecked(!checked);
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ViewHolder holder = (ViewHolder) compoundButton.getTag();
            holder.item.checked = isChecked;
        }

        public void citrus() {}

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView label;
            AppCompatCheckBox checkBox;

            CheckedItem item;

            protected ViewHolder(View itemView) {
                super(itemView);

                label = itemView.findViewById(SettingsR.id.label);
                checkBox = itemView.findViewById(SettingsR.id.checkbox);
            }
        }
    }
}
