/*
 * A seek-bar row for an integer setting from min to max in steps of step, stored as a decimal
 * string under the item's key. Binding turns the stored string into a bar position. User moves
 * turn the position back into a value, let the optional listener claim it, and notify the item's
 * listeners.
 */
package com.belrero.preferences;

import com.belrero.injection.ViewIds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrero.injection.LayoutIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;

public class IntRangeSeekBarItem extends SettingsItem {
    int min;
    int max;
    int step;
    ValueChangeListener listener;

    /**
     * False hides the value text but keeps its space.
     */
    boolean visible = true;

    public IntRangeSeekBarItem(SettingsHost host, int min, int max, int step, ValueChangeListener listener) {
        super(host, ViewHolder.class, LayoutIds.view_settings_seekbar);
        this.min = min;
        this.max = max;
        this.step = step;
        this.listener = listener;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host, int min, int max, int step, ValueChangeListener listener) {
            super(new IntRangeSeekBarItem(host, min, max, step, listener));
        }
    }

    public static class ViewHolder extends ItemViewHolder implements SeekBar.OnSeekBarChangeListener {
        ViewHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(ViewIds.settings_seekbar);
            valueText = itemView.findViewById(ViewIds.settings_seekbar_value);
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
            }

        }

        private SeekBar seekBar;
        private TextView valueText;
        private IntRangeSeekBarItem item;

        @Override
        public void bind(SettingsItem item) {
            super.bind(item);
            this.item = (IntRangeSeekBarItem) item;

            titleView.setText(this.item.getTitle());

            // The stored string must parse as an int and step must not be zero, or binding throws.
            // With min 2, max 10 and step 2 the bar gets max 4, and a stored "6" selects position
            // 2.
            String value = this.item.getStore().getString(this.item.key, this.item.value.toString());
            valueText.setText(value);
            valueText.setVisibility(this.item.visible ? View.VISIBLE : View.INVISIBLE);
            int ival = Integer.parseInt(value);
            int integerRange = (this.item.max - this.item.min) / this.item.step;
            int selectedIndex = (ival - this.item.min) / this.item.step;

            seekBar.setMax(integerRange);
            seekBar.setProgress(selectedIndex);

            seekBar.setEnabled(this.item.isEnabledByChecker());
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser filters out the setProgress call made by bind, so rebinding never writes
            // back.
            if (item != null && fromUser) {
                // Position back to value: position 3 with min 2 and step 2 gives "8".
                String newValue = String.valueOf(item.min + (progress * item.step));
                valueText.setText(newValue);
                boolean intercept = false;
                if (item.listener != null) {
                    intercept = item.listener.onValueChanged(item.key, newValue, progress);
                }
                // A listener returning true has handled the value, so nothing is stored here;
                // listeners are notified either way.
                if (!intercept) {
                    item.getStore().putString(item.key, newValue);
                }
                item.notifyListeners();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
}
