/*
 * Shows a settings choice list where each row is a checked text label with an optional ribbon
 * view. createViewHolder inflates a row, and each bind reads the label and key at the same
 * position from the inherited lists. It checks the row whose key equals the selected key and wires
 * a click to setSelectedIndex, which notifies listeners only when the key actually changes. For
 * keys where hasRibbon is true, the label's end padding grows by the ribbon size.
 */
package com.pellevan.settings.selection;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.LauncherUtils;
import com.belrero.injection.DimenRes;
import com.belrero.injection.ViewIds;
import com.belrero.injection.LayoutIds;

import java.util.List;

public class CheckedSelectionController extends SelectionController<CheckedSelectionController.CheckedViewHolder> {

    public CheckedSelectionController(String selectedKey, List<String> keys, List<String> labels) {
        super(selectedKey, keys, labels);
    }

    public static class CheckedViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView label;
        public TextView ribbon;

        public CheckedViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(ViewIds.label);
            ribbon = itemView.findViewById(ViewIds.ribbon_image_view);
        }
    }

    @Override
    public CheckedViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new CheckedViewHolder(inflater.inflate(
            LayoutIds.view_settings_selection_controller_item_simple, container, false));
    }

    @Override
    public void onBindViewHolder(CheckedViewHolder holder, final int position) {
        final String labelText = labels.get(position);
        final String item = keys.get(position);
        // The row is checked by key equality, so if keys repeat, every row with the selected key
        // shows checked.
        final boolean isChecked = item.equals(selectedKey);

        holder.label.setText(labelText);
        holder.label.setChecked(isChecked);
        holder.ribbon.setVisibility(hasRibbon(item) ? View.VISIBLE: View.GONE);
        // The click uses the position captured at bind time; setSelectedIndex does nothing when
        // that key is already selected.
        holder.itemView.setOnClickListener(view -> setSelectedIndex(position));
        adjustPadding(holder.label, item);
    }

    /**
     * Computes the end padding as the default margin plus the ribbon size for ribbon keys, then
     * writes it to the physical right in left-to-right layouts or the physical left in
     * right-to-left ones.
     */
    private void adjustPadding(View view, String key) {
        final Resources res = view.getResources();

        int rightPadding = res.getDimensionPixelSize(
            DimenRes.single_choice_list_item_default_margin);

        if (hasRibbon(key)) {
            rightPadding += res.getDimensionPixelSize(
                DimenRes.settings_single_line_upgrade_ribbon_size);
        }

        // Padding is written only when it differs, so a recycled row rebound without a ribbon
        // shrinks back to the margin. Example: a 16px margin and a 24px ribbon give 40px for a
        // ribbon key.
        if (rightPadding != view.getPaddingEnd()) {
            final boolean isRtl = LauncherUtils.isRtl(view);
            // In right-to-left layouts the end is the left edge, so the new value goes left and
            // the existing right padding is kept; left-to-right does the reverse.
            int leftPadding = isRtl ? rightPadding : view.getPaddingLeft();
            rightPadding = isRtl ? view.getPaddingRight() : rightPadding;

            view.setPadding(
                leftPadding, view.getPaddingTop(), rightPadding, view.getPaddingBottom());
        }
    }
}
