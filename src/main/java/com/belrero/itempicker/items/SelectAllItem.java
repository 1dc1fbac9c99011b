package com.belrero.itempicker.items;

import android.view.View;

import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.itempicker.PickerAdapter;

/**
 * PickerItem that supports options for SELECT ALL / UNSELECT ALL button on ItemPicker
 */
public class SelectAllItem extends ButtonPairItem implements View.OnClickListener {

    private SelectAllCallback callback;
    private PickerAdapter itemSource;

    public SelectAllItem(PickerAdapter itemSource) {
        this(itemSource, null);
    }

    public SelectAllItem(PickerAdapter itemSource, SelectAllCallback callback) {
        // Negative is Unselect All and positive is Select All, following ButtonPairItem's argument
        // order.
        super(StringResources.item_picker_btn_unselect_all, StringResources.item_picker_btn_select_all);

        this.itemSource = itemSource;
        this.callback = callback;

        setClickListener(this);
    }

    /**
     * Provide a callback to override 'Select All' behaviour if required
     *
     * @param callback callback object with select all toggling method to override
     */
    public void setCallback(SelectAllCallback callback) {
        this.callback = callback;
    }

    /**
     * Set associated adapter for this picker item, if required
     *
     * @param source adapter containing item set
     */
    public void setItemSource(PickerAdapter source) {
        this.itemSource = source;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The positive button means select all; any other view id means unselect all.
        boolean b = i == ViewIds.item_picker_btn_control_positive;
        // A callback returning true handles the toggle itself; with no callback, or false, the
        // adapter's selectAll runs, so itemSource must be set then.
        if (callback == null) {
            itemSource.selectAll(b);
        } else if (!callback.onSelectAllToggled(b)) {
            itemSource.selectAll(b);
        }
    }

    public interface SelectAllCallback {

        public boolean onSelectAllToggled(boolean selectAll);

    }

}
