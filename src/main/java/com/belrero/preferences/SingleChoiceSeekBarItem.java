/*
 * A seek-bar row that picks one string from a fixed choices array, shows the matching entry of
 * choiceLabels, and stores the chosen string under the item's key. Each bar position is an index
 * into both arrays, so choiceLabels must be at least as long as choices. Subclasses can change how
 * the selection is found and which view holder is used.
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

public class SingleChoiceSeekBarItem extends SettingsItem {
    String[] choices;
    String[] choiceLabels;
    ValueChangeListener listener;

    public SingleChoiceSeekBarItem(SettingsHost host, String[] choices, String[] choiceLabels, ValueChangeListener listener) {
        this(ViewHolder.class, host, choices, choiceLabels, listener);
    }

    /**
     * Lets a subclass supply its own view holder class for the same layout.
     */
    public SingleChoiceSeekBarItem(Class c, SettingsHost host, String[] choices, String[] choiceLabels, ValueChangeListener listener) {
        super(host, c, LayoutIds.view_settings_seekbar);
        this.choices = choices;
        this.choiceLabels = choiceLabels;
        this.listener = listener;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected int findSelectedIndex() {
        String selectedValue = getStore().getString(key, value.toString());

        // A stored value that matches no choice selects index 0, and duplicates select the first
        // match.
        int selectedIndex = 0;
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].equals(selectedValue)) {
                selectedIndex = i;
                break;
            }
        }

        return selectedIndex;
    }

    public static class Factory extends SettingsItemBuilder {
        public Factory(SettingsHost host, String[] choices, String[] choiceLabels, ValueChangeListener listener) {
            super(new SingleChoiceSeekBarItem(host, choices, choiceLabels, listener));
        }

        /**
         * The row for key; until a choice is stored it shows the middle one.
         */
        public SettingsItem create(String key) {
            String[] choices = ((SingleChoiceSeekBarItem) item).choices;
            setKey(key);
            // The middle index is length / 2, so five choices default to index 2 and four choices
            // to index 2 as well.
            setValue(choices[choices.length / 2]);
            return build();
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
        private SingleChoiceSeekBarItem item;

        @Override
        public void bind(SettingsItem item) {
            super.bind(item);
            this.item = (SingleChoiceSeekBarItem) item;

            titleView.setText(this.item.getTitle());

            // findSelectedIndex is overridable, so a subclass decides how the stored value maps to
            // a position.
            int selectedIndex = this.item.findSelectedIndex();

            // Positions run from 0 to choices.length - 1, one per choice.
            seekBar.setMax(this.item.choices.length - 1);
            seekBar.setProgress(selectedIndex);

            valueText.setText(this.item.choiceLabels[selectedIndex]);

            seekBar.setEnabled(this.item.isEnabledByChecker());
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves go further, so bind's own setProgress stores nothing.
            if (item != null && fromUser) {
                valueText.setText(item.choiceLabels[progress]);
                boolean intercept = false;
                if (item.listener != null) {
                    // The listener gets the choice string, not its label, and returning true
                    // leaves the store untouched; listeners are notified either way.
                    intercept = item.listener.onValueChanged(item.key, item.choices[progress], progress);
                }
                if (!intercept) {
                    item.getStore().putString(item.key, item.choices[progress]);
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
