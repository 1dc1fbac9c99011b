/*
 * Fills a bare EmptyHolder row by inflating a layout resource into its itemView on every bind, at
 * a fixed row height. After inflating, it attaches a click listener to one view id and, when a
 * secondary listener and id are both set, a second listener to another view, which it also makes
 * visible.
 */
package com.belrero.itempicker.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link com.pellevan.itempicker.PickerAdapter} item that can display a custom layout resource inflated into the 'body'
 */
public class InflatedLayoutItem extends BasePickerItem {

    private int layoutResId;
    private int height;
    /**
     * -1 means no secondary target; bind checks for a value above -1 before looking the view up.
     */
    private int secondaryClickViewId = -1;
    private View.OnClickListener clickListener;
    private View.OnClickListener secondaryClickListener;
    int clickViewId;

    public InflatedLayoutItem(int layoutId, int height, int clickableViewId, View.OnClickListener clicker) {
        this.layoutResId = layoutId;
        this.height = height;
        this.clickViewId = clickableViewId;
        this.clickListener = clicker;
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder viewHolder) {
        EmptyHolder holder = (EmptyHolder) viewHolder;
        ViewGroup.LayoutParams itemLP = holder.itemView.getLayoutParams();
        // The value goes straight into the layout params, so it is a pixel size or a LayoutParams
        // constant such as MATCH_PARENT.
        itemLP.height = height;
        holder.itemView.setLayoutParams(itemLP);
        ((ViewGroup) holder.itemView).removeAllViews();
        // With attachToRoot true, inflate returns the itemView itself, so the lookups below search
        // the whole inflated layout.
        View heldView = LayoutInflater.from(holder.itemView.getContext()).inflate(layoutResId, (ViewGroup) holder.itemView, true);
        // An id that is not found in the inflated layout is skipped, and the bind still succeeds.
        if (clickListener != null && clickViewId > -1) {
            View clickableView = heldView.findViewById(clickViewId);
            if (clickableView != null) {
                clickableView.setOnClickListener(clickListener);
            }
        }
        if (secondaryClickListener != null && secondaryClickViewId > -1) {
            View secondaryClickableView = heldView.findViewById(secondaryClickViewId);
            if (secondaryClickableView != null) {
                secondaryClickableView.setOnClickListener(secondaryClickListener);
                // The secondary view is made visible only here, so the layout can keep it hidden
                // until a listener is attached.
                secondaryClickableView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Override
    public boolean isDefaultItem() {
        // We are not a default type
        return false;
    }
}
