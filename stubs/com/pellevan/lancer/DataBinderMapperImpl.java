package com.pellevan.lancer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrero.R;
import com.pellevan.lancer.databinding.SettingsRowBinding;

/**
 * Stand-in for the layout-to-binding table that the data-binding compiler generates (not run here,
 * see androidx/databinding/ViewDataBinding): the settings rows' layouts, each bound by
 * SettingsRowBinding.
 */
public class DataBinderMapperImpl {
    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.view_settings_item_new || layoutId == R.layout.view_settings_item_radiobutton_new
                || layoutId == R.layout.view_settings_divider_new || layoutId == R.layout.view_settings_item_image_new) {
            return new SettingsRowBinding(root);
        }
        return null;
    }
}
