/*
 * Adapts a list that may start with one header row followed by the rows supplied by a selection
 * controller. Whether the header exists is asked of the header provider on every call, so all
 * position conversions shift by 0 or 1 at that moment. View type 1 marks the header and 2 marks a
 * controller row, and creation and binding are sent to the matching collaborator. When the
 * selection moves, the old row, the new row and the header are redrawn, because the header is
 * bound with the selected key.
 */
package com.pellevan.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.settings.item.ItemAdapter;
import com.pellevan.settings.selection.SelectionController;

public class CompositeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectionController.OnSelectionChangeListener {

    private ItemAdapter<RecyclerView.ViewHolder> headerProvider;
    private SelectionController<RecyclerView.ViewHolder> selectionController;
    private LayoutInflater inflater;

    public CompositeAdapter(ItemAdapter headerProvider, SelectionController selectionController) {
        this.headerProvider = headerProvider;
        this.selectionController = selectionController;
    }

    /**
     * Created from the first parent context seen and reused for every later view holder.
     */
    private LayoutInflater getInflater(Context context) {
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(context);

        return this.inflater;
    }

    private int getHeaderCount() {
        return headerProvider.isEnabled() ? 1 : 0;
    }

    /**
     * With the header enabled, adapter position 4 maps to item position 3; with it disabled, the
     * two are equal.
     */
    private int toItemPosition(int adapterPosition) {
        return adapterPosition - getHeaderCount();
    }

    public int toAdapterPosition(int itemPosition) {
        return itemPosition + getHeaderCount();
    }

    @Override
    public void onSelectionChanged(int oldPosition, int selectedPosition, String key) {
        // An old position of -1 means nothing was selected before, so only the new row is redrawn.
        if (oldPosition != -1)
            notifyItemChanged(toAdapterPosition(oldPosition));
        notifyItemChanged(toAdapterPosition(selectedPosition));

        if (headerProvider.isEnabled())
            notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + selectionController.getCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return headerProvider.createViewHolder(getInflater(parent.getContext()), parent);
        } else {
            return selectionController.createViewHolder(getInflater(parent.getContext()), parent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while the provider is enabled; every other position is a
        // controller row.
        return position == 0 && headerProvider.isEnabled() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            headerProvider.bindItem(holder, selectionController.getSelectedKey());
        } else if (itemViewType == 2) {
            selectionController.onBindViewHolder(holder, toItemPosition(position));
        }
    }

}
