package com.belrero.quickbar;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Styles search bar and toolbar views in previews: a rounded, filled background in a given color
 * with a press ripple (light on dark bars, dark on light ones), an optional alpha and an optional
 * corner radius override.
 */
public class QuickbarStyle {

    private static final ColorStateList LIGHT_RIPPLE = ColorStateList.valueOf(0x60FFFFFF);
    private static final ColorStateList DARK_RIPPLE = ColorStateList.valueOf(0x60000000);

    /**
     * True for a dark ripple (bars with light colors).
     */
    private boolean darkRipple;
    private Float alpha;
    private Float cornerRadius;

    public QuickbarStyle() {
    }

    public void setFlag(boolean enabled) {
        this.darkRipple = enabled;
    }

    /**
     * A disabled view is kept in place but drawn faded and ignores touches.
     */
    public void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? (alpha != null ? alpha : 1f) : 0.4f);
    }

    public void bindViewWithColor(View view, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(resolveCornerRadius(view));
        Drawable background = new RippleDrawable(darkRipple ? DARK_RIPPLE : LIGHT_RIPPLE, shape, null);
        view.setBackground(background);
        if (alpha != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * Applies the corner radius and alpha to the view's own background color, or to white when it
     * has none.
     */
    public void bindView(View view) {
        int color = 0xFFFFFFFF;
        Drawable current = view.getBackground();
        if (current instanceof android.graphics.drawable.ColorDrawable) {
            color = ((android.graphics.drawable.ColorDrawable) current).getColor();
        }
        bindViewWithColor(view, color);
    }

    public void setAlphaValue(Float value) {
        this.alpha = value;
    }

    /**
     * Null returns to the default radius, half of 48dp.
     */
    public void setCornerRadiusOverride(Float radius) {
        this.cornerRadius = radius;
    }

    private float resolveCornerRadius(View view) {
        if (cornerRadius != null) {
            return cornerRadius;
        }
        return 24f * view.getResources().getDisplayMetrics().density;
    }
}
