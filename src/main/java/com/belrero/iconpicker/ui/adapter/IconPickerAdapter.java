/*
 * Shows the icons of one category section of an icon pack in a RecyclerView grid. Items come from
 * getItems, which a subclass can override to supply a different list. Binding hands each item that
 * has a drawable name to the image worker. Creation sizes every cell from the icon size and
 * padding given to the constructor. Every cell click goes to the one listener passed in, and the
 * clicked view's tag holds the bound item.
 */
package com.belrero.iconpicker.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.iconpack.IconPack;
import com.belrero.iconpack.IconPackDrawablesList.DrawableItem;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.ViewIds;
import com.belrero.v4.image.ImageWorker;

import java.util.List;

public class IconPickerAdapter extends RecyclerView.Adapter<IconPickerAdapter.IconViewHolder> {

    private View.OnClickListener itemClickListener;
    protected IconPack dataModel;
    protected ImageWorker iconLoader;
    private int iconSize;
    private int padding;
    protected int section;
    private boolean showLabels;

    public IconPickerAdapter(int section, IconPack dataModel, ImageWorker iconLoader,
                             int iconSize, int padding, boolean showLabels, View.OnClickListener itemClickListener) {
        this.section = section;
        this.dataModel = dataModel;
        this.iconLoader = iconLoader;
        this.iconSize = iconSize;
        this.padding = padding;
        this.showLabels = showLabels;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int pos) {
        DrawableItem item = getItems().get(pos);
        // The old tag is read before it is overwritten, so that a load still running for the item
        // this recycled view showed before can be cancelled below.
        Object previous = holder.itemView.getTag();
        holder.itemView.setTag(item);

        // For a null item the tag becomes null, and the label and image are left as they were.
        if (item == null) {
            return;
        }

        String name = item.getPrimaryLabel();
        holder.label.setText(name != null ? name : "");

        // With no drawable name there is nothing to load, so any pending load for the previous
        // item is cancelled and the image is cleared, which keeps a recycled cell from showing an
        // old icon.
        if (item.drawableName == null) {
            if (previous != null) {
                ImageWorker.cancelPotentialWork((DrawableItem) previous, holder.imageView);
            }
            holder.imageView.setBackground(null);
            holder.imageView.setImageDrawable(null);
        } else {
            iconLoader.loadImage(item, holder.imageView, dataModel);
        }
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup pr, int viewType) {
        View v = LayoutInflater.from(pr.getContext()).inflate(LayoutIds.view_icon_picker_item, pr, false);
        IconViewHolder holder = new IconViewHolder(v);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.imageView.getLayoutParams();
        // The image is an iconSize square with padding on its left, top and right; the bottom gap
        // comes from the item view's own bottom padding.
        params.height = params.width = iconSize;
        params.setMargins(padding, padding, padding, 0);

        v.setPadding(0, 0, 0, padding);

        // The label keeps the layout's default visibility unless showLabels is set.
        if (showLabels) {
            holder.label.setVisibility(View.VISIBLE);
        }

        return holder;
    }

    /**
     * The section indexes the app filter's categories; counting and binding both read through
     * here.
     */
    protected List<DrawableItem> getItems() {
        return dataModel.getAppFilter().getCategories().get(section).getItems();
    }

    class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;
        public final TextView label;

        public IconViewHolder(View v) {
            super(v);
            imageView = v.findViewById(ViewIds.icon);
            label = v.findViewById(ViewIds.text);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The view passed on is the whole item view, so the listener can read the bound
            // DrawableItem from its tag.
            itemClickListener.onClick(v);
        }
    }
}
