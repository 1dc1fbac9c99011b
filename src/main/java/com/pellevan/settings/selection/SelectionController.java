package com.pellevan.settings.selection;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for templating the selection choice functionality.
 */
public abstract class SelectionController<T extends RecyclerView.ViewHolder> {
    /**
     * Listeners are notified in the order added; one added twice is notified twice, and
     * removeListener drops only one copy.
     */
    protected final List<OnSelectionChangeListener> listeners = new ArrayList<>(2);
    protected List<String> keys;
    protected List<String> labels;

    protected String selectedKey;

    /**
     * Lists are stored as given; keys and labels are read by the same position, so they should
     * stay the same length.
     */
    public SelectionController(String selectedKey, List<String> keys, List<String> labels) {
        this.selectedKey = selectedKey;
        this.keys = keys;
        this.labels = labels;
    }

    public abstract T createViewHolder(LayoutInflater inflater, ViewGroup container);

    /**
     * Item click hook; does nothing by default.
     * @param view     the View for the list item
     * @param activity  the activity
     * @param position  the position of the item in the list
     * @param key      the key of the item
     */
    public void onItemClicked(View view, Activity activity, int position, String key) {}

    public String getSelectedKey() {
        return selectedKey;
    }

    public abstract void onBindViewHolder(T holder, int position);

    /**
     * A listener for the selection changes.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged(int previousPosition, int newPosition, String newValue);
    }

    /**
     * Add a selection change listener to this controller.
     */
    public void addListener(OnSelectionChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Custom item action hook; returns false by default.
     */
    public boolean onItemAction(Activity activity, int position, String key) {
        return false;
    }

    /**
     * @return true if the item with the given key should have ribbon
     */
    public boolean hasRibbon(String key) {
        return false;
    }

    /**
     * Remove a listener from this controller.
     */
    public void removeListener(OnSelectionChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * @return true if the selected item has ribbon
     */
    public boolean selectedHasRibbon() {
        return hasRibbon(selectedKey);
    }

    /**
     * @return number of items in this selection
     */
    public int getCount() {
        // Counts keys only; labels are assumed to match it in length.
        return keys.size();
    }

    /**
     * Mark a new item as selected
     */
    protected void setSelectedIndex(int selectedIndex) {
        // selectedIndex must lie within keys, or List.get throws.
        final String newSelectedKey = keys.get(selectedIndex);

        // selectedKey must be non-null here; reselecting the current key notifies nobody.
        if (!selectedKey.equals(newSelectedKey)) {
            // -1 when the old key is not in keys, and listeners receive that as previousPosition.
            final int previousPosition = keys.indexOf(selectedKey);
            selectedKey = newSelectedKey;

            // Listeners must not add or remove listeners from the callback; the for-each would
            // throw ConcurrentModificationException.
            for (OnSelectionChangeListener listener : listeners) {
                listener.onSelectionChanged(previousPosition, selectedIndex, selectedKey);
            }
        }
    }
}
