/*
 * Picks the settings selection controller for a numeric list type and passes the list data along
 * to it.
 */
package com.belrero.settings.picker;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.settings.selection.CheckedSelectionController;
import com.pellevan.settings.selection.SelectionController;
import com.pellevan.settings.selection.SummarySelectionController;

import java.util.List;

public class SettingsControllerFactory
{
    /**
     * Types 3 and 4 get labels in their constructor's fourth parameter, which is named summary
     * there. The summary argument is used only in the default branch.
     */
    public static SelectionController<? extends RecyclerView.ViewHolder> createController(Activity activity, int type, String selectedKey, List<String> keys, List<String> labels, List<String> summary)
    {
        switch (type)
        {
            case 1:
            {
                return new FontSelectionController(selectedKey, keys, labels);
            }
            case 5:
            {
                return new CustomThemeSelectionController(activity, selectedKey, keys, labels);
            }
            case 4:
            {
                return new ContactsPermissionController(activity, selectedKey, keys, labels);
            }
            case 2:
            {
                // Type 2 ignores selectedKey, keys and labels; the controller builds its own list
                // from installed apps and saved settings.
                return new WallpaperAppPickerController(activity);
            }
            case 3:
            {
                return new AppAnimModeSelectionController(activity, selectedKey, keys, labels);
            }
            default:
            {
                // Any unlisted type gets a SummarySelectionController when summary is non-null,
                // and otherwise a plain CheckedSelectionController.
                if (summary != null)
                {
                    return new SummarySelectionController(selectedKey, keys, labels, summary);
                }

                return new CheckedSelectionController(selectedKey, keys, labels);
            }
        }
    }
}
