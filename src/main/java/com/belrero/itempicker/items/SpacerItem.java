package com.belrero.itempicker.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.DimenRes;
import com.pellevan.itempicker.PickerItem;

/**
 * ItemPicker spacer - which is a distance between items on the picker
 */
public final class SpacerItem extends PickerItem {

    // ====================================================>
    // Core
    // ====================================================>

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder viewHolder) {
        // Get a regular margin dimens
        View itemView = viewHolder.itemView;
        // Margins are only set when the parent uses MarginLayoutParams; otherwise the spacer adds
        // no extra space.
        ViewGroup.LayoutParams itemLP = itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLp = itemLP instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) itemLP : null;
        if (marginLp != null) {
            marginLp.topMargin = itemView.getResources().getDimensionPixelSize(DimenRes.default_margin_half);
            // Top and bottom both get default_margin_half, so the item adds twice that dimension
            // to the vertical gap.
            marginLp.bottomMargin = marginLp.topMargin;
        }

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        // We are not a default type
        return false;
    }

}
