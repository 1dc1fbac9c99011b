package com.belrero.iconpack.picker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.belrero.adaptiveiconpack.R;

/**
 * getInstance returns null until init has been called. The getters read from the Resources of the
 * context passed to init.
 */
public class PickerConfig {
    private static PickerConfig instance;

    private Resources resources;
    private SharedPreferences preferences;

    PickerConfig(Context context) {
        resources = context.getResources();
        preferences = context.getSharedPreferences("adaptive_pack_prefs", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PickerConfig(context);
    }

    public static PickerConfig getInstance() {
        return instance;
    }

    public int getColumnCount() {
        return resources.getInteger(R.integer.itempicker_n_columns);
    }

    public int getIconSize() {
        return resources.getDimensionPixelSize(R.dimen.itempicker_icon_size);
    }

    /**
     * Padding is applied above and below, so the top value is doubled, e.g. 8px gives 16px.
     */
    public int getIconVerticalPadding() {
        return resources.getDimensionPixelSize(R.dimen.itempicker_icon_top_padding) * 2;
    }

    /**
     * The shape (an index into AdaptiveIconRenderer.INDICES) the picker last showed; 0 until one
     * is stored.
     */
    public int getIconShape() {
        return preferences.getInt("pref_icon_shape", 0);
    }

    public void setIconShape(int shape) {
        preferences.edit().putInt("pref_icon_shape", shape).apply();
    }
}
