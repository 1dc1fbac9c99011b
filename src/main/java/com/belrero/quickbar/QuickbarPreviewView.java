/*
 * Shows a theme preview of the quickbar: once inflated, it builds the default item list and shows
 * it in search-box mode with a fixed search-bar color.
 */
package com.belrero.quickbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.palette.ColorSlot;

import com.belrero.SettingsDefaults;
import com.belrero.ThemePreviewView;

public class QuickbarPreviewView extends ThemePreviewView {

    public QuickbarPreviewView(Context context) {
        // Passes a null attribute set straight to the base class instead of going through the
        // three-argument constructor.
        super(context, null);
    }

    public QuickbarPreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickbarPreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Items are built only after inflation, when the base view's children exist.
        QuickbarItemList items = QuickbarItemUtils.createDefaultList(getContext(), 570, -2L);

        setSearchMode(SettingsDefaults.SearchBarType.SearchBox, items, false);

        applyElementColor(ColorSlot.SEARCH_BAR, -1434013);
    }
}
