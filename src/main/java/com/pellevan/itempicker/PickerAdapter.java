package com.pellevan.itempicker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.itempicker.util.GridLayoutRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/**
 * Adapter for the picker items
 */
public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PickerDelegate delegate;
    private SelectionMode selectionMode;
    private Integer singleSelected;
    private Set<Integer> selectedPositions = new HashSet<>();
    private List<PickerItem> items;
    private ItemClickListener clickListener;
    private View noDataView;
    private View loadingView;
    private RecyclerView recyclerView;
    private boolean lightText;


    public PickerAdapter(SelectionMode selectionMode, PickerDelegate delegate, ItemClickListener clickListener) {
        this.selectionMode = selectionMode;
        this.delegate = delegate;
        this.clickListener = clickListener;
    }

    /**
     * Toggle the visibility of the no data and loading views based on if there are items or not
     */
    private void updateEmptyViews() {
        // Loading shows only while items is null. No-data shows only for a non-null empty list.
        // Neither shows once items exist.
        if (loadingView != null) {
            loadingView.setVisibility(items == null ? View.VISIBLE : View.GONE);
        }
        if (noDataView != null) {
            noDataView.setVisibility((items != null && items.size() == 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Run a layout animation for next layout
     *
     * @param layoutRes layout animation resource id
     */
    private void runLayoutAnimation(int layoutRes) {
        // Animates only when attached to a GridLayoutRecyclerView. recyclerView stays null until
        // onAttachedToRecyclerView, and then nothing runs.
        if (recyclerView instanceof GridLayoutRecyclerView) {
            Context context = recyclerView.getContext();
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, layoutRes);
            recyclerView.setLayoutAnimation(controller);
            recyclerView.scheduleLayoutAnimation();
        }
    }

    /**
     * Restore the state of the pickers and adapter using the saved instance state bundle
     *
     * @param savedInstanceState
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        // Reads the list that saveState stores under the same key.
        restoreSelection((List<Integer>) savedInstanceState.getSerializable("extra_checked"));
    }

    /**
     * Sets a view which will be visible when there are no items in the adapter
     *
     * @param noDataView
     */
    public void setNoDataView(View noDataView) {
        this.noDataView = noDataView;
        updateEmptyViews();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void replaceItem(PickerItem oldItem, PickerItem newItem) {
        // Nothing to do for the same instance or when no list is set. Only the first equal entry
        // is replaced, and any selection at that index stays.
        if (oldItem == newItem || items == null) return;
        int index = items.indexOf(oldItem);
        if (index >= 0) {
            items.set(index, newItem);
            notifyItemChanged(index);
        }
    }

    /**
     * Restore the selection using the specified positions
     *
     * @param positions
     */
    public void restoreSelection(List<Integer> positions) {
        // Null leaves the current selection untouched. An empty list clears it but keeps
        // singleSelected. Otherwise the first entry becomes singleSelected, e.g. [4, 1] gives 4.
        if (positions != null) {
            selectedPositions.clear();
            selectedPositions.addAll(positions);
            notifyItemRangeChanged(0, getItemCount());
            if (!positions.isEmpty()) {
                singleSelected = positions.get(0);
            }
        }
    }

    /**
     * Sets the list of items. Use {@link #setItemsAnimated(List)} if you want to animate the
     * items list when set
     *
     * @param items
     * @param animated true if you want to animate the items as they are added
     */
    public void setItems(List<PickerItem> items, boolean animated) {
        // Scheduled before notifyDataSetChanged so the animation applies to the layout the new
        // data triggers. Skipped for null or empty lists.
        if (animated && items != null && items.size() > 0) {
            runLayoutAnimation(AnimResources.grid_in);
        }
        if (this.items != null && this.items != items) {
            selectedPositions.clear();
            singleSelected = null;
        }
        this.items = items;
        notifyDataSetChanged();
        updateEmptyViews();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is reserved for default items. A null layout id from the delegate selects
        // the built-in item layout.
        if (viewType == 0) { // Default layout
            Integer customLayoutId = delegate.getItemLayoutResId();
            View view = inflater.inflate(customLayoutId != null ? customLayoutId : LayoutResources.itempicker_picker_item,
                    parent, false);
            view.setLayoutParams(view.getLayoutParams());
            ItemViewHolder viewHolder = new ItemViewHolder(view);
            // lightText is applied only when a holder is created. setLightText must come before
            // holders exist to affect them.
            if (lightText) {
                viewHolder.titleView.setTextColor(Color.WHITE);
                if (viewHolder.checkbox != null) {
                    viewHolder.checkbox.setTint(Color.WHITE);
                }
            }
            return viewHolder;
        } else { // Custom layout
            return delegate.createViewHolder(parent, viewType, clickListener);
        }
    }

    /**
     * Returns a json array of selected/non-selected items.
     * Result order depends on the items order
     * The positive flags indicates if the selected or the non-selected items will be added
     *
     * @param positive
     */
    public JSONArray getResult(boolean positive) {
        JSONArray res;
        // A null list gives an empty array. Values follow item order, not click order.
        if (items == null) {
            res = new JSONArray();
        } else {
            // Going this route because of ordering
            res = new JSONArray();
            for (PickerItem item : getSelectedItems(positive)) {
                res.put(item.getValue());
            }
        }
        return res;
    }

    public void saveState(Bundle outState) {
        // Stored as an ArrayList so restoreState can read it back as a List<Integer>.
        outState.putSerializable("extra_checked", new ArrayList<>(selectedPositions));
    }

    /**
     * Sets a view which will be visible when there is no items list set to this adapter
     *
     * @param loadingView
     */
    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        updateEmptyViews();
    }

    /**
     * Sets the list of items. Use {@link #setItems(List, boolean)} if you want to be able to set the
     * items to be animated when added
     *
     * @param items
     */
    public void setItemsAnimated(List<PickerItem> items) {
        setItems(items, true);
    }

    @Override
    public int getItemViewType(int position) {
        // Default items are always type 0. The delegate's types for custom items must differ from
        // 0, because onCreateViewHolder and the span lookup treat 0 as default.
        return items.get(position).isDefaultItem() ? 0 : delegate.getViewType(items.get(position), position);
    }

    /**
     * @param positive If true will return selected items. If false, non selected.
     */
    public List<PickerItem> getSelectedItems(boolean positive) {
        // With nothing selected, positive gives an empty list. SINGLE with positive returns the
        // one selected item.
        if (items == null || (positive && selectedPositions.isEmpty())) return Collections.emptyList();
        List<PickerItem> res;
        if (selectionMode == SelectionMode.SINGLE && positive) {
            res = Collections.singletonList(items.get(selectedPositions.iterator().next()));
        } else {
            res = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                PickerItem item = items.get(i);
                // Only default items count. E.g. four default items with {1, 3} selected: positive
                // gives items 1 and 3, negative gives 0 and 2.
                if (item.isDefaultItem() && ((positive && selectedPositions.contains(i)
                        || (!positive && !selectedPositions.contains(i))))) {
                    res.add(item);
                }
            }
        }
        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PickerItem item = items.get(position);
        if (item.isDefaultItem()) {
            // true means the item bound the holder itself, so the standard title, icon and
            // checkbox binding is skipped.
            if (item.bindCustomView(holder)) return;
            ItemViewHolder ih = (ItemViewHolder) holder;
            ih.titleView.setText(item.getTitle());
            ih.titleView.setCompoundDrawables(null, item.getIcon(), null, null);
            if (ih.checkbox != null) {
                ih.checkbox.setVisibility(item.hasCheckbox() ? View.VISIBLE : View.GONE);
                // Checked state is taken from selectedPositions so a recycled holder never keeps
                // another row's state.
                ih.checkbox.setChecked(selectedPositions.contains(position));
                ih.checkbox.setSelectionMode(selectionMode);
            }
        } else {
            item.bindCustomView(holder);
        }
    }

    /**
     * Selects all
     *
     * @param checked
     */
    public void selectAll(boolean checked) {
        // Only default items are added, so custom items never become selected here.
        if (checked) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isDefaultItem()) {
                    selectedPositions.add(i);
                }
            }
        } else {
            selectedPositions.clear();
        }
        // Rebinds every row so each checkbox reflects the new selection.
        notifyItemRangeChanged(0, items.size());
    }

    public void setLightText(boolean lightText) {
        this.lightText = lightText;
    }

    public List<? extends PickerItem> getItems() {
        return items;
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public interface ItemClickListener {
        boolean onItemClick(RecyclerView.ViewHolder viewHolder, PickerItem item, int position);
    }

    /**
     * Holder for default layouts. The layout must contain the itempicker_item TextView, but may
     * omit the checkbox.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView;
        private final PickerCheckboxView checkbox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdResources.itempicker_item);
            checkbox = itemView.findViewById(IdResources.itempicker_checkbox);
            itemView.setOnClickListener(this);
        }

        /**
         * Select a single item
         */
        private void selectSingle() {
            Integer position = getAdapterPosition();
            // No action required if the same item is reselected
            if (position.equals(singleSelected)) return;
            // Remove selected item
            if (singleSelected != null) {
                // The old position is removed before the new one is added, so only one position
                // stays selected.
                selectedPositions.remove(singleSelected);
                updateSelection(false, singleSelected);
            }
            selectedPositions.add(position);
            singleSelected = position;
            updateSelection(true, position);
        }

        private void updateSelection(boolean checked, int position) {
            // Rows found through the layout manager are updated in place. A row that is off screen
            // or has no checkbox falls back to notifyItemChanged so it rebinds.
            if (checkbox != null && position == getAdapterPosition()) {
                checkbox.setChecked(checked);
            } else { // Find the holder and update
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                boolean updated = false;
                if (layoutManager != null) {
                    View viewForPosition = layoutManager.findViewByPosition(position);
                    if (viewForPosition != null) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(viewForPosition);
                        ItemViewHolder vh = (ItemViewHolder) holder;
                        if (vh.checkbox != null) {
                            vh.checkbox.setChecked(checked);
                            updated = true;
                        }
                    }
                }
                if (!updated) notifyItemChanged(position);
            }
        }

        /**
         * Sets the item's checkbox state
         *
         * @param checked
         */
        private void setItemSelected(boolean checked) {
            int position = getAdapterPosition();
            // Skip if the state is already changed
            if (selectedPositions.contains(position) == checked) return;
            // Update selection
            if (checked) {
                selectedPositions.add(position);
            } else {
                selectedPositions.remove(position);
            }
            updateSelection(checked, position);
        }

        @Override
        public void onClick(View view) {
            Integer position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            PickerItem item = items.get(position);
            // Let the custom click listener to handle it
            if (clickListener != null) {
                // A listener returning true consumes the click and the selection is left
                // unchanged.
                if (clickListener.onItemClick(this, item, position)) return;
            }
            switch (selectionMode) {
                case SINGLE:
                    selectSingle();
                    break;
                case MULTI:
                    setItemSelected(!selectedPositions.contains(getAdapterPosition()));
                    break;
            }
        }
    }
}
