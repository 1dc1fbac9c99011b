/*
 * Base for a search result row. The constructor registers the holder class and layout with
 * SettingsItemFactory and keeps the returned view type, and bind casts the holder to the
 * subclass's type before calling bindItem. The highlight style is built once from the theme and
 * cached.
 */
package com.belrero.settingssearch;

import android.content.Intent;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.ColorUtils;
import app.palette.ThemeSettings;

import com.pellevan.settings.SettingsItemFactory;

public abstract class SettingsSearchItem<VH extends RecyclerView.ViewHolder> {
    private int viewType;
    private CharacterStyle cachedStyle;

    public SettingsSearchItem(Class<VH> viewHolderClass, int layoutRes) {
        this.viewType = SettingsItemFactory.registerViewType(viewHolderClass, layoutRes);
    }

    public int getViewType() {
        return viewType;
    }

    protected CharacterStyle createStyle(ThemeSettings theme) {
        if (cachedStyle == null) {
            // The first call fixes the style: bold when the primary color is transparent or
            // neutral, otherwise that color as text color; later theme changes have no effect.
            cachedStyle = ColorUtils.isTransparentOrNeutral(theme.getPrimaryColor())
                ? new StyleSpan(android.graphics.Typeface.BOLD)
                : new ForegroundColorSpan(theme.getPrimaryColor());
        }
        return cachedStyle;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public final void bind(String filter, RecyclerView.ViewHolder holder) {
        bindItem(filter, (VH) holder);
    }

    protected abstract void bindItem(String filter, VH holder);
}
