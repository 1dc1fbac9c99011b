/*
 * Maps a numeric controller type from settings to the adapter that previews it. Types outside 1 to
 * 6 get a NullItemAdapter.
 */
package com.belrero.themepreview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pellevan.settings.item.ItemAdapter;
import com.pellevan.settings.item.NullItemAdapter;
import com.pellevan.settings.SizeListener;

import java.util.List;

public class ThemePreviewControllerFactory {
    public static ItemAdapter<? extends RecyclerView.ViewHolder> createController(Context context, int controllerType, List<String> values, Object o, SizeListener listener)
    {
        // Only types 5 and 6 read values, and only type 6 reads listener.
        switch (controllerType) {
            case 1:
                return new BarStylePreviewController(context);
            case 2:
                return new SearchBoxStylePreviewController(context);
            case 3:
                return new DockTintPreviewController(context);
            case 4:
                // Only this case reads o, which must be a non-null Long. A null fails when it is
                // unboxed for the long parameter, and any other type throws ClassCastException.
                return new QuickbarPreviewController(context, (Long) o);
            case 5:
                return new ScrollEffectPreviewController(context,values);
            case 6:
                return new ContactsPermissionController(context, values, listener);
            default:
                return new NullItemAdapter();
        }
    }
}
