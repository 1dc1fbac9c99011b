/*
 * Shows a settings choice list where each row has a label, a summary line and a radio button. The
 * radio is checked on the row whose key equals the selected key. A summary list is kept beside the
 * inherited key and label lists, and each bind reads all three at the same position. Clicks call
 * setSelectedIndex with the position captured at bind time.
 */
package com.pellevan.settings.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;

import java.util.List;

public class SummarySelectionController extends SelectionController<SummarySelectionController.SummaryViewHolder> {
    private List<String> summaries;

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView summary;
        public final RadioButton radioButton;

        public SummaryViewHolder(View view) {
            super(view);

            label = view.findViewById(ViewIds.label);
            summary = view.findViewById(ViewIds.summary);
            radioButton = view.findViewById(ViewIds.radio_button);
        }
    }

    public SummarySelectionController(String selectedKey, List<String> keys, List<String> labels, List<String> summaries) {
        super(selectedKey, keys, labels);
        this.summaries = summaries;
        // Throws only when the summary count differs from both the key count and the label count;
        // matching either one passes. Example: 3 keys, 3 labels and 2 summaries throws, while 3
        // keys, 2 labels and 3 summaries does not.
        if (summaries.size() != keys.size() && summaries.size() != labels.size()) {
            throw new IllegalArgumentException("differing lengths (summaries:" + summaries.size() + ", listLabels:" + labels.size() + ", keys:" + keys.size() + ")");
        }
    }

    @Override
    public SummaryViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new SummaryViewHolder(inflater.inflate(LayoutIds.view_settings_selection_controller_item_summary, container, false));
    }

    @Override
    public void onBindViewHolder(SummaryViewHolder holder, final int position) {
        String defaultLabelText = labels.get(position);
        final String item = keys.get(position);
        // Position indexes keys, labels and summaries alike, so each list must hold at least
        // getCount entries.
        final String summaryText = summaries.get(position);
        final boolean selected = item.equals(selectedKey);

        holder.summary.setText(summaryText);
        holder.label.setText(defaultLabelText);
        holder.radioButton.setChecked(selected);
        holder.itemView.setOnClickListener(view -> setSelectedIndex(position));
    }
}
