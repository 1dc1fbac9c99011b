package com.pellevan.lancer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrero.R;
import com.pellevan.lancer.databinding.SettingsRowBinding;

/**
 * Stand-in for the module's layout-to-binding table that the data-binding compiler generates (the
 * compiler is not run here: Debian's aapt cannot read {@code <layout>} files, so the layouts stay
 * plain). The settings rows' four layouts are each bound by SettingsRowBinding; any other layout
 * has no binding (null). The compiler would also tag each layout's root {@code layout/<name>_0} and
 * check that tag here; the plain layouts carry no tags, so the layout id alone decides, and no tag
 * names a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_VIEWSETTINGSDIVIDERNEW = 1;
    private static final int LAYOUT_VIEWSETTINGSITEMIMAGENEW = 2;
    private static final int LAYOUT_VIEWSETTINGSITEMNEW = 3;
    private static final int LAYOUT_VIEWSETTINGSITEMRADIOBUTTONNEW = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_divider_new, LAYOUT_VIEWSETTINGSDIVIDERNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_item_image_new, LAYOUT_VIEWSETTINGSITEMIMAGENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_item_new, LAYOUT_VIEWSETTINGSITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_item_radiobutton_new, LAYOUT_VIEWSETTINGSITEMRADIOBUTTONNEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            return new SettingsRowBinding(component, view);
        }
        return null;
    }

    /** None of the rows' layouts has a {@code <merge>} root. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.settingsData, "settingsData");
        }
    }
}
