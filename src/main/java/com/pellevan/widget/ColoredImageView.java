/*
 * An ImageView that tints its image by multiplying it with a highlight color. The color comes from
 * a style attribute or is set in code, and it is stored as a nullable Integer where null means no
 * tint. The filter is applied again each time the view is attached to a window.
 */
package com.pellevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrero.attrs.Styleable;

public class ColoredImageView extends ImageView {
    private Integer highlightColor;
    private ColorFilter colorFilter;

    public ColoredImageView(Context context) {
        this(context, null);
    }

    public ColoredImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.getTheme().obtainStyledAttributes(
            attrs, Styleable.ColoredImageView, defStyle, 0);
        // The attribute is read with a sentinel default, so only a color actually found is stored;
        // a color equal to the sentinel is treated as absent.
        int color = arr.getColor(Styleable.ColoredImageView_imageHighlightColor, -244343);
        if (color != -244343) highlightColor = color;
        arr.recycle();
    }

    public void setHighlightColor(Integer color) {
        applyHighlight(color, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (highlightColor != null) applyHighlight(highlightColor, true);
    }

    private void applyHighlight(Integer color, boolean force) {
        // Does nothing when the call is not forced and both the stored and the new color are null.
        if (force || highlightColor != null || color != null) {
            // A new filter is built only when the call is forced or the color changed; otherwise
            // the cached filter is set again. A null or zero color clears the filter.
            if (force || highlightColor == null || !highlightColor.equals(color)) {
                highlightColor = color;

                if (color == null || color == 0) {
                    colorFilter = null;
                } else {
                    colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }

                setColorFilter(colorFilter);
            } else {
                setColorFilter(colorFilter);
            }
        }
    }
}
