/*
 * Shows a single-choice list of radio buttons in a RecyclerView and tracks the choice by name, not
 * by position. Each holder carries its row's name. Binding checks the row whose name equals
 * selectedName and remembers that holder. Row clicks and radio checks both go through select,
 * which unchecks the remembered holder, records the new holder and name, then checks the new
 * button.
 */
package com.pellevan.settings;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import common.SettingsR;

public final class SettingsItemListSingle extends SettingsItem {

    public final class RecyclerAdapter extends RecyclerView.Adapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private final String[] names;
        private final String[] labels;
        /**
         * Compared with names[i].equals, so a null or unmatched value leaves every row unchecked.
         */
        private String selectedName;
        private ViewHolder selectedHolder;

        /**
         * labels[i] is shown for names[i].
         */
        public RecyclerAdapter(String[] names, String[] labels, String selectedName) {
            this.names = names;
            this.labels = labels;
            this.selectedName = selectedName;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;

            // labels needs at least names.length entries, because getItemCount counts names only.
            boolean checked = names[position].equals(selectedName);
            holder.tag = names[position];
            holder.label.setText(labels[position]);
            holder.radioButton.setChecked(checked);
            holder.radioButton.setTag(holder);
            holder.itemView.setTag(holder);
            if (checked) {
                // Remembered so a later select can uncheck this row.
                selectedHolder = holder;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(SettingsR.layout.view_settings_list_single_item, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(this);
            AppCompatRadioButton radioButton = view.findViewById(SettingsR.id.radio_button);
            radioButton.setOnCheckedChangeListener(this);
            return new ViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            int count = names.length;
            return count;
        }

        @Override
        public final void onClick(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            select(holder);
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Unchecks are ignored; a row is deselected only when select unchecks the previous
            // holder.
            if (checked) {
                ViewHolder holder = (ViewHolder) compoundButton.getTag();
                select(holder);
            }
        }

        private void select(ViewHolder holder) {
            // Reached when binding checks a newly created row: setChecked fires onCheckedChanged
            // before the radio button's tag is set, so getTag returns null.
            if (holder == null) {
                return;
            }
            // Stops re-entry: binding the selected row again, or the setChecked(true) below firing
            // the callback, ends here because the names match.
            if (TextUtils.equals(holder.tag, selectedName)) {
                return;
            }
            if (selectedHolder != null) {
                selectedHolder.radioButton.setChecked(false);
            }
            selectedHolder = holder;
            // Set before checking the button, so the callback that setChecked(true) triggers finds
            // a match and returns.
            selectedName = holder.tag;
            selectedHolder.radioButton.setChecked(true);
        }

        public void citrus() {}

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView label;
            AppCompatRadioButton radioButton;
            String tag;

            protected ViewHolder(View itemView) {
                super(itemView);

                label = itemView.findViewById(SettingsR.id.label);
                radioButton = itemView.findViewById(SettingsR.id.radio_button);
            }
        }
    }
}
