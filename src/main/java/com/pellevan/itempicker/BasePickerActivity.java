/*
 * Base screen for a picker: onCreate inflates the subclass layout, builds a PickerAdapter from the
 * subclass delegate and click listener with the selection mode read from the launching Intent, and
 * attaches it to a grid RecyclerView. Subclasses supply items later through setItems. The
 * adapter's selection is saved and restored through the instance-state bundle, and returnSelection
 * ends the screen with the chosen values as a JSON string.
 */
package com.pellevan.itempicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.json.JSONArray;

public abstract class BasePickerActivity extends Activity {

    protected RecyclerView recyclerView;
    protected PickerAdapter adapter;

    /**
     * onCreate calls this only after adapter is assigned, because the span lookup keeps a
     * reference to the adapter it is given.
     */
    protected RecyclerView.LayoutManager createLayoutManager(PickerDelegate delegate) {
        int nColumns = getResources().getInteger(IntegerResources.itempicker_n_columns);
        GridLayoutManager layoutManager = new GridLayoutManager(this, nColumns);
        // Override the span size if we have the delegate
        if (delegate != null) {
            layoutManager.setSpanSizeLookup(new PickerSpanSizeLookup(delegate, adapter, nColumns));
        }
        return layoutManager;
    }

    protected abstract int getLayoutResId();

    protected abstract PickerDelegate createDelegate();

    protected abstract PickerAdapter.ItemClickListener createClickListener();

    protected int getIconSize() {
        return getResources().getDimensionPixelSize(DimenResources.itempicker_icon_size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Defaults the result to cancelled, so leaving without returnSelection reports no
        // selection.
        setResult(Activity.RESULT_CANCELED);

        PickerDelegate delegate = createDelegate();
        // The extra holds a SelectionMode ordinal and defaults to MULTI; a value outside the
        // enum's range makes values()[mode] throw.
        int mode = getIntent().getIntExtra("extra_selection_mode", SelectionMode.MULTI.ordinal());

        adapter = new PickerAdapter(SelectionMode.values()[mode], delegate, createClickListener());
        // Runs before any items exist; setItems clears the selection only when it replaces an
        // existing list, so the restored positions survive the first list.
        adapter.restoreState(savedInstanceState);
        adapter.setNoDataView(findViewById(IdResources.itempicker_no_data));
        adapter.setLoadingView(findViewById(IdResources.itempicker_loading_indicator));

        recyclerView = findViewById(IdResources.itempicker_list);
        recyclerView.setLayoutManager(createLayoutManager(delegate));
        recyclerView.setAdapter(adapter);
    }

    protected void setItems(List<PickerItem> items, boolean animate) {
        int iconSize = getIconSize();
        // Configure the icons
        for (PickerItem item : items) {
            // Only default items get square icon bounds; a 48 px size gives (0, 0, 48, 48). Custom
            // items keep their own bounds.
            if (item.isDefaultItem()) {
                item.getIcon().setBounds(0, 0, iconSize, iconSize);
            }
        }
        adapter.setItems(items, animate);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adapter.saveState(outState);
    }

    /**
     * Puts the JSON array string under "com.pellevan.picker.RESULT". When
     * extra_result_selection_status is false, the unselected default items are returned instead of
     * the selected ones.
     */
    protected void returnSelection() {
        boolean positive = getIntent().getBooleanExtra("extra_result_selection_status", true);
        JSONArray array = adapter.getResult(positive);
        Intent data = new Intent();
        data.putExtra("com.pellevan.picker.RESULT", array.toString());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
