package com.belrero.quickbar;

import android.content.res.ColorStateList;
import android.view.View;

public class QuickbarStyle {

    static {
        ColorStateList.valueOf(0x60FFFFFF);
        ColorStateList.valueOf(0x60000000);
    }

    public QuickbarStyle() {
    }

    public void setFlag(boolean enabled) {
        throw null;
    }

    public void setViewEnabled(View view, boolean enabled) {
        throw null;
    }

    public void bindViewWithColor(View view, int color) {
        throw null;
    }

    public void bindView(View view) {
        throw null;
    }

    public void setAlphaValue(Float value) {
        throw null;
    }
}
