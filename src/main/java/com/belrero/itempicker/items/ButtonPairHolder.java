/*
 * Caches the negative and positive buttons of a two-button picker row, found once by view id, so
 * ButtonPairItem can set their labels and click listener on each bind.
 */
package com.belrero.itempicker.items;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;

/**
 * View holder for picker item with two buttons
 */
public class ButtonPairHolder extends RecyclerView.ViewHolder {

    public final Button negativeButton;
    public final Button positiveButton;

    public ButtonPairHolder(View view) {
        super(view);

        negativeButton = view.findViewById(ViewIds.item_picker_btn_control_negative);
        positiveButton = view.findViewById(ViewIds.item_picker_btn_control_positive);
    }

}
