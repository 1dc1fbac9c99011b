/*
 * Shows one settings entry whose value is a key picked from parallel arrays of keys and labels,
 * with optional per-row summaries. The summary line shows the label at the index of the stored
 * key, or of the default value when nothing is stored. A click opens a dialog holding a
 * RecyclerView of radio rows, built by the inner ChoiceAdapter, that starts on the stored key. OK
 * stores the picked key unless the validator rejects it, the neutral button restores the default,
 * and every dismissal calls apply(). The Builder loads the key and label arrays from string-array
 * resources and sets the title, key and default value.
 */
package com.pellevan.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.widget.dialog.DialogBuilder;

import app.resources.R;

import java.util.Arrays;

/**
 * Settings item that presents the whole list of choices
 */
public class ListSettingsItem extends SettingsItem {

    protected String[] listLabels;
    protected String[] listKeys;
    protected String[] summaries;
    protected int itemHeight;
    protected int layoutResId;
    protected int singleItemLayoutResId;

    protected ChoiceValidator validator;

    /**
     * Sets the default dialog and row layouts and reads the row height in pixels from a dimension
     * resource, so the host must give access to resources during construction.
     */
    protected ListSettingsItem(SettingsHost settingsHost) {
        super(settingsHost);
        this.layoutResId = R.layout.view_settings_list;
        this.singleItemLayoutResId = R.layout.view_settings_list_single_item;
        this.itemHeight = getResources().getDimensionPixelSize(R.dimen.settings_list_item_height);
    }

