/*
 * Builds a RecyclerView decoration for a settings list whose rows are split at the
 * CollapsibleGroupItem. Rows after it get the horizontal padding as outer item offsets with no
 * inner padding. Rows up to and including it get the padding inside the view and no offsets.
 */
package com.belrero.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.LazyProducts;
import com.belrero.injection.AttrResIds;
import com.belrero.injection.RocketInjector;
import com.belrero.preferences.CollapsibleGroupItem;
import com.belrero.themeattr.ThemeAttributesKt;
import com.pellevan.settings.SettingsHost;

public class ListItemDecorations {

    final LazyProducts styleHelper;
    private final Context context;
    private final CollapsibleGroupItem decorationHelper;
    private final int backgroundColor;
    private final SettingsHost settings;


    public ListItemDecorations(SettingsHost settings) {
        this.settings = settings;
        context = settings.getActivity();
        decorationHelper = new CollapsibleGroupItem(settings);
        styleHelper = new LazyProducts(context);

        // Read once here, so a later theme change is not picked up by this instance.
        backgroundColor = ThemeAttributesKt.resolveAttributeColorOrZero(context, AttrResIds.colorBackground);

        RocketInjector.getComponent(context).inject(this);
    }

    public RecyclerView.ItemDecoration createItemDecoration(final int padding) {
        return new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives NO_POSITION (-1) when the view is not bound to an adapter position.
                int position = parent.getChildAdapterPosition(view);

                // Rows after the group item are inset by offsets instead of padding
                if (position > settings.getItemList().indexOf(decorationHelper)) {
                    // indexOf returns -1 when the group item is missing, which puts every bound
                    // row on this branch.
                    view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
                    // Inner padding is reset on both branches because a recycled view may still
                    // carry the padding from the other branch.
                    outRect.set(padding, 0, padding, 0);
                } else {
                    view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
                    outRect.set(0, 0, 0, 0);
                }
            }
        };
    }
}
