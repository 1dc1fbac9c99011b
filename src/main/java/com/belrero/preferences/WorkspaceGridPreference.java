/*
 * A settings row that edits the home screen grid in a dialog with two number pickers, one for rows
 * and one for columns. The pickers' ranges come from integer config resources and their starting
 * values from app settings. OK saves both values and refreshes the row; the negative button resets
 * both to defaults and refreshes. The summary shows the current grid as columns by rows.
 */
package com.belrero.preferences;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.belrero.AppSettings;
import com.belrero.injection.ConfigIntResources;
import com.belrero.injection.LayoutIds;
import com.belrero.injection.RocketInjector;
import com.belrero.injection.StringResources;
import com.belrero.injection.ViewIds;
import com.pellevan.settings.SettingsHost;
import com.pellevan.settings.SettingsItem;
import com.pellevan.widget.dialog.DialogBuilder;

import app.launcher.LauncherUtils;

public class WorkspaceGridPreference extends SettingsItem
{
    protected AppSettings settings;


    public static class Builder extends SettingsItemBuilder
    {
        public Builder(SettingsHost host, int titleId)
        {
            super(new WorkspaceGridPreference(host));

            item.setTitleRes(titleId);
        }
    }

    public WorkspaceGridPreference(SettingsHost host)
    {
        super(host);

        RocketInjector.getComponent(host).inject(this);
    }

    @Override
    public boolean onItemClick(View view)
    {
        Activity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(LayoutIds.view_settings_workspace_grid, null);

        // Only for this manufacturer is the warning made visible; on other devices it keeps the
        // visibility the layout gives it.
        if (LauncherUtils.isSamsungManufacturer())
        {
            View warningTextView = rootView.findViewById(ViewIds.resize_warning);
            warningTextView.setVisibility(View.VISIBLE);
        }

        final NumberPicker numberPickerRows = rootView.findViewById(ViewIds.number_picker_rows);
        numberPickerRows.setMinValue(getResources().getInteger(ConfigIntResources.min_cell_count_y));
        numberPickerRows.setMaxValue(getResources().getInteger(ConfigIntResources.max_cell_count_y));
        numberPickerRows.setValue(settings.getWorkspaceRows());
        // Blocking descendant focus keeps the picker's text field from taking focus and the
        // keyboard, so values change only by scrolling.
        numberPickerRows.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With wrapping off, scrolling past the maximum stops there instead of jumping to the
        // minimum.
        numberPickerRows.setWrapSelectorWheel(false);

        final NumberPicker numberPickerColumns = rootView.findViewById(ViewIds.number_picker_columns);
        numberPickerColumns.setMinValue(getResources().getInteger(ConfigIntResources.min_cell_count_x));
        numberPickerColumns.setMaxValue(getResources().getInteger(ConfigIntResources.max_cell_count_x));
        numberPickerColumns.setValue(settings.getWorkspaceColumns());
        numberPickerColumns.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerColumns.setWrapSelectorWheel(false);

        final DialogBuilder.DialogBuilderImpl dialogBuilder = new DialogBuilder.DialogBuilderImpl(activity);
        dialogBuilder.setTitle(StringResources.preference_workspace_grid_title);
        dialogBuilder.setView(rootView);

        dialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) ->
        {
            // The values are read from the pickers when OK is pressed.
            settings.setWorkspaceRows(numberPickerRows.getValue());
            settings.setWorkspaceColumns(numberPickerColumns.getValue());
            refresh();
        });
        dialogBuilder.setNegativeButton(getString(StringResources.restore_default_action), (dialog, which) ->
        {
            // The negative button resets rather than cancels; closing the dialog any other way
            // leaves the settings unchanged.
            settings.resetWorkspaceRows();
            settings.resetWorkspaceColumns();
            refresh();
        });

        dialogBuilder.create().show();

        return true;
    }

    @Override
    public String getSummaryText()
    {
        // Example: 5 columns and 6 rows give "5x6".
        return settings.getWorkspaceColumns() + "x" + settings.getWorkspaceRows();
    }
}
