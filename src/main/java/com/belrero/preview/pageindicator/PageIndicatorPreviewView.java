/*
 * Shows a page indicator preview. A style name picks one of the indicator drawables, which becomes
 * the view's background. A stored color tints it by multiplying, which turns the white drawables
 * into that color.
 */
package com.belrero.preview.pageindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.belrero.util.ColorFilterAnimator;

public class PageIndicatorPreviewView extends View {
    private Drawable indicatorDrawable;
    private int indicatorColor = Color.WHITE;

    public PageIndicatorPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStyle(String indicatorStyle) {
        Drawable indicatorDrawable = null;

        // dash and line share the line drawable. off and any unknown name leave the drawable null,
        // which clears the background. A null name throws NullPointerException at the string
        // switch.
        int style = -1;
        switch (indicatorStyle) {
            case "dots": style = 0; break;
            case "dash": style = 1; break;
            case "line": style = 2; break;
            case "pixel": style = 3; break;
            case "off": style = 4; break;
        }

        switch (style) {
            case 0:
                indicatorDrawable = new DotsPageIndicatorDrawable(getContext());
                break;
            case 1:
            case 2:
                indicatorDrawable = new LinePageIndicatorDrawable(getContext());
                break;
            case 3:
                indicatorDrawable = new ArrowPageIndicatorDrawable(getContext());
                break;
        }
        if (indicatorDrawable != null) {
            indicatorDrawable.setColorFilter(indicatorColor, PorterDuff.Mode.MULTIPLY);
        }
        setBackground(indicatorDrawable);
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setIndicatorColor(int color) {
        if(indicatorDrawable != null) {
            new ColorFilterAnimator().setColor(indicatorDrawable, color, true);
        }
        // The color is stored even with no drawable, so the next setIndicatorStyle starts with it;
        // an existing drawable is animated to the new color.
        this.indicatorColor = color;
    }
}