    /**
     * Fails before binding unless keys and labels are both non-empty and of equal length and both
     * a key and a default value are set; for example, 3 keys with 2 labels is rejected.
     */
    @Override
    protected void onBindPrepare() {
        super.onBindPrepare();
        if (listKeys == null || listKeys.length == 0)
            throw new IllegalArgumentException("listKeys not initialized");
        if (listLabels == null || listLabels.length == 0)
            throw new IllegalArgumentException("listLabels not initialized");
        if (listLabels.length != listKeys.length)
            throw new IllegalArgumentException("differing lengths (listKeys:" + listKeys.length + ", listLabels:" + listLabels.length + ")");
        if (key == null)
            throw new IllegalArgumentException("null key");
        if (value == null)
            throw new IllegalArgumentException("null default value");
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getSingleItemLayoutResId() {
        return singleItemLayoutResId;
    }

    public String[] getListKeys() {
        return listKeys;
    }

    public String[] getListLabels() {
        return listLabels;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    /**
     * Hook called after each dialog row is bound, with its view and key; subclasses can override
     * it to change the row.
     */
    @SuppressWarnings("unused")
    public void onItemBound(View view, String key) {
        // no-op
    }

    public void setListKeys(String[] listKeys) {
        this.listKeys = listKeys;
    }

    @Override
    public boolean onItemClick(View v) {
        // The default value is cast to String, so the item must hold a string default.
        String defValue = (String) getValue();
        SettingsStore settingsStore = getStore();
        String selectedValue = settingsStore.getString(getKey(), defValue);
        String[] keys = getListKeys();
        Context context = v.getContext();
        int itemHeight = getItemHeight();
        // The layout must contain a RecyclerView with the id recycler_view.
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        ChoiceAdapter listAdapter = new ChoiceAdapter(keys, selectedValue, getListLabels(), this.summaries, getSingleItemLayoutResId(), itemHeight);
        // Receives the combined height of all rows, so 5 keys at 48 px each give 240.
        DialogLinearLayoutManager layoutManager = new DialogLinearLayoutManager(context, itemHeight * keys.length);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(context);
        builder.setView(root);
        builder.setTitle(getTitle());
        // Stores the default under the item's key even when the user had picked another row in the
        // dialog.
        builder.setNeutralButton(R.string.restore_default_action, (dialog, which) -> {
            settingsStore.putString(getKey(), defValue);
            refresh();
        });
        // The pick is stored only when validateValue returns false, which happens when no
        // validator is set or when the validator's isValid returns false.
        builder.setPositiveButton(android.R.string.ok, (di, i) -> {
            if (!validateValue(listAdapter.selectedKey)) {
                settingsStore.putString(getKey(), listAdapter.selectedKey);
                refresh();
            }
        });
        // Runs after any button or cancel closes the dialog, including when nothing was stored.
        builder.setOnDismissListener((DialogInterface dialog) -> apply());
        builder.create().show();
        return true;
    }

    /**
     * get index for key from string array
     *
     * @param key the key to search
     * @return index of found value
     * @throws IllegalArgumentException when value was not found
     */
    protected int indexOfKey(String key) {
        // Linear scan that returns the first equal entry, so a key that appears twice always maps
        // to its first index.
        String[] keys = getListKeys();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key))
                return i;
        }
        throw new IllegalArgumentException("No valid index for value '" + key + "' (keys.length:" + keys.length + ", keys:" + Arrays.toString(keys) + ") for " + this.key);
    }

    public void setListLabels(String[] listLabels) {
        this.listLabels = listLabels;
    }

    /**
     * Hook called each time the dialog selection moves to another key, before anything is stored.
     */
    @SuppressWarnings("unused")
    public void onValueChanged(String key) {
        // no-op
    }

    @SuppressWarnings("unused")
    public boolean validateValue(String selectedValue) {
        return validator != null && validator.isValid(selectedValue);
    }

    protected void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setSingleItemLayoutResId(int singleItemLayoutResId) {
        this.singleItemLayoutResId = singleItemLayoutResId;
    }

    public void setListKeysResource(int resId) {
        String[] keys = getResources().getStringArray(resId);
        setListKeys(keys);
    }

    public void setListLabelsResource(int resId) {
        String[] values = getResources().getStringArray(resId);
        setListLabels(values);
    }

    /**
     * Uses the stored key, or the default when none is stored, and returns the label at the same
     * index; a stored key missing from the keys makes indexOfKey throw.
     */
    @Override
    public String getSummaryText() {
        SettingsStore settingsStore = getStore();
        String value = settingsStore.getString(getKey(), (String) this.getValue());
        int index = indexOfKey(value);
        return getListLabels()[index];
    }

    @Override
    public void requestUpdate() {
        super.requestUpdate();
        setSummary(getSummaryText());
    }

    /**
     * Checks a selected choice before it is stored
     */
    public interface ChoiceValidator {
        /**
         * @param selected The selected choice to validate from available list
         * @return false if selection is valid and should be applied, true otherwise
         */
        boolean isValid(String selected);
    }

    /**
     * Tracks the key currently picked in the dialog and the holder showing it, so that only one
     * radio button stays checked; the OK button later reads selectedKey.
     */
    protected class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        final String[] keys;
        String selectedKey;
        final String[] labels;
        final String[] summaries;
        /**
         * Row height in pixels, applied to each row because rows are inflated without a parent.
         */
        final int itemHeight;
        final int itemLayoutResId;
        /**
         * The holder last bound or picked with the selected key; it is unchecked when another row
         * is chosen.
         */
        ChoiceViewHolder selectedHolder;

        public ChoiceAdapter(String[] keys, String selectedKey, String[] labels, String[] summaries, int itemLayoutResId, int itemHeight) {
            this.keys = keys;
            this.selectedKey = selectedKey;
            this.labels = labels;
            this.summaries = summaries;
            this.itemLayoutResId = itemLayoutResId;
            this.itemHeight = itemHeight;
        }

        /**
         * The equal-key check stops the loop that setChecked(true) would start, because checking
         * the button calls onCheckedChanged and then comes back here with the same key.
         */
        private void selectItem(ChoiceViewHolder viewHolder) {
            if (viewHolder == null || viewHolder.key.equals(selectedKey))
                return;
            // Unchecking the old button also calls onCheckedChanged, which ignores unchecked
            // events.
            if (selectedHolder != null)
                selectedHolder.radioButton.setChecked(false);
            selectedHolder = viewHolder;
            selectedKey = viewHolder.key;
            selectedHolder.radioButton.setChecked(true);
            ListSettingsItem.this.onValueChanged(selectedKey);
        }

        @NonNull
        @Override
        public ChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            Context context = parent.getContext();
            // With a null root the layout params from the XML are lost, so the next line sets full
            // width and the fixed row height.
            View itemView = LayoutInflater.from(context).inflate(itemLayoutResId, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            itemView.setOnClickListener(this);

            AppCompatRadioButton radioButton = itemView.findViewById(R.id.radio_button);
            radioButton.setOnCheckedChangeListener(this);

            return new ChoiceViewHolder(itemView);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The holder is taken from the button's tag, which bind() sets, so a button without a
            // tag gives null and selectItem does nothing.
            if (isChecked) {
                ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) buttonView.getTag();
                selectItem(choiceViewHolder);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ChoiceViewHolder holder, int position) {
            boolean checked = keys[position].equals(selectedKey);
            // Summaries are optional; when given, the array must have at least one entry for each
            // key.
            String summary = summaries != null ? summaries[position] : null;
            holder.bind(keys[position], labels[position], summary, checked);
            // Binding the row that shows the selected key sets it as the row to uncheck on the
            // next pick, even after recycling.
            if (checked)
                selectedHolder = holder;
        }

        @Override
        public int getItemCount() {
            return keys.length;
        }

        @Override
        public void onClick(View v) {
            // Clicks anywhere in the row pick it through the holder stored in the row view's tag.
            ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) v.getTag();
            selectItem(choiceViewHolder);
        }

        class ChoiceViewHolder extends RecyclerView.ViewHolder {
            TextView labelView;
            TextView summaryView;
            AppCompatRadioButton radioButton;
            String key;

            protected ChoiceViewHolder(@NonNull View itemView) {
                super(itemView);

                labelView = itemView.findViewById(R.id.label);
                summaryView = itemView.findViewById(R.id.summary);
                radioButton = itemView.findViewById(R.id.radio_button);
            }

            void bind(String key, String label, String summary, boolean checked) {
                this.key = key;
                labelView.setText(label);

                // The single-row layout may have no summary view, so the summary is skipped in
                // that case.
                if (summaryView != null) {
                    summaryView.setText(summary);
                }

                radioButton.setChecked(checked);

                // Both the button and the row keep a reference to this holder so that click and
                // check events can find its key.
                radioButton.setTag(this);
                itemView.setTag(this);

                ListSettingsItem.this.onItemBound(itemView, key);
            }
        }
    }

    /**
     * Builder for list settings item
     */
    public static class Builder extends SettingsItemBuilder {

        public Builder(SettingsItem item) {
            super(item);
        }

        /**
         * List settings item builder base constructor
         *
         * @param settingsHost        The settings host
         * @param key                 The key item to work on
         * @param defaultValue        The default value for the key
         * @param title               The title to show on list item and title of list settings dialog
         * @param listKeysResId       The listKeys res id, listKeys are searched for value from preferences
         * @param listLabelsResId     The listLabels res id, listLabels are presented on items
         */
        public Builder(SettingsHost settingsHost, String key, String defaultValue, int title,
                       int listKeysResId, int listLabelsResId) {
            // The arrays come from resources; title, key and default are then set on the same
            // item.
            super(new ListSettingsItem(settingsHost));
            ((ListSettingsItem) item).setListKeysResource(listKeysResId);
            ((ListSettingsItem) item).setListLabelsResource(listLabelsResId);
            item.setTitleRes(title);
            item.setKey(key);
            item.setValue(defaultValue);
        }

        public Builder itemHeight(int itemHeight) {
            ((ListSettingsItem) item).setItemHeight(itemHeight);
            return this;
        }

        public Builder singleItemLayoutResId(int layoutResId) {
            ((ListSettingsItem) item).setSingleItemLayoutResId(layoutResId);
            return this;
        }
    }
}
