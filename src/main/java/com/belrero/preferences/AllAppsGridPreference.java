/*
 * Settings row that shows and edits the app-drawer grid size, keeping separate row and column
 * counts for portrait and landscape. The summary puts all four counts, portrait first, into one
 * format string. A click opens a dialog with two number pickers bounded by integer resources and a
 * spinner that selects which orientation is being edited. Switching the spinner reloads the
 * pickers from the stored counts for that orientation. OK writes both pickers back for the
 * spinner's orientation, the negative button restores defaults, and both then ask for the row to
 * be updated so the summary is redrawn.
 */
package com.belrero.preferences;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belrero.AppSettings;
import com.belrero.injection.ArrayRes;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

public class AllAppsGridPreference extends SettingsItem {
    /**
     * Read by the summary and the dialog and written by the dialog buttons. The boolean passed to
     * its getters and setters selects landscape (true) or portrait (false).
     */
    protected AppSettings gridSettings;

    public static class Builder extends SettingsItemBuilder{
        public Builder(SettingsHost settingsHost) {
            super(new AllAppsGridPreference(settingsHost));
        }
    }

    public AllAppsGridPreference(SettingsHost host) {
        super(host);
        // Must run before getSummaryText or onItemClick, which both read gridSettings.
        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public String getSummaryText() {
        // Arguments follow the format string's order: portrait columns and rows, then landscape
        // columns and rows.
        return String.format(getString(StringResources.preference_all_apps_grid_summary),
                gridSettings.getColumnCount(false),
                gridSettings.getRowCount(false),
                gridSettings.getColumnCount(true),
                gridSettings.getRowCount(true));
    }

    @Override
    public boolean onItemClick(View anchor) {
        Context context = anchor.getContext();
        // The dialog opens on the device's current orientation.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        View view = LayoutInflater.from(getActivity())
                .inflate(LayoutIds.view_settings_all_apps_grid, null);
        NumberPicker rows = view.findViewById(ViewIds.number_picker_rows);
        // Min and max are set before setValue, so the stored count is placed within the configured
        // range rather than the picker's default one.
        rows.setMinValue(getResources().getInteger(ConfigIntResources.min_cell_count_y));
        rows.setMaxValue(getResources().getInteger(ConfigIntResources.max_cell_count_y));
        rows.setValue(gridSettings.getRowCount(isLandscape));
        // Blocking descendant focus keeps the picker's text field from taking focus and raising
        // the keyboard. With wrapping off, scrolling stops at the bounds instead of jumping from
        // max back to min.
        rows.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        rows.setWrapSelectorWheel(false);
        NumberPicker columns = view.findViewById(ViewIds.number_picker_columns);
        columns.setMinValue(getResources().getInteger(ConfigIntResources.min_cell_count_x));
        columns.setMaxValue(getResources().getInteger(ConfigIntResources.max_cell_count_x));
        columns.setValue(gridSettings.getColumnCount(isLandscape));
        columns.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.setWrapSelectorWheel(false);

        AppCompatSpinner spinner = view.findViewById(ViewIds.spinner);
        // Index 0 of this array is portrait and index 1 is landscape, the same mapping
        // setSelection and the OK handler use.
        String[] orientationNames = context.getResources().getStringArray(ArrayRes.orientations);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, android.R.layout.simple_list_item_1,
                orientationNames);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reloads both pickers from storage, so edits not yet saved for the other
                // orientation are dropped when switching.
                boolean isLandscape = position != 0;
                rows.setValue(gridSettings.getRowCount(isLandscape));
                columns.setValue(gridSettings.getColumnCount(isLandscape));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Selects the device's current orientation so the spinner matches the values already
        // loaded into the pickers.
        spinner.setSelection(isLandscape ? 1 : 0);

        DialogBuilder.DialogBuilderImpl builder = new DialogBuilder.DialogBuilderImpl(context);
        builder.setTitle(StringResources.preference_all_apps_grid_title);
        builder.setView(view);
        builder.setPositiveButton(getString(android.R.string.ok), (d, w) -> {
            // The orientation is read from the spinner when OK is pressed, so values are saved for
            // whichever orientation is shown, not the device's.
            boolean isLandscape2 = spinner.getSelectedItemPosition() == 1;
            int rowCount = rows.getValue();
            gridSettings.setRowCount(isLandscape2, rowCount);
            gridSettings.setColumnCount(isLandscape2, columns.getValue());
            // Asks for the row to be updated so the summary shows the new counts.
            requestUpdate();
        });
        builder.setNegativeButton(getString(StringResources.restore_default_action), (dialog, which) -> {
            // Ignores the pickers and restores defaults through resetGridSettings.
            gridSettings.resetGridSettings();
            requestUpdate();
        });

        builder.create().show();

        // Returns true to mark the click as handled.
        return true;
    }
}
