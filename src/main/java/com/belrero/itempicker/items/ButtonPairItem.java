/*
 * Binds two string resources and one shared click listener to the buttons of a ButtonPairHolder,
 * then notifies an optional bind listener. Both buttons get the same listener, so its receiver
 * tells them apart by the clicked view.
 */
package com.belrero.itempicker.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.itempicker.PickerItem;

/**
 * Has two buttons
 */
public class ButtonPairItem extends PickerItem {

    private int positiveTextRes;
    private int negativeTextRes;
    private View.OnClickListener clickListener;
    private ButtonPairBindListener bindListener;

    public ButtonPairItem(int negativeTextRes, int positiveTextRes) {
        this.negativeTextRes = negativeTextRes;
        this.positiveTextRes = positiveTextRes;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean bindCustomView(RecyclerView.ViewHolder holder) {
        ButtonPairHolder buttonHolder =((ButtonPairHolder) holder);

        // A null clickListener, left while setClickListener has not been called, clears any
        // listener still set on a recycled holder.
        buttonHolder.positiveButton.setOnClickListener(clickListener);
        buttonHolder.positiveButton.setText(positiveTextRes);

        buttonHolder.negativeButton.setOnClickListener(clickListener);
        buttonHolder.negativeButton.setText(negativeTextRes);

        // Runs after the text and listeners are set, so the bind listener can change or extend
        // them.
        if (bindListener != null) {
            bindListener.onBound(buttonHolder);
        }

        return true;
    }

    @Override
    public boolean isDefaultItem() {
        // We are not a default type
        return false;
    }

    /**
     * Hook for adjusting the buttons after the standard binding is done.
     */
    public interface ButtonPairBindListener {

        public void onBound(ButtonPairHolder buttonHolder);

    }

}
